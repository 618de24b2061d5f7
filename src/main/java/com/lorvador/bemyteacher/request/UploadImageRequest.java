/*
 * Uploads one image file as a multipart form. getUrl joins the image server domain to a tail cut
 * from the main server domain and then "/uploadimage". buildEntity puts the file under the part
 * name "uploadimage", next to the group, user name, token and a signature built from a timestamp
 * and a nonce. Any exception makes buildEntity return null.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.util.SignUtils;

import java.io.File;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class UploadImageRequest extends BaseRequest {
	private final String filePath;
	
	public UploadImageRequest(String p) {
		filePath = p;
	}
	
	@Override
	public String getUrl() {
		String url = null;
		
		final DataCener dc = DataCener.getInstance();
		if (dc != null) {
			final String imageServer = dc.getImageServerDomain();
			final String mainServer = dc.getMainServerDomain();
			
			String url_prefix = null;
			if (!imageServer.startsWith("http://")) {
				url_prefix = "http://" + imageServer;
			}else{
				url_prefix = imageServer;
			}
			
			StringBuilder sb = new StringBuilder(url_prefix);
			if (2 == mainServer.split(":").length) {
				sb.append(mainServer.substring(mainServer.lastIndexOf("/")));
			}else{
				sb.append(mainServer.substring(mainServer.lastIndexOf(":")));
			}
			sb.append("/uploadimage");
			url = sb.toString();
		}
		
		return url;
	}

	@Override
	public HttpEntity buildEntity() {
		HttpEntity httpEntity = null;
		
		try {
			File file = new File(this.filePath);
			FileBody filebody = new FileBody(file);
			
			new FormBodyPart(file.getName(), filebody);
			
			// The timestamp is in milliseconds and the nonce is a random int that may be negative.
			// Only these two values go into SignUtils.sign. echostr is SignUtils.randomString with
			// a length from 0 to 35, because the cast drops the fraction of a value below 36.
			final String timestamp = String.valueOf(System.currentTimeMillis());
			final String nonce = String.valueOf(new Random().nextInt());
			final String echostr = SignUtils.randomString((int) (Math.random() * 36));
			final String signature_value = SignUtils.sign(timestamp, nonce);
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("uploadimage", filebody);
			// The group, user name and token are read at build time, so they reflect the session
			// when buildEntity runs, not when the request was created.
			entity.addPart("group", new StringBody(AppConstants.getGroup()));
			entity.addPart("username", new StringBody(DataCener
					.getInstance().getUsername()));
			entity.addPart("token", new StringBody(DataCener
					.getInstance().getToken()));
			
			entity.addPart("signature", new StringBody(signature_value));
			entity.addPart("timestamp", new StringBody(timestamp));
			entity.addPart("nonce", new StringBody(nonce));
			entity.addPart("echostr", new StringBody(echostr));
			
			httpEntity = entity;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return httpEntity;
	}

}
