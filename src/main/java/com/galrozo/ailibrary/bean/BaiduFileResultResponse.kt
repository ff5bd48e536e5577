/*
 * Metadata for a file: required id, plus optional object kind, byte count, created_at, filename
 * and purpose.
 */
package com.galrozo.ailibrary.bean

import java.io.Serializable

class BaiduFileResultResponse(
    val id: String,
    val `object`: String?=null,
    val bytes: Long?=null,
    val created_at: Long?=null,
    val filename: String?=null,
    val purpose: String?=null
):Serializable
