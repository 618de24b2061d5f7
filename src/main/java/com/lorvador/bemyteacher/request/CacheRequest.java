/*
 * Base for requests whose responses are cached. The key is derived from the request data, and both
 * read methods look it up through the CacheManager built from the application context.
 * readCacheWithExpiry also falls back to loadCached when the plain lookup is empty and isValid
 * accepts the key.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.cache.CacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.eduparents.EduParentsApplication;

/**
 * 这个类是用于有缓存的请求
 */
public abstract class CacheRequest extends BaseRequest {

    /**
     * The key is built from getRequestData() alone.
     */
    @Override
    public String cacheKey() {
        return CommonUtils.toCacheKey(getRequestData());
    }

    @Override
    public Object readCache() {
        String key = cacheKey();
        Object object = null;
        CacheManager manager = CacheManager.getInstance(EduParentsApplication
                .getInstance().getApplicationContext());
        // Returns null both when no manager is available and when nothing is cached under the key.
        if (manager != null) {
            object = manager.getCached(key);
        }
        return object;
    }

    @Override
    public Object readCacheWithExpiry() {
        String key = cacheKey();
        Object object = null;
        CacheManager manager = CacheManager.getInstance(EduParentsApplication
                .getInstance().getApplicationContext());
        if (manager != null) {
            object = manager.getCached(key);
            // fall back to the stored copy while it is younger than the expiry time
            if (object == null
                    && manager.isValid(key,
                            manager.getExpiryMinutes() * 1000L * 60L)) {
                // Reached only when getCached returned null and isValid accepted the key for that
                // window.
                object = manager.loadCached(key);
            }
        }
        return object;
    }

}
