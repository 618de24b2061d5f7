/*
 * Requests an upload token through a client wrapping the data center's fileHttp. It then posts the
 * PayloadHolder on the default EventBus, filled from the returned ResponseBean plus the caller's
 * extra and label. The holder is posted after every run, whether or not the request succeeds.
 */
package com.lorvador.bemyteacher.datacenter;

import com.lorvador.bemyteacher.event.PayloadHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.net.FileHttpClient;
import com.lorvador.bemyteacher.request.GetQiNiuTokenRequest;
import com.lorvador.bemyteacher.response.ResponseBean;
import com.lorvador.bemyteacher.response.UpTokenHandler;

class SendPayloadTask implements Runnable {
    private final DataCenter dataCenter;
    private final PayloadHolder payload;
    private final GetQiNiuTokenRequest request;
    private final UpTokenHandler handler;
    private final Object extra;
    private final String label;

    SendPayloadTask(DataCenter dataCenter, PayloadHolder payload,
            GetQiNiuTokenRequest request, UpTokenHandler handler, Object extra,
            String label) {
        super();
        this.dataCenter = dataCenter;
        this.payload = payload;
        this.request = request;
        this.handler = handler;
        this.extra = extra;
        this.label = label;
    }

    @Override
    public void run() {
        FileHttpClient http = new FileHttpClient(this.dataCenter.fileHttp);
        // Type -1 with a null value marks failure. This survives when execute throws or returns
        // null, and the other fields are then left as they were.
        this.payload.setType(-1);
        this.payload.setValue(null);
        ResponseBean response;
        try {
            response = (ResponseBean) http.execute(this.request, this.handler);
            if (null != response) {
                this.payload.setType(response.getCode());
                this.payload.setValue(response.getBeanEntity());
                // The response's count goes to id and its offset to parentId. The caller's extra
                // and label are attached only when a response exists.
                this.payload.setId(response.getCount());
                this.payload.setParentId(response.getOffset());
                this.payload.setPayload(this.extra);
                this.payload.setLabel(this.label);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(this.payload);
    }
}
