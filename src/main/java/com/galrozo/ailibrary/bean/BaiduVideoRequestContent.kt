package com.galrozo.ailibrary.bean

import java.io.Serializable

/**
 * @param type	String	输入数据的类型,只支持传入两种类型：image_url 或 text
 * @param text	String	文本内容, 不超过200个token
 * @param image_url	Object	图片内容url, 可以是url或者base64编码的图片链接
 */
class BaiduVideoRequestContent(
    val type: String,
    val text: String? = null,
    val image_url: BaiduVideoRequestContentImageUrl? = null
) : Serializable
