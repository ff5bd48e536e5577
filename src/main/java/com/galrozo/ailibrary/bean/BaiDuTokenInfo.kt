/*
 * A token answer with access_token and expires_in, each null when the JSON omits it.
 */
package com.galrozo.ailibrary.bean

import java.io.Serializable

class BaiDuTokenInfo(
    val access_token: String? = null,
    val expires_in: Long? = null
) : Serializable
