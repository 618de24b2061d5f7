/*
 * Runs a task on a named thread that carries the HTTP client and request it is using, so the
 * request can be cancelled from outside through abort(), or during cleanup when an exception
 * escapes the thread or the object is finalized. Callers assign the public httpClient and request
 * fields. Each cleanup path aborts the request only if it is set and not yet aborted, then drops
 * the client reference.
 */
package com.lorvador.bemyteacher.request2;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

public class RequestThread extends Thread implements Thread.UncaughtExceptionHandler {
	
	public HttpClient httpClient;
	public HttpRequestBase request;
	
	public RequestThread(String name, int priority, Runnable r) {
        super(r);
        setName(name);
        setPriority(priority);

        // Every constructor registers the thread as its own handler, so an exception escaping
        // run() ends in uncaughtException below.
        setUncaughtExceptionHandler(this);
	}
	
	public RequestThread(String name, int priority) {
		this(name, priority, null);
	}
	
	public RequestThread(ThreadGroup group, Runnable runnable,
			String threadName, long stackSize) {
    	super(group, runnable, threadName, stackSize);
    	
		setUncaughtExceptionHandler(this);
	}

    /**
     * Interrupts this thread and aborts the pending request, if any.
     */
    public void abort() {
    	interrupt();
        try {
            if (request != null && !request.isAborted())
                request.abort();
        } catch (Exception ex) {
        }
        httpClient = null;
    }
    
    public boolean isAborted() {
    	// Reports true while no request has been assigned.
    	return request == null || request.isAborted();
    }
    
    public HttpRequestBase getRequest() {
    	return request;
    }
    
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // Cleanup is keyed on httpClient, so once abort() has cleared it, this path no longer
            // touches the request.
            if (httpClient != null) {
                if (request != null && !request.isAborted())
                    request.abort();
                httpClient = null;
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        if (ex != null)
        	ex.printStackTrace();
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Passing null reuses the cleanup without printing any stack trace.
		uncaughtException(this, null);
		super.finalize();
	}

}
