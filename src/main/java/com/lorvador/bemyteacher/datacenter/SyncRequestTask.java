/*
 * Executes a caller-chosen request and handler through a client built on the data center's
 * uploadHttp. It copies the resulting ResponseBean into the PageItem and posts that item on the
 * default EventBus. Because request and handler are taken as their general types, the caller picks
 * both the endpoint and the parser.
 */
package com.lorvador.bemyteacher.datacenter;

import com.lorvador.bemyteacher.event.PageItem;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.net.FileHttpClient;
import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.response.ResponseBean;
import com.lorvador.bemyteacher.response.ResponseHandler;

/**
 * {{ 获取分页方式2的类 }}
 */
class SyncRequestTask implements Runnable {
    private final DataCenter dataCenter;
    private final PageItem item;
    private final Request request;
    private final ResponseHandler handler;

    SyncRequestTask(DataCenter dataCenter, PageItem item, Request request,
            ResponseHandler handler) {
        super();
        this.dataCenter = dataCenter;
        this.item = item;

        this.request = request;

        this.handler = handler;
    }

    @Override
    public void run() {
        FileHttpClient http = new FileHttpClient(this.dataCenter.uploadHttp);
        // -1 and null stay as the failure marker if execute throws or returns null; the item is
        // posted either way.
        this.item.setType(-1);
        this.item.setValue(null);
        ResponseBean response;
        try {
            // A result that is not a ResponseBean throws ClassCastException here, which the catch
            // turns into that same failure marker.
            response = (ResponseBean) http.execute(this.request, this.handler);
            if (null != response) {
                // Code, entity, count and error text map to type, value, id and text.
                this.item.setType(response.getCode());
                this.item.setValue(response.getBeanEntity());
                this.item.setId(response.getCount());
                this.item.setText(response.getErrorcontext());
                // The offset is copied without the null check that BackgroundRequestTask applies.
                this.item.setParentId(response.getOffset());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(this.item);
    }
}
