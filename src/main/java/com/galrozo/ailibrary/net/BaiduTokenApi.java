package com.galrozo.ailibrary.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Uses the aip host through BaiduTokenNet. The token request passes its credentials as query
 * parameters, and the audit calls send form-encoded fields. imgAuditBody posts a raw body to the
 * same image audit path as imgAudit.
 */
public interface BaiduTokenApi {
    /**
     * 获取token
     *
     * @param grant_type    必须参数，固定为client_credentials；
     * @param client_id     必须参数，应用的API Key；
     * @param client_secret 必须参数，应用的Secret Key；
     */
    @GET("oauth/2.0/token")
    Call<ResponseBody> getBaiDuToken(@Query("grant_type") String grant_type, @Query("client_id") String client_id,
                                     @Query("client_secret") String client_secret);

    /**
     * 文本审核
     *
     * @param content
     */
    @FormUrlEncoded
    @POST("rest/2.0/solution/v1/text_censor/v2/user_defined")
    Call<ResponseBody> textAudit(@Field("text") String content);

    /**
     * 图像审核
     *
     * @param content
     */
    @FormUrlEncoded
    @POST("rest/2.0/solution/v1/img_censor/v2/user_defined")
    Call<ResponseBody> imgAudit(@Field("image") String content);

    /**
     * 图像审核（请求体方式）
     */
    @POST("rest/2.0/solution/v1/img_censor/v2/user_defined")
    Call<ResponseBody> imgAuditBody(@Body RequestBody requestBody);
}
