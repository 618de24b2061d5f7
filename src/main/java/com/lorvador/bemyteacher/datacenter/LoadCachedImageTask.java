/*
 * Runs one configured-URL request through a client built on the data center's normalHttp and reads
 * the handler's result as an Integer. It then posts the ScalarHolder on the default EventBus,
 * tagged with the given key. The holder is posted whether or not the request succeeds, so a
 * subscriber gets a result for every run and can tell runs apart by the key.
 */
package com.lorvador.bemyteacher.datacenter;

import com.lorvador.bemyteacher.event.ScalarHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.net.NormalHttpClient;
import com.lorvador.bemyteacher.request.ConfiguredUrlRequest;
import com.lorvador.bemyteacher.response.ImageCacheResponseHandler;

class LoadCachedImageTask implements Runnable {
    private final DataCenter dataCenter;
    private final ConfiguredUrlRequest request;
    private final ImageCacheResponseHandler handler;
    private final ScalarHolder holder;
    private final String key;

    LoadCachedImageTask(DataCenter dataCenter, ConfiguredUrlRequest request,
            ImageCacheResponseHandler handler, ScalarHolder holder, String key) {
        super();
        this.dataCenter = dataCenter;
        this.request = request;
        this.handler = handler;

        this.holder = holder;
        this.key = key;
    }

    @Override
    public void run() {
        NormalHttpClient http = new NormalHttpClient(this.dataCenter.normalHttp);
        // Starts at 0 so that a failed run still posts a value. A thrown exception, a null result
        // (which fails when unboxed) or a non-Integer result all leave it at 0.
        int value = 0;
        try {
            value = (Integer) http.execute(this.request, this.handler);
            this.holder.setValue(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Key and value are set after the try so that both reach the holder on the failure path as
        // well.
        this.holder.setKey(this.key);
        this.holder.setValue(value);
        EventBus.getDefault().post(this.holder);
    }
}
