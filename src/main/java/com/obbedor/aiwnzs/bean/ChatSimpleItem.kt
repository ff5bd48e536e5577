/*
 * List entry of item type 3 holding up to three optional strings, each null by default.
 */
package com.obbedor.aiwnzs.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 一些比较简单的分组
 */
class ChatSimpleItem : MultiItemEntity {
    var item1Str: String? = null
    var item2Str: String? = null
    var item3Str: String? = null

    override val itemType: Int get() = 3
}
