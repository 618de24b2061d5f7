/*
 * Runs one paged request on the normalHttp client and posts the same PageItem to the default
 * EventBus on every path: success, a null response or an exception. Subscribers tell the outcomes
 * apart by the item's type, which holds the response code only when a response came back.
 */
package com.lorvador.bemyteacher.datacenter;

import com.lorvador.bemyteacher.event.PageItem;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.net.NormalHttpClient;
import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.response.ResponseBean;
import com.lorvador.bemyteacher.response.ResponseHandler;

/**
 * {{ 获取分页的类 }}
 */
class RequestTask implements Runnable {
    private final DataCenter dataCenter;
    private final PageItem item;
    private final Request request;
    private final ResponseHandler handler;

    RequestTask(DataCenter dataCenter, PageItem item, Request request,
            ResponseHandler handler) {
        super();
        this.dataCenter = dataCenter;
        this.item = item;

        this.request = request;

        this.handler = handler;
    }

    @Override
    public void run() {
        // A new client wrapper is built on each run around DataCenter's normalHttp field.
        NormalHttpClient http = new NormalHttpClient(this.dataCenter.normalHttp);
        // The item is reset before the request, so a failure posts type -1 with a null value
        // instead of leftover data.
        this.item.setType(-1);
        this.item.setValue(null);
        ResponseBean response;
        try {
            // The cast assumes the handler returns a ResponseBean. Any other type throws
            // ClassCastException, and the catch leaves the item in its reset failure state.
            response = (ResponseBean) http.execute(this.request, this.handler);
            if (null != response) {
                this.item.setType(response.getCode());
                this.item.setValue(response.getBeanEntity());
                // Count and offset travel in the id and parentId fields.
                this.item.setId(response.getCount());
                this.item.setParentId(response.getOffset());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller's own PageItem is changed in place and then posted.
        EventBus.getDefault().post(this.item);
    }
}
