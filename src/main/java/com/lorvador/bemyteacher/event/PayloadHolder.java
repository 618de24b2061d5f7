/*
 * Keeps a string value behind the overridden value accessors, plus a separate label and an untyped
 * payload.
 */
package com.lorvador.bemyteacher.event;

public class PayloadHolder extends BaseDataHolder {

    private String value;
    private String label;
    private Object payload;

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public Object getPayload() {
        return this.payload;
    }

    public void setPayload(Object value) {
        this.payload = value;
    }

    @Override
    public void setValue(Object o) {
        // Casting to String means any non-String argument throws ClassCastException, while null is
        // accepted.
        this.value = (String) o;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

}
