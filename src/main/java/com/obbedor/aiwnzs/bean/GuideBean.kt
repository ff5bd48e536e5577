/*
 * Wraps one optional Int resource id, which is null unless given.
 */
package com.obbedor.aiwnzs.bean

class GuideBean(
    var resId: Int? = null
)
