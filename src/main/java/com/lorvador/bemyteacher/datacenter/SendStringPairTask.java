/*
 * Unlike the paging tasks, this task resets nothing beforehand and builds its holder only after
 * execute returns normally. A posted TripleHolder therefore always means the request finished
 * without an exception. It carries the url and the extra, not the bitmap.
 */
package com.lorvador.bemyteacher.datacenter;

import com.lorvador.bemyteacher.cache.BitmapCache;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.net.NormalHttpClient;
import com.lorvador.bemyteacher.request.ConfiguredUrlRequest;
import com.lorvador.bemyteacher.response.BitmapResponseHandler;

/**
 * {{ 下载网络图片 }}
 */
class SendStringPairTask implements Runnable {
    /**
     * Downloads one image into the given cache and posts a TripleHolder naming the url along with
     * the extra.
     */
    private final DataCenter dataCenter;
    private final String url;
    private final String param;
    private final BitmapCache cache;
    private final Object extra;

    SendStringPairTask(DataCenter dataCenter, String url, String param,
            BitmapCache cache, Object extra) {
        super();
        this.dataCenter = dataCenter;

        this.url = url;
        this.param = param;
        this.extra = extra;
        this.cache = cache;
    }

    @Override
    public void run() {
        NormalHttpClient http = new NormalHttpClient(this.dataCenter.normalHttp);
        try {
            // Posting happens only after execute returns, so anything the handler stores in the
            // cache is already there when the holder is delivered.
            http.execute(new ConfiguredUrlRequest(this.url, this.param),
                    new BitmapResponseHandler(this.url, this.cache));
        } catch (Exception e) {
            e.printStackTrace();
            // When the download fails, nothing is posted.
            return;
        }
        // A fresh holder is made on each run instead of a caller-supplied one, so concurrent
        // downloads do not overwrite each other's url.
        TripleHolder triple = new TripleHolder();
        triple.setName(this.url);
        triple.setValue(this.extra);
        EventBus.getDefault().post(triple);
    }
}
