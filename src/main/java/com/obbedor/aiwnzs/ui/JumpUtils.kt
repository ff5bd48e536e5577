/*
 * Starts the activity class cls from the given context with an explicit intent.
 */
package com.obbedor.aiwnzs.ui

import android.content.Context
import android.content.Intent

object JumpUtils {
    fun jump(activity: Context, cls: Class<*>) {
        activity.startActivity(Intent(activity, cls))
    }
}
