package com.obbedor.aiwnzs.bean

import m.i.a.a.a.l.a_2

class FujinItem(
    var name: String,
    var address: String,
    var distance: String
) : a_2 {
    override fun getItemType(): Int {
        // Always type 0, so every FujinItem uses the same layout.
        return 0
    }
}
