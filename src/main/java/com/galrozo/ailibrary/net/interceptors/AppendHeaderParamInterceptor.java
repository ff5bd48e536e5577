/*
 * An OkHttp interceptor that copies a stored name-to-value map onto every outgoing request before
 * passing it down the chain.
 */
package com.galrozo.ailibrary.net.interceptors;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets each added header on every request.
 */
public class AppendHeaderParamInterceptor implements Interceptor {
    /**
     * The map keeps insertion order, and adding a name again replaces its value in place.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() drops any value the request already has for that name, so these values
            // override headers set per call.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
