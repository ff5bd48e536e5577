package com.galrozo.ailibrary.bean

import java.io.Serializable

/**
 * conclusionType is a String, so compare it with "1" to "4", not integers.
 */
class BaiduImageAuditResponse(
    val conclusion: String?=null,
    val log_id: String?=null,
    val conclusionType: String?=null//审核结论：1：合规，2：不合规，3：疑似，4：审核失败,
):Serializable//	String	审核系统服务结论，根据内容违规与否，图片审核的结论包括： "合规","不合规","疑似","审核失败"


/**
审核系统服务结论，根据内容违规与否，图片审核的结论包括：
"合规":图片没有违规信息
"不合规":图片存在违规信息
"疑似"：图片存在疑似违规信息
"审核失败"：表示审核出错，可再次尝试重新提交待检测的图片
 */
