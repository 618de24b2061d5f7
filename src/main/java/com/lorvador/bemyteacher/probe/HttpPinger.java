/*
 * Sends one HTTP GET to the local host with the Apache HttpClient, reads and discards the whole
 * response body, and shuts the connection manager down in the finally block. Any failure is only
 * printed.
 */
package com.lorvador.bemyteacher.probe;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpPinger{
    public void pingServer()
    {
        HttpClient httpclient = new DefaultHttpClient();
        HttpGet httpget = new HttpGet("http://localhost/");
        HttpEntity entity;
        try{
            HttpResponse response = httpclient.execute(httpget);
            entity = response.getEntity();

            if (entity != null) {
                InputStream is = entity.getContent();
                byte[] read = new byte[2048];

                // The body is read to its end in 2048-byte chunks and the bytes are thrown away,
                // so the whole response is consumed before the stream is closed.
                while(is.read(read) != -1){}
                is.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            httpclient.getConnectionManager().shutdown();
        }
    }
}
