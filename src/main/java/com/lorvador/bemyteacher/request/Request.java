/*
 * Contract for every request here: a target URL, an HTTP body, a payload, headers and an operation
 * code.
 */
package com.lorvador.bemyteacher.request;

import org.apache.http.HttpEntity;

public interface Request {

    public String getUrl();

    public HttpEntity buildEntity();

    public Object getPayload();
    
    public Object getHeaders();
    
    public String getOperationCode();

}
