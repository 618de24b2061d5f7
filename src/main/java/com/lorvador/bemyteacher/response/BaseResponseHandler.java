/*
 * Holds the response handling shared by the handlers in this package; a subclass normally only
 * picks the bean class through getRespClass. onResponse reads plain JSON. onNewResponse first
 * unwraps an envelope whose data is decrypted with a key that is itself RSA-decrypted. Both paths
 * cache the bean under the request's operation code, store it in mRespObject and close the stream,
 * so getRespObject is meaningful only after one of them has run.
 */
package com.lorvador.bemyteacher.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.lorvador.bemyteacher.bean.req.CommenReqBean;
import com.lorvador.bemyteacher.cache.CacheManager;
import com.lorvador.bemyteacher.common.httpconnection.CryptUtil;
import com.lorvador.bemyteacher.common.httpconnection.RSACryptUtil;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.eduparents.EduParentsApplication;
import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BaseResponseHandler implements ResponseHandler {

    /**
     * Result of the latest onResponse or onNewResponse call, overwritten each time; null before
     * the first call or after a failed parse.
     */
    protected Object mRespObject = null;

    /**
     * Maps an object root onto respClass. Non-object roots and parse errors give null, while
     * errors closing the streams still propagate as IOException.
     */
    protected Object getObjectFromResponse(Request req, InputStream in,
                                           Class<?> respClass) throws IllegalStateException, IOException {
        Object obj = null;
        JsonReader reader = null;

        try {

            reader = new JsonReader(new InputStreamReader(in));

            Gson gson = new Gson();
            JsonParser parser = new JsonParser();

            try {
                JsonElement rootObject = parser.parse(reader);
                try {
                    // The raw response is logged before mapping, and a logging failure is
                    // swallowed so it cannot abort parsing.
                    LogUtil.e("resp", rootObject.toString());
                } catch (Exception e) {
                    LogUtil.e("resp", "", e);
                }
                if (rootObject.isJsonObject()) {
                    obj = gson.fromJson((JsonObject) rootObject, respClass);

                    // Caching needs both an operation code and a CacheManager instance; if either
                    // is missing, the bean is still returned but not cached.
                    String operationCode = req.getOperationCode();
                    if (operationCode != null) {
                        CacheManager cacheManager = CacheManager.getInstance(EduParentsApplication
                                .getInstance().getApplicationContext());
                        if (cacheManager != null) {
                            cacheManager.put(operationCode, obj);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                obj = null;
            }
        } finally {
            // The nested finally closes the stream even when closing the reader throws.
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

    @Override
    public void onResponse(Request req, InputStream is) throws IllegalStateException, IOException {
        // Uses the subclass's getRespClass, so one parsing routine serves every bean type.
        mRespObject = getObjectFromResponse(req, is, getRespClass());
    }

    @Override
    public Object getRespObject() {
        return mRespObject;
    }

    @Override
    public Class<?> getRespClass() {
        // Fallback for subclasses that do not override it: Gson then maps the object into its
        // generic map form.
        return Object.class;
    }

    @Override
    public void onNewResponse(Request req, InputStream is) throws IllegalStateException, IOException {
        mRespObject = getNewObjectFromResponse(req, is, getRespClass());
    }

    /**
     * Envelope variant: the root is read as a CommenReqBean, and decryption turns its decryptkey
     * and data fields into a JSON string. That string is mapped onto respClass and cached as in
     * getObjectFromResponse.
     */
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
                    String str = null;
                    CommenReqBean commenReqBean = null;

                    commenReqBean = gson.fromJson((JsonObject) rootObject, CommenReqBean.class);
                    str = decryption(commenReqBean);
                    // If decryption returned null, this parse fails and the catch below turns that
                    // into a null result.
                    JsonElement r = parser.parse(str);
                    try {
                        LogUtil.e("resp", r.toString());
                    } catch (Exception e) {
                        LogUtil.e("resp", "", e);
                    }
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
                e.printStackTrace();
                obj = null;
            }

        } finally {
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

    // RSA-decrypts the transmitted key, then decrypts the payload with that key
    private String decryption(CommenReqBean commenReqBean) throws Exception{
        // Each step's exception is caught and printed, so any failure returns null rather than
        // throwing.
        String decryptkey = commenReqBean.getDecryptkey();
        String data = commenReqBean.getData();
        byte[] dencodeBytes = null;
        String receivedData = null;
        try {
            dencodeBytes = CryptUtil.decode(decryptkey);
            // The decrypted key bytes become a UTF-8 string and then UTF-8 bytes again for
            // CryptUtil.decrypt, so the key must be valid UTF-8 to survive that round trip.
            String key = new String(RSACryptUtil.decrypt(dencodeBytes,DataCener.getInstance().getPublicKey()),"UTF-8");
            byte[] decodeData = CryptUtil.decode(data);
            dencodeBytes = CryptUtil.decrypt(decodeData,key.getBytes("UTF-8"));
            receivedData = new String(dencodeBytes,"UTF-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        return receivedData;
    }

}
