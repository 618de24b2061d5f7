package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ConfiguredUrlRequest extends BaseRequest {
	private final String urlPath;
	private String urlSuffix = null;
	
	public ConfiguredUrlRequest(String urlPath, String urlSuffix) {
		this.urlPath = urlPath;
		this.urlSuffix = urlSuffix;
	}
	
	@Override
	public String getUrl() {

		String result = null;
		if (this.urlPath != null && urlPath.length() > 0) {
			if (urlPath.startsWith("http://")) {
				result = urlPath;
			}else{
				final DataCener dc = DataCener.getInstance();
				if (dc != null) {
					String server = dc.getImageServerDomain();
					
					if (!CommonUtils.isEmpty(server)) {
						if (!server.startsWith("http://")) {
							server = "http://" + server;
						}
						
						StringBuilder url = new StringBuilder(server);
						// A separator is added only when the domain lacks a trailing slash and the
						// path lacks a leading one.
						if (!server.endsWith("/") && !urlPath.startsWith("/")) {
							url.append("/");
						}
						url.append(urlPath);
						
						if (urlPath != null && urlSuffix != null && !urlPath.endsWith(urlSuffix)) {
							url.append(urlSuffix);
						}
						
						result = url.toString();
					}
				}
			}
		}
		
		return result;
	}

	@Override
	public HttpEntity buildEntity() {
		HttpEntity httpEntity = null;
		try {
			httpEntity = new StringEntity("");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return httpEntity;
	}
}
