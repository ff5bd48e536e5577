/*
 * Singleton client that builds BaiduTokenApi on the aip host using the shared BaiduBaseNet setup.
 * It adds a form-urlencoded Content-Type header through the header interceptor, matching the form
 * fields the audit calls send.
 */
package com.galrozo.ailibrary.net;

import com.galrozo.ailibrary.net.interceptors.AppendHeaderParamInterceptor;
import com.galrozo.ailibrary.net.utils.BaiduBaseNet;

import okhttp3.OkHttpClient;

public class BaiduTokenNet extends BaiduBaseNet<BaiduTokenApi> {
    private BaiduTokenNet() {
    }

    /**
     * Created eagerly at class load; get() and api() always return this one instance.
     */
    private static BaiduTokenNet INSTANCE = new BaiduTokenNet();

    public static BaiduTokenApi api() {
        return get().getApi();
    }


    public static BaiduTokenNet get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return "https://aip.baidubce.com/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);

    }

    @Override
    public void initHeaderInterceptor(AppendHeaderParamInterceptor mInterceptor) {
        super.initHeaderInterceptor(mInterceptor);
        mInterceptor.addHeader("Content-Type", "application/x-www-form-urlencoded");
    }
}
