package com.obbedor.aiwnzs.bean

import m.i.a.a.a.l.a_2

class ChatItem(
    var str: String? = null,
    var isLeft: Boolean? = false
) : a_2 {

    var curShowText: CharSequence? = null

    var needShowAnim = false

    override fun getItemType(): Int {
        // A null isLeft counts as not left and gives type 0.
        return if (isLeft == true) 1 else 0
    }

    var showAnim = false

    var question = ""

    var showBtn = true

}
