package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 老师展示相册
 */
public class TeacherAlbumInfobean implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long photo_id; // 照片id信息
	private String img_url; // 照片url信息
	private Long createtime; // 上传时间

	public Long getPhoto_id() {
		return photo_id;
	}

	public String getImg_url() {
		return img_url;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setPhoto_id(Long photo_id) {
		this.photo_id = photo_id;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
}
