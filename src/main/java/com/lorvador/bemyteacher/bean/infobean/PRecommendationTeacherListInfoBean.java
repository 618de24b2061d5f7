/*
 * Describes one recommended tutor entry by id, head image, nickname, subject and price. All five
 * values are mutable, may be null, and are stored without checks.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PRecommendationTeacherListInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long tutorid;
	private String smallhead;
	private String nickname;
	private String subject;
	private Long price;

	public String getSmallhead() {
		return smallhead;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Long getTutorid() {
		return tutorid;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

	/**
	 * Price is a whole-number Long; unboxing it when it is null throws NullPointerException, so
	 * check before doing arithmetic.
	 */
	public Long getPrice() {
		return price;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

}
