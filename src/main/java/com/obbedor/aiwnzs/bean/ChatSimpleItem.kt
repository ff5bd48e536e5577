package com.obbedor.aiwnzs.bean

import m.i.a.a.a.l.a_2

/**
 * 一些比较简单的分组
 */
class ChatSimpleItem : a_2 {
    var item1Str: String? = null
    var item2Str: String? = null
    var item3Str: String? = null

    /**
     * Type 3 keeps this row apart from the ChatItem and Chat0Item types.
     */
    override fun getItemType(): Int = 3
}
