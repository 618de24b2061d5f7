/*
 * Holds one behaviour count bean, set by cast in setValue, and an independent label string;
 * getValue is not overridden and returns null.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PBeHaviourCountInfoBean;

public class BehaviourCountHolder extends BaseDataHolder {
	private PBeHaviourCountInfoBean behaviourCount;
	private String label;

	@Override
	public void setValue(Object value) {
		this.behaviourCount = (PBeHaviourCountInfoBean) value;
	}

	public PBeHaviourCountInfoBean getBehaviourCount() {
		return behaviourCount;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
