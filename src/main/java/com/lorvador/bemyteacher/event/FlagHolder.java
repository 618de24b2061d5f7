/*
 * Holds one boolean, false until set.
 */
package com.lorvador.bemyteacher.event;

public class FlagHolder {

    private boolean flag;

    public boolean getFlag() {
        return this.flag;
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }

}
