/*
 * Singleton client that builds YouMengApi on the base URL from ConstantsPool.SERVER_API, with
 * BaseNet's HTTP configuration left unchanged.
 */
package com.galrozo.ailibrary.net;

import com.galrozo.ailibrary.ConstantsPool;
import com.galrozo.ailibrary.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class YouMengNet extends BaseNet<YouMengApi> {
    private YouMengNet() {
    }

    /**
     * Created eagerly at class load; api() returns the inherited getApi().
     */
    private static YouMengNet INSTANCE = new YouMengNet();

    public static YouMengApi api() {
        return get().getApi();
    }


    public static YouMengNet get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return ConstantsPool.SERVER_API;
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);

    }
}
