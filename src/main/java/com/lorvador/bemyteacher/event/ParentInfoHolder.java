/*
 * Holds a parent's name and mobile strings next to a basic info bean, each with its own getter and
 * setter.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;

public class ParentInfoHolder extends BaseDataHolder{

    /**
     * Both strings are explicitly null until set.
     */
    private String name = null;
    private String mobile = null;

    /**
     * The bean reference is stored as given and is not copied.
     */
    private ParentBasicInfoBean parentInfo ;

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public ParentBasicInfoBean getParentInfo() {
        return parentInfo;
    }

    public void setParentInfo(ParentBasicInfoBean parentInfo) {
        this.parentInfo = parentInfo;
    }

}
