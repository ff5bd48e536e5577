/*
 * Chat list entry whose item type is 1 only when isLeft is true, so false or null both give 0.
 */
package com.obbedor.aiwnzs.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class ChatItem(
    var str: String? = null,
    var isLeft: Boolean? = false
) : MultiItemEntity {

    var curShowText: CharSequence? = null

    var needShowAnim = false

    override val itemType: Int get() {
        return if (isLeft == true) 1 else 0
    }

    var showAnim = false

    var question = ""

    var showBtn = true

}
