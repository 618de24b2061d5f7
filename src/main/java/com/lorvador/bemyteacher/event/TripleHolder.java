/*
 * Plain carrier, not a BaseDataHolder, holding a name, a title and an untyped value.
 */
package com.lorvador.bemyteacher.event;

public class TripleHolder {

    /**
     * Name and title start as null explicitly.
     */
    private String name = null;
    private String title = null;
    private Object value ;

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        // Accepts any object, including null, without a type check.
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

}
