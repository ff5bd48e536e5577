/*
 * Singleton client exposing BaiduApi through the shared BaiduBaseNet setup. It differs from
 * BaiduNet only by adding a multipart/form-data Content-Type header through the header
 * interceptor, which uploadImage uses.
 */
package com.galrozo.ailibrary.net;

import com.galrozo.ailibrary.net.interceptors.AppendHeaderParamInterceptor;
import com.galrozo.ailibrary.net.utils.BaiduBaseNet;

import okhttp3.OkHttpClient;

public class BaiduFileNet extends BaiduBaseNet<BaiduApi> {
    private BaiduFileNet() {
    }

    /**
     * Created eagerly when the class loads, so get() and api() need no locking.
     */
    private static BaiduFileNet INSTANCE = new BaiduFileNet();

    public static BaiduApi api() {
        return get().getApi();
    }


    public static BaiduFileNet get() {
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

    @Override
    public void initHeaderInterceptor(AppendHeaderParamInterceptor mInterceptor) {
        super.initHeaderInterceptor(mInterceptor);
        // Runs after the base headers have been set up, so this header is added on top of them.
        mInterceptor.addHeader("Content-Type", "multipart/form-data");
    }
}
