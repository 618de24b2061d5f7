/*
 * Holds one URL string, null until setUrl is called.
 */
package com.lorvador.bemyteacher.event;

public class UrlHolder extends BaseDataHolder{

    private String url;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

}
