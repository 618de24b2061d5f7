package com.lorvador.bemyteacher.event;

/**
 * Name has its own setter; setValue is the base no-op.
 */
public class NameHolder extends BaseDataHolder{

	private String name;

	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
}
