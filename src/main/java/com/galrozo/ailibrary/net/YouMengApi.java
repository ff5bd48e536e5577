/*
 * Declares the app-server endpoints for AI content, ID-card checks and feedback, plus the
 * sensitive-word text file. Each method returns a raw ResponseBody call, and YouMengNet and
 * SensitiveWordNet build this same interface on two different hosts.
 */
package com.galrozo.ailibrary.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface YouMengApi {

    /**
     * 获取百度图片，文字内容
     */
    @POST("user/getAiContent")
    Call<ResponseBody> getBaiDuAiContent(@Body RequestBody requestBody);


    /**
     * 提交实名认证
     */
    @POST("user/idCardCheck")
    Call<ResponseBody> idCardCheck(@Body RequestBody requestBody);

    /**
     * 获取敏感词列表
     */
    @GET("sensitiveWordList.txt")
    Call<ResponseBody> getSensitiveWordList();

    /**
     * 提交举报反馈
     */
    @POST("user/reportFeedback")
    Call<ResponseBody> postFeedback(@Body RequestBody requestBody);
}
