package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.util.SignUtils;

import java.io.File;
import java.util.Random;

import org.apache.http.HttpEntity;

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
				url_prefix = new String("http://" + imageServer);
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
			d.a.a.a.a.a.e filebody = new d.a.a.a.a.a.e(file);
			
			new d.a.a.a.a.a_2(file.getName(), filebody);
			
			final String timestamp = String.valueOf(System.currentTimeMillis());
			final String nonce = String.valueOf(new Random().nextInt());
			final String echostr = SignUtils.randomString((int) (Math.random() * 36));
			final String signature_value = SignUtils.sign(timestamp, nonce);
			d.a.a.a.a.g entity = new d.a.a.a.a.g();
			entity.a("uploadimage", filebody);
			entity.a("group", new d.a.a.a.a.a.g(AppConstants.getGroup()));
			entity.a("username", new d.a.a.a.a.a.g(DataCener
					.getInstance().getUsername()));
			entity.a("token", new d.a.a.a.a.a.g(DataCener
					.getInstance().getToken()));
			
			entity.a("signature", new d.a.a.a.a.a.g(signature_value));
			entity.a("timestamp", new d.a.a.a.a.a.g(timestamp));
			entity.a("nonce", new d.a.a.a.a.a.g(nonce));
			entity.a("echostr", new d.a.a.a.a.a.g(echostr));
			
			httpEntity = entity;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return httpEntity;
	}

}
