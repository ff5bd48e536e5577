/*
 * Serializable holder for an error's code, message and type, each nullable.
 */
package com.galrozo.ailibrary.bean

import java.io.Serializable

class BaiduError(
    val code: String?=null,
    val message: String?=null,
    val type: String?=null,
):Serializable
