/*
 * Lazily builds one Retrofit API object per instance. getApi creates an OkHttpClient builder, lets
 * addHttpConfig extend it, reads the interface class from the subclass's type argument, and caches
 * the result. Later calls return the cached object under the same lock.
 */
package com.galrozo.ailibrary.net.utils;

import com.galrozo.ailibrary.utils.MainHandler;

import java.lang.reflect.ParameterizedType;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the api of the subclass's type argument once. Callbacks run on the main looper, as
 * Retrofit does on Android.
 */
public abstract class BaseNet<T> {
    /**
     * A base url here (e.g. -Dailibrary.baseUrl=http://127.0.0.1:8080/) points every net at it.
     */
    public static final String BASE_URL_PROPERTY = "ailibrary.baseUrl";

    /**
     * Stays null until the first getApi call, which then fills it for good.
     */
    private T api;

    public abstract String getDefaultBaseUrl();

    public void addHttpConfig(OkHttpClient.Builder builder) {
    }

    @SuppressWarnings("unchecked")
    public synchronized T getApi() {
        if (api == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            addHttpConfig(builder);
            // T is read from the generic superclass of the runtime class, so the concrete class
            // must extend BaseNet or BaiduBaseNet directly with a concrete interface type, or this
            // cast throws.
            Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // The system property is read only on this first build, so setting it afterwards does
            // not move an API object that already exists.
            api = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, getDefaultBaseUrl()))
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MainHandler.getInstance()::post)
                    .build()
                    .create(type);
        }
        return api;
    }
}
