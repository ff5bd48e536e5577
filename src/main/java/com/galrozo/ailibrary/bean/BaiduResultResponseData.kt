/*
 * One result entry holding the finished image url, task id, progress as a Float, status and error
 * code; every field may be null.
 */
package com.galrozo.ailibrary.bean

import java.io.Serializable

class BaiduResultResponseData(
    val url: String? = null,//创作完成的图像地址
    val task_id: String? = null,//任务ID
    val task_progress: Float? = null,//任务执行进度
    val task_status: String? = null,//任务执行状态
    val task_error_code: String? = null//任务错误码
) : Serializable
