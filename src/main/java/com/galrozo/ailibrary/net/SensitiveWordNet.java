/*
 * Singleton client that builds YouMengApi on a separate fixed resource host with BaseNet's default
 * setup. Calls made through it, such as getSensitiveWordList, resolve against that host instead of
 * ConstantsPool.SERVER_API.
 */
package com.galrozo.ailibrary.net;

import com.galrozo.ailibrary.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class SensitiveWordNet extends BaseNet<YouMengApi> {
    private SensitiveWordNet() {
    }

    private static SensitiveWordNet INSTANCE = new SensitiveWordNet();

    public static YouMengApi api() {
        return get().getApi();
    }


    public static SensitiveWordNet get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return "https://resources.example/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);

    }
}
