/*
 * Task result with a required id, optional task_id and created value, and a list of
 * BaiduResultResponseData entries.
 */
package com.galrozo.ailibrary.bean

import java.io.Serializable

class BaiduResultResponse(
    val id: String,
    val task_id: String?=null,
    val created: String?=null,
    val data: List<BaiduResultResponseData>?=null
):Serializable
