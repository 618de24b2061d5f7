package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 老师式样
 */
public class TStoreDetailPhotoListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String phototitle;
	private String photourl;
	private String photodescription;

	public String getPhototitle() {
		return phototitle;
	}

	public void setPhototitle(String phototitle) {
		this.phototitle = phototitle;
	}

	public String getPhotourl() {
		return photourl;
	}

	public void setPhotourl(String photourl) {
		this.photourl = photourl;
	}

	public String getPhotodescription() {
		return photodescription;
	}

	public void setPhotodescription(String photodescription) {
		this.photodescription = photodescription;
	}
}
