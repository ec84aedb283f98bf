package com.fenbetor.moduleservice.utils;

import com.fenbetor.moduleservice.cache.UserCache;
import com.fenbetor.ylzessc.YlzEssc;

/**
 * The card bridge for the logged-in user.
 */
public class EsscUtils {

    /**
     * A new YlzEssc on each call, with the cached user's id card number, name and user id.
     * YlzEsscConfig.init must have run.
     */
    public static YlzEssc getYlzEssc() {
        return new YlzEssc.Builder()
                .setIdNo(UserCache.getAac002())
                .setName(UserCache.getAac003())
                .setAccountIdHash(UserCache.getUserID())
                .create();
    }
}
