/*
 * List entry with item type 2 that carries only a top margin.
 */
package com.obbedor.aiwnzs.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class Chat0Item(
    val topMargin: Int
) : MultiItemEntity {
    override val itemType: Int get() = 2
}
