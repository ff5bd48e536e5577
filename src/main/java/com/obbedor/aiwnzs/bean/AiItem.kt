/*
 * Holds a title, a string and a click action that takes a Context.
 */
package com.obbedor.aiwnzs.bean

import android.content.Context

class AiItem(
    var title: String,
    var str: String,
    var onItemClick: (Context) -> Unit,
)
