package com.galrozo.ailibrary.bean

import java.io.Serializable

/**
 * The sample sends duration, width and height as numbers, but they are Strings here, so convert
 * them before arithmetic, e.g. "5.04" to 5.04.
 */
class BaiduVideoResponse(
    var id: String? = null,//视频任务ID
    var task_id: String? = null,//视频任务ID
    var model: String? = null,//使用的模型
    var content: BaiduVideoResponseContent? = null,//内部包含视频链接
    var status: String? = null,//任务状态
    var duration: String? = null,//视频时长
    var width: String? = null,//视频宽度
    var height: String? = null,//视频高度
) : Serializable {
    /**
     * {
    "id": "30967887",
    "task_id": "30967887",
    "model": "ernie-videogen",
    "content": {
    "video_url": "https://xxxxxx.mp4"
    },
    "status": "success",
    "duration": 5.04,
    "width": 1280,
    "height": 720
    }
     */
}
