package com.lorvador.bemyteacher.event;

/**
 * The tag has its own setter; setValue is the base no-op.
 */
public class NameHolder extends BaseDataHolder{

	private String name;

	
	public String getTag() {
		return name;
	}

	public void setTag(String name) {
		this.name = name;
	}
	
	
}
