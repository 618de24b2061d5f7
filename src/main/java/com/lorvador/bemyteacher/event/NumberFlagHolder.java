package com.lorvador.bemyteacher.event;

/**
 * Pairs a nullable Integer number with an enabled flag.
 */
public class NumberFlagHolder {

    /**
     * Boxed, so the number stays null until setNumber is called.
     */
    private Integer number ;
    /**
     * Defaults to false.
     */
    private boolean enabled ;

    public Integer getNumber() {
        return this.number;
    }

    public void setNumber(Integer value) {
        this.number = value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

}
