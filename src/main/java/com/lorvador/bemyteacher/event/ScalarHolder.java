package com.lorvador.bemyteacher.event;

public class ScalarHolder  extends BaseDataHolder{

    private String value;

    private int resultCode;

    public String getKey() {
        return this.value;
    }

    public void setKey(String value) {
        this.value = value;
    }

    @Override
    public void setValue(Object value) {
        this.resultCode = (Integer) value;
    }

    public int getResultCode() {
        return this.resultCode;
    }

}
