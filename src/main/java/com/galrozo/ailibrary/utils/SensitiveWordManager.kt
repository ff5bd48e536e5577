/*
 * Fills SensitiveWordUtil with a word list and can write word text to a file in app-specific
 * external storage. downloadSensitiveWord asks YouMengServerApi for the list and calls
 * SensitiveWordUtil.init from either callback: the caller's own words from AiSdk.aiInit come
 * first, then the server text on success or the bundled asset on error, each split on CRLF.
 * writeSensitiveWordToFile stands alone and returns the path it wrote.
 */
package com.galrozo.ailibrary.utils

import android.util.Log

import com.galrozo.ailibrary.AiSdk
import com.galrozo.ailibrary.net.OnResponseListener
import com.galrozo.ailibrary.net.YouMengServerApi

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SensitiveWordManager {
    const val fileName = "sensitiveWord.txt"

    @JvmStatic
    fun downloadSensitiveWord() {
        YouMengServerApi.downloadSensitive(object :OnResponseListener{
            override fun onError(errorCode: String, errorMessage: String, errorDetail: String?) {
                // This fallback reads the asset and calls init on the callback's own thread.
                val wordList:MutableList<String> = mutableListOf()
                AiSdk.aiInit?.mySensitiveWord?.let { wordList.addAll(it) }
                wordList.addAll(StringUtils.readAssetsTxt(AiSdk.application,"sensitiveWordList").split("\r\n"))
                SensitiveWordUtil.init(wordList)
            }

            override fun onSuccess(any: Any) {
                // The success path splits and calls init on the IO dispatcher; a non-String
                // payload skips init.
                CoroutineScope(Dispatchers.IO).launch {
                    if (any is String) {
                        val wordList:MutableList<String> = mutableListOf()
                        AiSdk.aiInit?.mySensitiveWord?.let { wordList.addAll(it) }
                        // For example, "a\r\nb\r\n" yields "a", "b" and a trailing empty entry.
                        wordList.addAll(any.split("\r\n"))
                        SensitiveWordUtil.init(wordList)
                    }
                }
            }
        })
    }

    fun writeSensitiveWordToFile(sensitiveWord:String): String {
        var path = ""
        AiSdk.application?.let { context ->
            val dir = context.getExternalFilesDir("sensitive")
            if (dir != null) {
                val outputFile = File(
                    dir,
                    fileName
                )
                // The file is deleted only when the runtime exits normally.
                outputFile.deleteOnExit()
                try {
                    // Passing false replaces any earlier file content instead of appending to it.
                    FileOutputStream(outputFile, false).use { fos ->
                        fos.write(sensitiveWord.toByteArray(Charsets.UTF_8))
                    }
                    // Set only after a whole write; "" is returned when the write threw or
                    // without an application or external directory.
                    path = "${dir.absolutePath}/$fileName"
                } catch (e: Exception) {
                    // The failure is only logged, and path stays unset.
                    Log.d("SensitiveWord", "writeSensitiveWordToFile: $e")
                }
            }
        }
        return path
    }
}
