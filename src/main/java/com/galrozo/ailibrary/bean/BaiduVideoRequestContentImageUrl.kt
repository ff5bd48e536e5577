package com.galrozo.ailibrary.bean

import java.io.Serializable

/**
 * @param url	String	图片可以是url或者base64编码的图片链接
 */
class BaiduVideoRequestContentImageUrl(
    val url: String? = null
) : Serializable
