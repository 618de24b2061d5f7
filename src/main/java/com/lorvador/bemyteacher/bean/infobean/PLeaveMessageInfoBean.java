/*
 * Pairs a tutor id with message content; both start null and are set and read back unchanged.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PLeaveMessageInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long tutorid;
	private String content;

	public Long getTutorid() {
		return tutorid;
	}

	public String getContent() {
		return content;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
