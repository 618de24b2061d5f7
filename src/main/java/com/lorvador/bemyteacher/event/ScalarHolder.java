package com.lorvador.bemyteacher.event;

public class ScalarHolder  extends BaseDataHolder{

    private String value;

    public String getContent() {
        return this.value;
    }

    public void setContent(String value) {
        this.value = value;
    }

}
