/*
 * Serializable class with a serialVersionUID and no fields.
 */
package com.lorvador.bemyteacher.bean.qiniu;

import java.io.Serializable;

/**
 * qiniu媒体实体类
 * */
public class MediaBean implements Serializable {

	private static final long serialVersionUID = 1L;
	

}
