/*
 * Plain data carrier that does not extend BaseDataHolder, pairing a label and a code string with a
 * list of strings and an untyped extra object.
 */
package com.lorvador.bemyteacher.event;

import java.util.List;

public class DetailHolder {

    /**
     * Label and code start as null until set.
     */
    private String label = null;
    private String code = null;
    private List<String> items ;
    private Object extra ;

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public List<String> getItems() {
        return this.items;
    }

    public void setItems(List<String> value) {
        // Stores the caller's list reference, so later changes to that list show through getItems.
        this.items = value;
    }

    public Object getExtra() {
        return this.extra;
    }

    public void setExtra(Object value) {
        this.extra = value;
    }

}
