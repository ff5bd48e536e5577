/*
 * List entry with a name, address and distance, all strings, whose item type is always 0.
 */
package com.obbedor.aiwnzs.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class FujinItem(
    var name: String,
    var address: String,
    var distance: String
) : MultiItemEntity {
    override val itemType: Int get() {
        return 0
    }
}
