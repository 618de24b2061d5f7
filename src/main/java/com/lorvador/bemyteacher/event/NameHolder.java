package com.lorvador.bemyteacher.event;

/**
 * The tag has its own setter; setValue is the base no-op.
 */
public class NameHolder extends BaseDataHolder{

	private String tag;

	
	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
	
	
}
