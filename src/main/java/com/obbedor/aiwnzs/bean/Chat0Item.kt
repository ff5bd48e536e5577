package com.obbedor.aiwnzs.bean

import m.i.a.a.a.l.a_2

class Chat0Item(
    val topMargin: Int
) : a_2 {
    /**
     * Type 2 keeps this row apart from ChatItem's 0/1 and ChatSimpleItem's 3.
     */
    override fun getItemType(): Int = 2
}
