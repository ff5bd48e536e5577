/*
 * Reads a bundled asset file into one string.
 */
package com.galrozo.ailibrary.utils

import android.content.Context
import java.io.IOException

object StringUtils {
    /**
     * The text of a bundled asset, or "" without a context or the asset.
     */
    fun readAssetsTxt(context: Context?, fileName: String): String = try {
        // use closes the reader even when readText throws, and a null context skips the read
        // altogether.
        context?.assets?.open(fileName)?.bufferedReader()?.use { it.readText() } ?: ""
    } catch (e: IOException) {
        e.printStackTrace()
        ""
    }
}
