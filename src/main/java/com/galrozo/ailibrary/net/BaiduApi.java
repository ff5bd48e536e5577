/*
 * Declares the Retrofit endpoints on the Qianfan base URL for image generation and editing, video
 * generation tasks and file resources. Each method returns a raw ResponseBody call, so callers
 * such as BaiduServerApi parse the reply themselves. A video task is created by POST and polled by
 * GET on the same path with a task_id query. Deleting video records needs a DELETE with a body,
 * which Retrofit allows only through @HTTP with hasBody.
 */
package com.galrozo.ailibrary.net;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * BaiduNet.api() serves the JSON calls and BaiduFileNet.api() serves the multipart upload, both on
 * the same host.
 */
public interface BaiduApi {
    /**
     * 图片生成
     */
    @POST("v2/images/generations")
    Call<ResponseBody> getBaiDuImgContent(@Body RequestBody requestBody);

    /**
     * 图片编辑
     */
    @POST("v2/images/edits")
    Call<ResponseBody> getBaiDuImgEditContent(@Body RequestBody requestBody);

    /**
     * 视频生成
     */
    @POST("video/generations")
    Call<ResponseBody> createBaiDuVideoMission(@Body RequestBody requestBody);

    /**
     * 获取视频生成结果
     */
    @GET("video/generations")
    Call<ResponseBody> getBaiDuVideoInfo(@Query("task_id") String task_id);

    /**
     * 删除视频生成记录
     */
    @HTTP(method = "DELETE", path = "video/generations/list", hasBody = true)
    Call<ResponseBody> deleteBaiDuVideoInfo(@Body RequestBody requestBody);

    /**
     * 上传文件
     */
    @Multipart
    @POST("v2/files")
    Call<ResponseBody> uploadFile(@Part MultipartBody.Part file, @Part MultipartBody.Part purpose);

    /**
     * 获取资源列表
     */
    @GET("v2/files")
    Call<ResponseBody> getFileList(@QueryMap Map<String, Object> params);

    /**
     * 获取资源信息
     */
    @GET("v2/files/{file_id}")
    Call<ResponseBody> getFileInfo(@Path("file_id") String file_id);

    /**
     * 删除资源
     */
    @DELETE("v2/files/{file_id}")
    Call<ResponseBody> deleteFile(@Path("file_id") String file_id);
}
