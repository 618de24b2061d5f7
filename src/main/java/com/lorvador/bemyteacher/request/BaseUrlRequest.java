package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.datacenter.DataCener;

public abstract class BaseUrlRequest extends BaseRequest {

	@Override
	public String getUrl() {
		DataCener d = DataCener.getInstance();
		if (d != null) {
			String serverDomain = d.getCometServerDomain();
			if (!serverDomain.startsWith("http://")) {
				serverDomain = "http://" + serverDomain;
			}
			return serverDomain;
		}
		// Null when DataCener has no instance.
		return null;
	}
}
