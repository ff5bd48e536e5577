/*
 * Posts calls to YouMengNet and SensitiveWordNet and hands each call to
 * BaiduTokenServerApi.request, which parses the answer and calls the listener.
 */
package com.galrozo.ailibrary.net;

import com.galrozo.ailibrary.bean.SensitiveWord;

import java.util.HashMap;

/**
 * The maker's server answers in the code/message/content wrapper that BaiduTokenServerApi reads.
 */
public class YouMengServerApi {

    public static void idCardCheck(String idCardNO, String name, OnResponseListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("idCardNO", idCardNO);
        params.put("name", name);
        // No bean class is passed here. The test shows that a wrapper code of 101 reaches onError
        // with the server's message and a null json.
        BaiduTokenServerApi.request(YouMengNet.api().idCardCheck(BaiduTokenServerApi.getRequestBody(params)), listener, null);
    }

    public static void downloadSensitive(OnResponseListener listener) {
        // A successful answer is parsed into SensitiveWord.
        BaiduTokenServerApi.request(SensitiveWordNet.api().getSensitiveWordList(), listener, SensitiveWord.class);
    }
}
