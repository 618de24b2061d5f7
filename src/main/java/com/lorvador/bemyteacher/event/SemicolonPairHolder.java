package com.lorvador.bemyteacher.event;

public class SemicolonPairHolder extends BaseDataHolder {

	private String value;
	private String key;

	public String getPairValue() {
		return value;
	}

	public String getKey() {
		return key;
	}

	// Splits "key;value" at the first semicolon; input without one is ignored
	@Override
	public void setValue(Object value) {
		// Example: "math;12" gives key "math" and value "12", and "a;" gives value "". With no
		// semicolon, both fields keep their earlier values.
		try {
			this.key = ((String) value)
					.substring(0, ((String) value).indexOf(";"));
			this.value = ((String) value).substring(((String) value)
					.indexOf(";") + 1);
		} catch (Exception e) {
		}
	}
}
