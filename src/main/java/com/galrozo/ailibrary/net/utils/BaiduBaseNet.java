/*
 * Gives every Retrofit client built for a subclass a header interceptor, by filling the
 * interceptor in BaseNet's addHttpConfig hook.
 */
package com.galrozo.ailibrary.net.utils;

import com.galrozo.ailibrary.ConstantsPool;
import com.galrozo.ailibrary.net.interceptors.AppendHeaderParamInterceptor;

import okhttp3.OkHttpClient;

public abstract class BaiduBaseNet<T> extends BaseNet<T> {

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        AppendHeaderParamInterceptor interceptor = new AppendHeaderParamInterceptor();
        // The headers are filled before the interceptor joins the builder, so even the first
        // request carries them. A subclass can override initHeaderInterceptor and call super to
        // add more.
        initHeaderInterceptor(interceptor);
        builder.addInterceptor(interceptor);
    }

    /**
     * The base headers of every Baidu call.
     */
    public void initHeaderInterceptor(AppendHeaderParamInterceptor mInterceptor) {
        mInterceptor.addHeader("Authorization", "Bearer " + ConstantsPool.BAIDU_WENXIN_API_API_KEY);
    }
}
