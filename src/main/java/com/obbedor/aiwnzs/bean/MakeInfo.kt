/*
 * Holds a type that defaults to makeTypeText (0), plus optional text, image and video requests;
 * result starts null and stays mutable.
 */
package com.obbedor.aiwnzs.bean

import com.galrozo.ailibrary.bean.BaiduImageRequestMessage
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessage
import com.galrozo.ailibrary.bean.YouMengRequestMessage

import java.io.Serializable

class MakeInfo(
    val type: Int = makeTypeText,
    val textRequestList: List<YouMengRequestMessage>? = null,
    var imgRequest: BaiduImageRequestMessage? = null,
    var videoRequest: BaiduVideoRequestMessage? = null,
) : Serializable {

    var result: String? = null
}
