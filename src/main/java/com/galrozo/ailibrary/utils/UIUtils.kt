/*
 * Helpers that read sizes from the context's display metrics.
 */
package com.galrozo.ailibrary.utils

import android.content.Context

object UIUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Rounds half up: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
