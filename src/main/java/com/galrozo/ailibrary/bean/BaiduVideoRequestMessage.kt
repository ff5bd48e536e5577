package com.galrozo.ailibrary.bean

import java.io.Serializable

/**
 * @param model	String	模型的名称，包括：ernie-videogen
 * @param content	List	输入数据列表，datalist最多两个元素，可以有一个文本一个图片，或者只有一个文本。数组中元素的type字段的值只能是二选一："text"或者"image_url"
 * @param duration	Integer	视频时长, 只支持 5，单位：秒
 * @param watermark	Boolean	是否添加水印，默认为True
 * @param prompt_extend	Boolean 是否启用智能扩写,默认开启,true：开启，false：关闭
 */
class BaiduVideoRequestMessage(
    val model: String,
    val content: List<BaiduVideoRequestContent>? = null,
    val duration: Int = 5,
    val watermark: Boolean = true,
    val prompt_extend: Boolean = true
) : Serializable
