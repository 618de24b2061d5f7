/*
 * Read-only accessors for a response's code, count, offset, error text and entity object.
 */
package com.lorvador.bemyteacher.response;

public interface ResponseBean {

	int getCode();

	Long getCount();

	Long getOffset();
	
	String getErrorcontext();

	Object getBeanEntity();

}
