/*
 * Singleton client exposing BaiduApi on the Qianfan host with the default BaiduBaseNet
 * configuration. BaiduServerApi uses it for the JSON image and video calls.
 */
package com.galrozo.ailibrary.net;

import com.galrozo.ailibrary.net.utils.BaiduBaseNet;

import okhttp3.OkHttpClient;

public class BaiduNet extends BaiduBaseNet<BaiduApi> {
    private BaiduNet() {
    }

    /**
     * Created eagerly at class load; api() returns the inherited getApi().
     */
    private static BaiduNet INSTANCE = new BaiduNet();

    public static BaiduApi api() {
        return get().getApi();
    }


    public static BaiduNet get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return "https://qianfan.baidubce.com/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);

    }
}
