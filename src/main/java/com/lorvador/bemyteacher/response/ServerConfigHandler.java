/*
 * Parses the server configuration response into ServerConfigBean and decodes its public key field.
 * It writes the key bytes to public_key.pem under the app's files directory, then replaces the
 * bean's key with the file contents that CommonUtils.readFile returns. onResponse and
 * onNewResponse run the same parse and store the result in the inherited mRespObject. Parse,
 * decode and file errors are printed and give null.
 */
package com.lorvador.bemyteacher.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.lorvador.bemyteacher.bean.ServerConfigBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.httpconnection.CryptUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.eduparents.EduParentsApplication;
import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 服务器配置响应处理实现类
 * 
 * 
 */
public class ServerConfigHandler extends BaseResponseHandler {

	/**
	 * Set when the handler is constructed, so the application instance must exist by then. No
	 * separator is inserted here, and the file name is appended directly below, so PUBLIC_KEY_DIR
	 * must supply any slashes the path needs.
	 */
	private final String publicKeyDir = EduParentsApplication.getInstance().getFilesDir() + AppConstants.PUBLIC_KEY_DIR;

	private final String publicKeyFileName = "public_key.pem";

	@Override
	public Class<?> getRespClass() {
		return ServerConfigBean.class;
	}

	@Override
	public void onResponse(Request request, InputStream inStream)
			throws IllegalStateException, IOException {
		// 将响应结果转换为对应的对象
		mRespObject = getNewObjectFromResponse(request, inStream, getRespClass());
	}
	
	/**
	 * This uses the same plain parse as onResponse. Unlike JsonResponseHandler, no encrypted
	 * envelope is unwrapped here.
	 */
	@Override
	public void onNewResponse(Request request, InputStream inStream)
			throws IllegalStateException, IOException {
		// 将响应结果转换为对应的对象
		mRespObject = getNewObjectFromResponse(request, inStream, getRespClass());
	}

	/*公钥使用文件加载，请注意！*/
	@Override
	protected Object getNewObjectFromResponse(Request request, InputStream in, Class<?> respClass)
			throws IllegalStateException, IOException {
		try {
			JsonReader reader = new JsonReader(new InputStreamReader(in));
			try {
				Gson gson = new Gson();
				JsonParser parser = new JsonParser();
				try {
					JsonElement ret = parser.parse(reader);

					try {
						LogUtil.e("test", ret.toString());
					} catch (Exception e) {
						LogUtil.e("test", "", e);
					}
					
					if (ret.isJsonObject()) {
						ServerConfigBean serverConfigBean = gson.fromJson(ret, ServerConfigBean.class);
						// The key field is decoded with CryptUtil.decode into raw bytes before it
						// is written.
						byte[] key = CryptUtil.decode(serverConfigBean.getPublickey());
						CommonUtils.writeFile(key, publicKeyDir, "public_key.pem");
						File publicKeyFile = new File(this.publicKeyDir + "public_key.pem");
						// The returned bean carries the text read back from the written file, not
						// the encoded value from the response.
						serverConfigBean.setPublickey(CommonUtils.readFile(publicKeyFile));
						return serverConfigBean;
					}
				} catch (Exception e) {
					// Swallowing the exception here makes the method fall through to the null
					// return after both streams are closed.
					e.printStackTrace();
				}
			} finally {
				if (reader != null) {
					reader.close();
				}
			}
		} finally {
			if (in != null) {
				in.close();
			}
		}
		return null;
	}

}
