/*
 * Serializable event holder that carries any object as a payload together with a string label.
 */
package com.lorvador.bemyteacher.holder;

import com.lorvador.bemyteacher.event.BaseDataHolder;

import java.io.Serializable;

public class SerializableHolder extends BaseDataHolder implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Serializing the holder succeeds only when payload is itself serializable or null.
	 */
	private Object payload;
	private String label;
	
	public Object getPayload() {
		return payload;
	}
	public void setPayload(Object payload) {
		this.payload = payload;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	
}
