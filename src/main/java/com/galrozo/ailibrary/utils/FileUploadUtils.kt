/*
 * Wraps local files and strings as OkHttp request bodies for multipart uploads. Both file
 * converters take their content type from getMediaTypeByFile, which matches the lowercase file
 * name against a few known extensions. Any other extension falls back to application/octet-stream.
 */
package com.galrozo.ailibrary.utils

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 文件上传
 */
object FileUploadUtils {

    /**
     * 根据文件后缀获取MediaType
     */
    private fun getMediaTypeByFile(file: File): MediaType? = file.name.lowercase().let {
        // Example: "Photo.JPEG" lowercases to "photo.jpeg" and matches the first branch, while
        // "clip.mov" matches nothing and yields null.
        when {
            it.endsWith(".jpg") || it.endsWith(".jpeg") -> "image/jpeg".toMediaTypeOrNull()
            it.endsWith(".png") -> "image/png".toMediaTypeOrNull()
            it.endsWith(".gif") -> "image/gif".toMediaTypeOrNull()
            it.endsWith(".mp4") -> "video/mp4".toMediaTypeOrNull()
            it.endsWith(".pdf") -> "application/pdf".toMediaTypeOrNull()
            else -> null
        }
    }

    /**
     * 文件转MultipartBody.Part
     */
    fun fileToMultipartPart(file: File, partName: String = "file"): MultipartBody.Part {
        val mediaType = getMediaTypeByFile(file) ?: "application/octet-stream".toMediaTypeOrNull()!!
        val requestBody = file.asRequestBody(mediaType)
        // The sent filename is always "upload." plus the lowercase extension, never the real name.
        // "A.PNG" gives "upload.png", and a name without a dot gives "upload." because the default
        // is empty.
        val ext = file.name.substringAfterLast('.', "").lowercase()
        return MultipartBody.Part.createFormData(partName, "upload.$ext", requestBody)
    }

    /**
     * 文件转RequestBody
     */
    fun fileToRequestBody(file: File): RequestBody {
        val mediaType = getMediaTypeByFile(file) ?: "application/octet-stream".toMediaTypeOrNull()!!
        return file.asRequestBody(mediaType)
    }

    /**
     * Encodes value as a text/plain body for a plain form field.
     */
    fun stringToRequestBody(value: String): RequestBody =
        value.toRequestBody("text/plain".toMediaTypeOrNull())

}
