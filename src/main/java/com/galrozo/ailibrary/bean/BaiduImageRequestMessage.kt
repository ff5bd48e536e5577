package com.galrozo.ailibrary.bean

import java.io.Serializable

/**
 * @param prompt 生成图像的提示词。创作的文本描述，千帆支持中文和英文，中文字符上限 1000，英文字符上限 2000。目前只支持输入一条文本内容，不支持多轮或多个内容。
必须满足以下任一条件：
（非必填）是一个长度不为0的数组，数组中的第一个元素 image_url 对象必填。
（非必填）在上一步的基础上，数组中的第二个元素 text 对象选填, 作为补充提示词, 但是总字符个数不能超过1000 (中文) / 2000 (英文)
 * @param image 单图输入时为base64编码或图片url地址，多图融合时为base64编码
 * @param n	Int	生成图片的数量 此参数的有效数量为[1,4]。
 * @param size	String	生成的图片大小，会和image内参考图最短边保持生成的图片一致。 默认值 256x256。 取值范围 256x256、512x512、1024x1024。
 * @param watermark	Boolean	是否添加百度的水印，true表示添加， false表示不添加，默认为true，表示添加。
 * @param prompt_extend	Boolean	智能扩写开关，默认为true。true表示智能扩写，即打开。 false表示关闭。
 */
class BaiduImageRequestMessage(
    val model:String,
    val prompt: String?=null,
    var image: List<String>?=null,
    val n:Int? = 1,
    val size:String? = null,
    val watermark:Boolean= true,
    val prompt_extend:Boolean = true
):Serializable
