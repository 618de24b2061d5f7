/*
 * Turns an enveloped navigation response into an AppNavigationRespBean. The stream is parsed as
 * JSON and its data field goes through CryptUtil.decode. The decoded text is parsed again, then
 * mapped and cached under the request's operation code. Unlike the base class, the envelope's
 * decryptkey is never read here. onNewResponse stores the result in the inherited mRespObject; any
 * parse or decode failure yields null, while a failure closing the streams still throws.
 */
package com.lorvador.bemyteacher.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.lorvador.bemyteacher.bean.req.CommenReqBean;
import com.lorvador.bemyteacher.bean.start.AppNavigationRespBean;
import com.lorvador.bemyteacher.cache.CacheManager;
import com.lorvador.bemyteacher.common.httpconnection.CryptUtil;
import com.lorvador.bemyteacher.eduparents.EduParentsApplication;
import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AppNavigationResponseHandler extends BaseResponseHandler {

    @Override
    public Class<?> getRespClass() {
        return AppNavigationRespBean.class;
    }

    @Override
    public void onNewResponse(Request req, InputStream is) throws IllegalStateException, IOException {
        // Same body as the inherited onNewResponse; the different decoding comes from the
        // getNewObjectFromResponse override below.
        mRespObject = getNewObjectFromResponse(req, is, getRespClass());
    }

    @Override
    protected Object getNewObjectFromResponse(Request req, InputStream in,
            Class<?> respClass) throws IllegalStateException, IOException {
        Object obj = null;
        JsonReader reader = null;

        try {
            reader = new JsonReader(new InputStreamReader(in));

            Gson gson = new Gson();
            JsonParser parser = new JsonParser();

            try {
                JsonElement rootObject = parser.parse(reader);

                if (rootObject.isJsonObject()) {
                    String keyEncrypted = null;
                    CommenReqBean commenReqBean = null;
                    byte[] bytes = null;

                    // The outer JSON is only an envelope, and its data string carries the real
                    // payload.
                    commenReqBean = gson.fromJson((JsonObject) rootObject, CommenReqBean.class);
                    keyEncrypted = commenReqBean.getData();
                    // the navigation payload is only decoded, not RSA/key decrypted
                    bytes = CryptUtil.decode(keyEncrypted);
                    // Decoded bytes are read as UTF-8 before being parsed as the inner JSON
                    // document.
                    String str = new String(bytes, "UTF-8");
                    JsonElement r = parser.parse(str);
                    try {
                        LogUtil.e("test",r.toString());
                    } catch (Exception e) {
                        LogUtil.e("test","",e);
                    }
                    // An inner payload that is an array or primitive leaves obj null, so nothing
                    // is cached.
                    if (r.isJsonObject()) {
                        obj = gson.fromJson((JsonObject) r, respClass);
                        String operationCode = req.getOperationCode();
                        if (operationCode != null) {
                            CacheManager cacheManager = CacheManager.getInstance(EduParentsApplication
                                    .getInstance().getApplicationContext());
                            if (cacheManager != null) {
                                cacheManager.put(operationCode, obj);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a failing decode ends here, and the method returns null
                // instead of throwing.
                e.printStackTrace();
                obj = null;
            }

        } finally {
            // The reader is closed first and the raw stream in an inner finally, so the stream is
            // closed even if closing the reader throws.
            try {
                if (reader != null) {
                    reader.close();
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }

        return obj;
    }
}
