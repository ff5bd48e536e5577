/*
 * Turns request beans into JSON bodies and sends them asynchronously through the BaiduApi clients.
 * Each outcome reaches an OnResponseListener as a parsed bean or as a string error code. Image
 * generation and editing are single requests. Video generation creates a task and then polls its
 * status, and getBaiDuVideoResult gives up once requestTime reaches 180. Every call goes through
 * requestBaiDu and dealBaiDuResponse, which map transport failures to API_NET_ERROR and bad
 * statuses or parse failures to API_RESULT_ERROR. The methods return at once; results arrive only
 * through the listener.
 */
package com.galrozo.ailibrary.net;

import com.galrozo.ailibrary.bean.BaiduFileResultResponse;
import com.galrozo.ailibrary.bean.BaiduImageRequestMessage;
import com.galrozo.ailibrary.bean.BaiduResultResponse;
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessage;
import com.galrozo.ailibrary.bean.BaiduVideoResponse;
import com.galrozo.ailibrary.utils.FileUploadUtils;
import com.galrozo.ailibrary.utils.JsonParser;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaiduServerApi {
    /**
     * Codes reach listeners as strings, so API_RESULT_ERROR arrives as "-2" and API_NET_ERROR as
     * "-3".
     */
    public static final int API_RESULT_ERROR = -2;
    public static final int API_NET_ERROR = -3;
    public static final int SUCCESS_CODE = 100;

    /**
     * Wraps the whole file with the image/jpeg media type; OkHttp reads the file when the body is
     * written, not here.
     */
    public static RequestBody getFileRequestBody(File file) {
        return RequestBody.create(file, MediaType.parse("image/jpeg"));
    }

    /**
     * The params map is serialized by JsonParser.toJson and sent with the application/json media
     * type; every JSON call in this class uses it.
     */
    public static RequestBody getRequestBody(HashMap<String, Object> params) {
        return RequestBody.create(
                MediaType.parse("application/json"), JsonParser.toJson(params));
    }


    /**
     * 以图生图
     *
     * @param message
     * @param onResponseListener
     */
    public static void getBaiDuImgEditResult(BaiduImageRequestMessage message, OnResponseListener onResponseListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", message.getModel());
        params.put("prompt", message.getPrompt());
        params.put("n", message.getN());
        // One image is sent as a bare value and several as a list. For example, one URL gives
        // "image": "u1" and two give "image": ["u1","u2"]. A null list leaves the key out, and an
        // empty list takes the list branch.
        if (message.getImage() != null) {
            if (message.getImage().size() == 1) {
                params.put("image", message.getImage().get(0));
            } else {
                params.put("image", message.getImage());
            }
        }
        params.put("size", message.getSize());
        params.put("watermark", message.getWatermark());
        params.put("prompt_extend", message.getPrompt_extend());
        // Edit replies are parsed into BaiduResultResponse, the same bean the generation call
        // uses.
        requestBaiDu(BaiduNet.api().getBaiDuImgEditContent(getRequestBody(params)), onResponseListener, BaiduResultResponse.class);
    }

    /**
     * 获取图片
     *
     * @param message
     * @param onResponseListener
     */
    public static void getBaiDuImgResult(BaiduImageRequestMessage message,
                                         OnResponseListener onResponseListener) {
        // Same fields as the edit call except image, sent to the generation endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", message.getModel());
        params.put("prompt", message.getPrompt());
        params.put("n", message.getN());
        params.put("size", message.getSize());
        params.put("watermark", message.getWatermark());
        params.put("prompt_extend", message.getPrompt_extend());
        requestBaiDu(BaiduNet.api().getBaiDuImgContent(getRequestBody(params)), onResponseListener, BaiduResultResponse.class);
    }

    // 创建视频生成任务，成功后轮询结果
    public static void createBaiDuVideoMission(BaiduVideoRequestMessage message, OnResponseListener onResponseListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", message.getModel());
        params.put("duration", message.getDuration());
        params.put("watermark", message.getWatermark());
        params.put("prompt_extend", message.getPrompt_extend());
        params.put("content", message.getContent());

        // The caller's listener is wrapped here. A successful create is not passed on; it starts
        // polling at requestTime 0 with the returned task_id. The caller sees only the final poll
        // outcome or an error.
        requestBaiDu(BaiduNet.api().createBaiDuVideoMission(getRequestBody(params)), new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                // A null parse result also fails instanceof, so it ends here with API_RESULT_ERROR
                // and an empty message.
                if (object instanceof BaiduResultResponse) {
                    BaiduResultResponse response = (BaiduResultResponse) object;
                    getBaiDuVideoResult(0, response.getTask_id(), onResponseListener);
                } else {
                    if (onResponseListener != null) {
                        onResponseListener.onError(API_RESULT_ERROR + "", "", null);
                    }
                }
            }

            @Override
            public void onError(String code, String msg, String json) {
                // Errors from the create request are passed through unchanged: code, message and
                // json.
                if (onResponseListener != null) {
                    onResponseListener.onError(code, msg, json);
                }
            }
        }, BaiduResultResponse.class);
    }

    public static void getBaiDuVideoResult(int requestTime, String task_id, OnResponseListener onResponseListener) {
        // The timeout check runs before any request. A call with requestTime 180 or more reports
        // the timeout without contacting the server, while 179 still sends one more status query.
        if (requestTime >= 3 * 60) {
            if (onResponseListener != null) {
                onResponseListener.onError(API_RESULT_ERROR + "", "任务超时", null);
            }
            return;
        }
        // Each status reply is parsed into BaiduVideoResponse; the two-argument check below
        // depends on that class.
        requestBaiDu(BaiduNet.api().getBaiDuVideoInfo(task_id), new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof BaiduVideoResponse) {
                    BaiduVideoResponse response = (BaiduVideoResponse) object;
                    // Status is matched exactly. Any other value, including null, falls through to
                    // the branch that hands off to VideoPollTask.
                    if ("failed".equals(response.getStatus())) {
                        if (onResponseListener != null) {
                            onResponseListener.onError(API_RESULT_ERROR + "", "任务失败", null);
                        }
                    } else {
                        if ("success".equals(response.getStatus())) {
                            if (onResponseListener != null) {
                                // The whole response bean is passed on, so the caller reads the
                                // video data from it.
                                onResponseListener.onSuccess(object);
                            }
                        } else {
                            // 任务未完成，继续轮询
                            // requestTime, task_id and the listener are passed to VideoPollTask,
                            // which runs on a new thread.
                            new Thread(new VideoPollTask(requestTime, task_id, onResponseListener)).start();
                        }
                    }
                } else {
                    // A reply that did not parse into BaiduVideoResponse, including null, is
                    // reported with an empty message.
                    if (onResponseListener != null) {
                        onResponseListener.onError(API_RESULT_ERROR + "", "", null);
                    }
                }
            }

            @Override
            public void onError(String code, String msg, String json) {
                if (onResponseListener != null) {
                    onResponseListener.onError(code, msg, json);
                }
            }
        }, BaiduVideoResponse.class);
    }

    public static void uploadImage(String imgPath, OnResponseListener onResponseListener) {
        // The file goes out under the form field "file" through the multipart client, with a
        // second part setting purpose to "assistants". The reply is parsed into
        // BaiduFileResultResponse.
        File file = new File(imgPath);
        requestBaiDu(BaiduFileNet.api().uploadFile(FileUploadUtils.INSTANCE.fileToMultipartPart(file, "file"), MultipartBody.Part.createFormData("purpose", "assistants")), onResponseListener, BaiduFileResultResponse.class);
    }


    /**
     * Enqueues the call so it runs off the calling thread. onFailure covers transport problems and
     * reports API_NET_ERROR with a fixed message and null json. With a null listener the outcome
     * is ignored.
     */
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


    /**
     * Only status 200 is treated as success. Any other status passes the error body's text as msg
     * and null as json; for example, a 400 with a JSON error body arrives as code "-2" with that
     * JSON in msg.
     */
    private static void dealBaiDuResponse(Response<ResponseBody> response, OnResponseListener listener, Class clazz) {
        try {
            if (response.code() == 200) {
                // string() reads the body to the end and closes it, so it can be consumed only
                // once.
                listener.onSuccess(JsonParser.fromJson(response.body().string(), clazz));
            } else {
                listener.onError(API_RESULT_ERROR + "", response.errorBody().string(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(API_RESULT_ERROR + "", "", null);
        }
    }
}
