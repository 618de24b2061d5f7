/*
 * Runnable that downloads an image from url plus param through a NormalHttpClient into the disk
 * cache, then decodes it back from that cache. On success the bitmap goes into the memory cache
 * under a key derived from url plus param. A DetailHolder with that key, the url and the caller's
 * extra is then posted on the default EventBus. The holder carries the key, not the bitmap, so
 * subscribers look the image up in the memory cache.
 */
package com.lorvador.bemyteacher.datacenter;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.DetailHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.net.NormalHttpClient;
import com.lorvador.bemyteacher.request.ConfiguredUrlRequest;
import com.lorvador.bemyteacher.response.CacheWriteResponseHandler;
import com.lorvador.bemyteacher.storage.disk.DiskCache;

class LoadBitmapTask implements Runnable {
    private final DataCenter dataCenter;
    private final String url;
    private final String param;
    private final DiskCache diskCache;
    private final LruCache cache;
    private final Object extra;

    LoadBitmapTask(DataCenter dataCenter, String url, String param,
            DiskCache diskCache, LruCache cache, Object extra) {
        super();
        this.dataCenter = dataCenter;
        this.url = url;
        this.param = param;
        this.diskCache = diskCache;
        this.cache = cache;
        this.extra = extra;
    }

    /**
     * Needed because cache is a raw LruCache, so the put on it is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            DiskCache.DiskCacheSnapshot snapshot = null;
            // The same key is used for both caches and comes from the joined text. For example,
            // url "a/b" with param "?w=1" hashes "a/b?w=1". A null param is joined as the text
            // "null".
            String key = CommonUtils.toCacheKey(this.url + this.param);
            // always fetched again and written to the disk cache before reading
            if (null == snapshot) {
                NormalHttpClient http = new NormalHttpClient(
                        this.dataCenter.normalHttp);
                http.execute(
                        new ConfiguredUrlRequest(this.url, this.param),
                        new CacheWriteResponseHandler(this.url, this.diskCache,
                                this.param));
                // Read after the write, so decoding sees what CacheWriteResponseHandler stored for
                // this url and param.
                snapshot = this.diskCache.get(key);
            }
            // decodeSnapshot returns null for a missing entry or for data it cannot decode. In
            // that case nothing is posted.
            bitmap = ImageCacheManager.getInstance(DataCenter.appContext).decodeSnapshot(snapshot);
            if (null != bitmap) {
                // An existing memory entry is kept, not replaced, yet the holder is still posted,
                // so subscribers may read the older bitmap under this key.
                if (null == this.cache.get(key)) {
                    this.cache.put(key, bitmap);
                }
                DetailHolder holder = new DetailHolder();
                holder.setCode(key);
                holder.setExtra(this.extra);
                holder.setLabel(this.url);
                EventBus.getDefault().post(holder);
            }
        } catch (Exception e) {
            // Any network, cache or decode error is only printed and no event is posted, so
            // subscribers get no signal that the load failed.
            e.printStackTrace();
        }
    }
}
