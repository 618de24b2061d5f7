/*
 * Holds a string key and an int result code set through the generic setValue.
 */
package com.lorvador.bemyteacher.event;

public class ScalarHolder  extends BaseDataHolder{

    private String key;

    private int resultCode;

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setValue(Object value) {
        // Unboxing means null throws NullPointerException, and a non-Integer throws
        // ClassCastException.
        this.resultCode = (Integer) value;
    }

    public int getResultCode() {
        return this.resultCode;
    }

}
