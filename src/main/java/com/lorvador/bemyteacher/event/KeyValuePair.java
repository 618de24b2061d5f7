/*
 * Mutable pair of strings, a key and a value, each null until set.
 */
package com.lorvador.bemyteacher.event;

public class KeyValuePair {

    private String key;

    private String value;

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
