/*
 * Holds the open city list delivered through setValue together with a separately set city id; the
 * two values are independent of each other.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.OpenCityBean;

import java.util.List;

public class SubjectSortHolder extends BaseDataHolder {

    private Long cityId;

    public Long getCityId() {
        return this.cityId;
    }

    public void setCityId(Long value) {
        this.cityId = value;
    }

    private List<OpenCityBean> openCities;

    @Override
    public void setValue(Object value){
        // Unchecked List cast; null is stored as-is.
        this.openCities = (List<OpenCityBean>) value;
    }

    public List<OpenCityBean> getOpenCities() {
        return openCities;
    }

}
