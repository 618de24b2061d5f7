/*
 * Holds a parent profile made of first and last names, a user id, phone, email, an int code, an
 * error context string, an untyped extra object and a basic info bean.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;

public class ParentProfileHolder extends BaseDataHolder {

    private String firstName;
    private String lastName;
    private Long userId;
    private String phone;
    private String email;
    /**
     * Primitive field, so it reads 0 until setCode is called.
     */
    private int code;
    private String errorContext;
    private Object extra;

    private ParentBasicInfoBean parentInfo;

    public int getCode() {
        return this.code;
    }

    public void setCode(int value) {
        this.code = value;
    }

    /**
     * Has no matching getter in this class.
     */
    public void setErrorContext(String value) {
        this.errorContext = value;
    }

    /**
     * Takes any object and also has no matching getter in this class.
     */
    public void setExtra(Object value) {
        this.extra = value;
    }

    public ParentBasicInfoBean getParentInfo() {
        return this.parentInfo;
    }

    public void setParentInfo(ParentBasicInfoBean value) {
        this.parentInfo = value;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getLastName() {
        return this.lastName;
    }

    /**
     * Boxed Long, so the user id reads null until the field is assigned.
     */
    public Long getUserId() {
        return this.userId;
    }
    /**
     * Phone and email use compact one-line accessors and stay null until set.
     */
    public String getPhone() {return this.phone;}
    public void setPhone(String value) {this.phone = value;}
    public String getEmail() {return this.email;}
    public void setEmail(String value) {this.email = value;}
}
