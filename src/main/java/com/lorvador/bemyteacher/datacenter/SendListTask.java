/*
 * Downloads every URL in the list, one after another on a single client built from the data
 * center's normalHttp. Each download uses a BitmapResponseHandler bound to the shared BitmapCache.
 * Afterwards it posts a DetailHolder carrying the URL list and a possibly trimmed extra on the
 * default EventBus.
 */
package com.lorvador.bemyteacher.datacenter;

import android.graphics.Bitmap;

import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.DetailHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.net.NormalHttpClient;
import com.lorvador.bemyteacher.request.ConfiguredUrlRequest;
import com.lorvador.bemyteacher.response.BitmapResponseHandler;

import java.util.ArrayList;
import java.util.List;

class SendListTask implements Runnable {
    private final DataCenter dataCenter;
    /**
     * Treated as a list of String URLs; the casts in run throw ClassCastException on any other
     * element type.
     */
    private final List urls;
    private final Object extra;

    SendListTask(DataCenter dataCenter, List urls, Object extra) {
        super();
        this.dataCenter = dataCenter;
        this.urls = urls;
        this.extra = extra;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        List missList = new ArrayList();
        BitmapCache bitmapCache = BitmapCache.getInstance(DataCenter.appContext);
        if (null != bitmapCache) {
            Bitmap bitmap = null;
            for (String url : (List<String>) this.urls) {
                bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(url));
                if (null == bitmap) {
                    missList.add(url);
                }
            }
        } else {
            missList.addAll(this.urls);
        }
        NormalHttpClient http = new NormalHttpClient(this.dataCenter.normalHttp);
        try {
            // The loop stops at the first failing download, and the catch then returns. No
            // DetailHolder is posted for that batch, and later URLs are not fetched.
            for (String url : (List<String>) this.urls) {
                http.execute(new ConfiguredUrlRequest(url, null),
                        new BitmapResponseHandler(url, bitmapCache));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }
        DetailHolder detail = new DetailHolder();
        // A String extra ending in AppConstants.SUFFIX loses that suffix: an extra of "abc" +
        // SUFFIX reaches the holder as "abc". Any other extra, including null, is passed through
        // unchanged.
        if (this.extra instanceof String) {
            String value = (String) this.extra;
            if (value.endsWith(AppConstants.SUFFIX)) {
                detail.setExtra(value.substring(0,
                        value.length() - AppConstants.SUFFIX.length()));
            } else {
                detail.setExtra(this.extra);
            }
        } else {
            detail.setExtra(this.extra);
        }
        detail.setItems(this.urls);
        EventBus.getDefault().post(detail);
    }
}
