/*
 * Sends token and content-audit requests through BaiduTokenNet and reports results to an
 * OnResponseListener. The public methods use requestBaiDu and dealBaiDuResponse, which parse the
 * whole 200 reply into the given bean class. The package-private request and dealResponse pair
 * handles a wrapper object instead: it reads code, message and content, treats code 100 as success
 * and unwraps content. Both paths report transport failures as API_NET_ERROR and other failures as
 * API_RESULT_ERROR, as strings.
 */
package com.galrozo.ailibrary.net;

import com.galrozo.ailibrary.ConstantsPool;
import com.galrozo.ailibrary.bean.BaiDuTokenInfo;
import com.galrozo.ailibrary.bean.BaiduImageAuditResponse;
import com.galrozo.ailibrary.bean.SensitiveWord;
import com.galrozo.ailibrary.utils.JsonParser;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaiduTokenServerApi {
    public static final int API_RESULT_ERROR = -2;
    public static final int API_NET_ERROR = -3;
    public static final int SUCCESS_CODE = 100;

    public static RequestBody getRequestBody(HashMap<String, Object> params) {
        return RequestBody.create(
                MediaType.parse("application/json"), JsonParser.toJson(params));
    }

    public static void getBaiDuApiToken(OnResponseListener listener) {
        // The token reply is a plain object, so it goes through dealBaiDuResponse.
        requestBaiDu(BaiduTokenNet.api().getBaiDuToken("client_credentials", ConstantsPool.BAIDU_WENXIN_API_API_KEY, ConstantsPool.BAIDU_WENXIN_API_SECRET_KEY), listener, BaiDuTokenInfo.class);
    }

    /**
     * The argument is sent as the form field "image", and the reply is parsed into
     * BaiduImageAuditResponse.
     */
    public static void imgAudit(String ImgUrl, OnResponseListener listener) {
        requestBaiDu(BaiduTokenNet.api().imgAudit(ImgUrl), listener, BaiduImageAuditResponse.class);
    }

    /**
     * Text audit uses BaiduImageAuditResponse as its reply bean as well.
     */
    public static void textAudit(String text, OnResponseListener listener) {
        requestBaiDu(BaiduTokenNet.api().textAudit(text), listener, BaiduImageAuditResponse.class);
    }

    /**
     * Same enqueue wrapper as requestBaiDu, but 200 replies go through dealResponse's code,
     * message and content unwrapping.
     */
    static void request(Call<ResponseBody> call, OnResponseListener onResponseListener, Class clazz) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (onResponseListener != null) {
                    onResponseListener.onError(API_NET_ERROR + "", "网络错误", null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (onResponseListener != null) {
                    dealResponse(response, onResponseListener, clazz);
                }
            }
        });
    }

    private static void requestBaiDu(Call<ResponseBody> call, OnResponseListener onResponseListener, Class clazz) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (onResponseListener != null) {
                    onResponseListener.onError(API_NET_ERROR + "", "网络错误", null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (onResponseListener != null) {
                    dealBaiDuResponse(response, onResponseListener, clazz);
                }
            }
        });
    }

    private static void dealResponse(Response<ResponseBody> response, OnResponseListener listener, Class clazz) {
        try {
            if (response.code() == 200) {
                String content = response.body().string();
                // SensitiveWord.class works only as a marker: the raw body text is passed to
                // onSuccess without any JSON parsing.
                if (clazz == SensitiveWord.class) {
                    listener.onSuccess(content);
                    return;
                }
                // The body must be a JSON object with an integer "code". If code is missing or not
                // numeric, a JSONException is thrown and the call ends in API_RESULT_ERROR.
                JSONObject jsonObject = new JSONObject(content);
                int code = jsonObject.getInt("code");
                if (code == SUCCESS_CODE) {
                    // For example, {"code":100,"content":"{...}"} with clazz Foo yields a Foo
                    // parsed from the content string, and with String.class it yields the content
                    // string itself. If content is missing or clazz is null, onSuccess gets null.
                    if (jsonObject.has("content") && clazz != null) {
                        if (clazz == String.class) {
                            listener.onSuccess(jsonObject.optString("content"));
                        } else {
                            listener.onSuccess(JsonParser.fromJson(jsonObject.optString("content"), clazz));
                        }

                    } else {
                        listener.onSuccess(null);
                    }
                } else {
                    // For any other code, "message" is required, because getString throws when it
                    // is absent and the call falls into the catch. When "content" is present, it
                    // is passed as the json argument.
                    if (jsonObject.has("content")) {
                        listener.onError(code + "", jsonObject.getString("message"), jsonObject.getString("content"));
                    } else {
                        listener.onError(code + "", jsonObject.getString("message"), null);
                    }

                }
            } else {
                // Unlike dealBaiDuResponse, a non-200 status reports the HTTP reason phrase, not
                // the error body.
                listener.onError(API_RESULT_ERROR + "", response.message(), null);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            listener.onError(API_RESULT_ERROR + "", "", null);
        }
    }


    /**
     * Parses the whole 200 body into clazz, for example the token reply into BaiDuTokenInfo. Any
     * other status passes the error body text as msg.
     */
    private static void dealBaiDuResponse(Response<ResponseBody> response, OnResponseListener listener, Class clazz) {
        try {
            if (response.code() == 200) {
                listener.onSuccess(JsonParser.fromJson(response.body().string(), clazz));
            } else {
                listener.onError(API_RESULT_ERROR + "", response.errorBody().string(), null);
            }
        } catch (Exception e) {
            // Any exception, including one thrown by listener.onSuccess, ends as API_RESULT_ERROR
            // with an empty message.
            e.printStackTrace();
            listener.onError(API_RESULT_ERROR + "", "", null);
        }
    }
}
