/*
 * Both fields stay null until the app's Application onCreate assigns them.
 */
package com.galrozo.ailibrary

import android.app.Application

/**
 * Set by the app's Application before any library call.
 */
object AiSdk {
    var application: Application? = null

    var aiInit: AiInit? = null
}
