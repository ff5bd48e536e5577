/*
 * Pairs a required id with an optional nested BaiduError, also Serializable.
 */
package com.galrozo.ailibrary.bean

import java.io.Serializable

class BaiduErrorResponse(
    val id: String,
    val error: BaiduError?=null,
):Serializable
