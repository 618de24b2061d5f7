/*
 * Holds two strings and an int count in fields of its own, without overriding the value accessors
 * inherited from BaseDataHolder.
 */
package com.lorvador.bemyteacher.event;

public class PairHolder extends BaseDataHolder {

    private String first;
    private String second;

    /**
     * Defaults to zero until setCount is called.
     */
    private int count;

    public String getSecond() {
        return this.second;
    }

    public void setSecond(String value) {
        this.second = value;
    }

    public String getFirst() {
        return this.first;
    }

    public void setFirst(String value) {
        this.first = value;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int value) {
        this.count = value;
    }

}
