/*
 * Plain mutable box for one Integer count; it stays null until setCount.
 */
package com.lorvador.bemyteacher.event;

public class CountHolder2 {

    private Integer count;

    public Integer getCount() {
        return this.count;
    }

    public void setCount(Integer value) {
        this.count = value;
    }

}
