/*
 * Library code reaches the app's answers through AiSdk.aiInit, which holds an implementation of
 * this interface.
 */
package com.galrozo.ailibrary

import android.content.Context

/**
 * Implemented by the app: the real-name state and its own sensitive words.
 */
interface AiInit {
    fun isChecked(context: Context): Boolean

    val mySensitiveWord: List<String>?
}
