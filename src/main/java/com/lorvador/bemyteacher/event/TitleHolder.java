/*
 * Holds one title string in its own field, null until set.
 */
package com.lorvador.bemyteacher.event;

public class TitleHolder extends BaseDataHolder{

    private String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

}
