@file:JvmName("MakeInfoKt")

package com.obbedor.aiwnzs.bean

/**
 * These values must stay distinct. MakeInfo.type defaults to makeTypeText.
 */
val makeTypeText = 0  //文本

val makeTypeImg = 1   //图片

val makeTypeImgEdit = 11   //图片编辑

val makeTypeVideo = 2 //视频
