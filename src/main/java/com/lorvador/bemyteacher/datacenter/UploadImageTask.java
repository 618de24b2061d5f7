/*
 * Sends an image upload through a client wrapping the data center's normalHttp and posts the
 * StringPairData on the default EventBus. The server code and the caller's two strings are set
 * only when the handler returns a PersonInfoUpdateRespBean. The data is posted after every run.
 */
package com.lorvador.bemyteacher.datacenter;

import com.lorvador.bemyteacher.bean.resp.PersonInfoUpdateRespBean;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.StringPairData;
import com.lorvador.bemyteacher.net.NormalHttpClient;
import com.lorvador.bemyteacher.request.UploadImageRequest;
import com.lorvador.bemyteacher.response.PersonInfoUpdateHandler;

class UploadImageTask implements Runnable {
    private final DataCenter dataCenter;
    private final UploadImageRequest request;
    private final PersonInfoUpdateHandler handler;
    private final StringPairData data;
    private final String firstValue;
    private final String secondValue;

    UploadImageTask(DataCenter dataCenter, UploadImageRequest request,
            PersonInfoUpdateHandler handler, StringPairData data,
            String firstValue, String secondValue) {
        super();
        this.dataCenter = dataCenter;
        this.request = request;
        this.handler = handler;
        this.data = data;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        NormalHttpClient http = new NormalHttpClient(this.dataCenter.normalHttp);
        // Stays null if execute throws, and the instanceof test is false for null. A failed upload
        // therefore posts the data without touching its code, first or second.
        Object response = null;
        try {
            response = http.execute(this.request, this.handler);
            if (response instanceof PersonInfoUpdateRespBean) {
                PersonInfoUpdateRespBean updateRespBean = (PersonInfoUpdateRespBean) response;
                this.data.setCode(updateRespBean.getCode());
                this.data.setFirst(this.firstValue);
                this.data.setSecond(this.secondValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(this.data);
    }
}
