/*
 * Runnable that performs one request through a FileHttpClient built on the data center's fileHttp
 * and reports the result by posting the given PageItem on the default EventBus. A parsed response
 * copies its code, error text, entity, count and, when present, its offset into the item.
 */
package com.lorvador.bemyteacher.datacenter;

import com.lorvador.bemyteacher.event.PageItem;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.net.FileHttpClient;
import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.response.ResponseBean;
import com.lorvador.bemyteacher.response.ResponseHandler;

/**
 * Works like RequestTask, but over the fileHttp client, and it also copies the error text into
 * the item.
 */
class BackgroundRequestTask implements Runnable {
    private final DataCenter dataCenter;
    private final PageItem item;
    private final Request request;
    private final ResponseHandler handler;

    BackgroundRequestTask(DataCenter dataCenter, PageItem item, Request request,
            ResponseHandler handler) {
        super();
        this.dataCenter = dataCenter;
        this.item = item;

        this.request = request;

        this.handler = handler;
    }

    @Override
    public void run() {
        FileHttpClient http = new FileHttpClient(this.dataCenter.fileHttp);
        // Type -1 and a null value mark failure. They stay when execute throws or returns null,
        // and the item is posted anyway. Text, id and parentId are not reset, so on failure they
        // keep whatever the caller left in them.
        this.item.setType(-1);
        this.item.setValue(null);
        ResponseBean response;
        try {
            response = (ResponseBean) http.execute(this.request, this.handler);
            if (null != response) {
                this.item.setType(response.getCode());
                this.item.setText(response.getErrorcontext());
                this.item.setValue(response.getBeanEntity());
                // The count goes into id and the offset into parentId. parentId keeps its earlier
                // value when the response carries no offset.
                this.item.setId(response.getCount());
                if(null != response.getOffset())
                    this.item.setParentId(response.getOffset());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The post sits outside the try, so subscribers get one event for each run whether the
        // request succeeded or not.
        EventBus.getDefault().post(this.item);
    }
}
