package com.galrozo.ailibrary.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object ImageToBase64Utils {

    /**
     * 将本地图片文件转换为 Base64 编码字符串
     *
     * @param imageFile 图片本地文件
     * @param withDataUriPrefix 是否添加 data URI 前缀（如 "data:image/jpeg;base64,"）
     * @return Base64 编码字符串，失败时返回 null
     */
    fun convertImageToBase64(imageFile: File, withDataUriPrefix: Boolean = true): String? {
        // 检查文件是否存在且为普通文件
        if (!imageFile.exists() || !imageFile.isFile) {
            println("图片文件不存在或不是有效文件")
            return null
        }

        // 获取图片 MIME 类型
        val mimeType = getImageMimeType(imageFile) ?: "image/jpeg"

        // The whole file is read into memory and Base64 adds a third: a 3 MB file becomes a 4 MB
        // string.
        return try {
            // 读取文件字节数组
            val fileBytes = FileInputStream(imageFile).use { inputStream ->
                inputStream.readBytes()
            }

            // 转换为 Base64 字符串
            val base64String = Base64.encodeToString(fileBytes, Base64.NO_WRAP)

            // NO_WRAP keeps the string on one line so the prefix forms a valid data URI.
            if (withDataUriPrefix) {
                "data:$mimeType;base64,$base64String"
            } else {
                base64String
            }
        } catch (e: IOException) {
            println("读取图片文件失败：${e.message}")
            null
        } catch (e: OutOfMemoryError) {
            println("图片文件过大，内存溢出：${e.message}")
            null
        }
    }

    fun convertToBase64WithMaxSize(
        imageFile: File,
        maxSizeKb: Int,
        withDataUriPrefix: Boolean = true
    ): String? {
        if (!imageFile.exists() || !imageFile.isFile) {
            return null
        }

        // Long multiply avoids Int overflow; 500 KB gives 512000 bytes.
        val maxSizeBytes = maxSizeKb * 1024L
        // Extensions the lookup does not know fall back to image/jpeg and JPEG compression.
        val mimeType = getImageMimeType(imageFile) ?: "image/jpeg"
        // 根据 MIME 类型选择压缩格式，其余情况使用 JPEG
        val compressFormat = when (mimeType) {
            "image/png" -> Bitmap.CompressFormat.PNG
            "image/webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

        return try {
            // 2. 加载图片
            val options = BitmapFactory.Options().apply {
                // 先只解码尺寸，供采样率计算使用
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(imageFile.absolutePath, this)
                // 初始采样率：按 1080x1080 计算
                inSampleSize =
                    calculateInSampleSize(this, 1080, 1080)
                inJustDecodeBounds = false
            }
            var bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options) ?: return null

            // 3. 循环压缩，直到满足大小要求
            var quality = 100 // 初始压缩质量
            var compressedBytes: ByteArray
            // Quality steps 100, 90, …, 10; after the quality-10 round the sample size doubles and
            // quality resets, so the loop ends when the output fits, a decode returns null or the
            // bitmap is down to 1x1.
            do {
                val byteArrayOutputStream = ByteArrayOutputStream()
                // PNG ignores the quality value, so for PNG only the larger sample size shrinks
                // the output.
                bitmap.compress(compressFormat, quality, byteArrayOutputStream)
                compressedBytes = byteArrayOutputStream.toByteArray()

                // 每轮降低 10 的压缩质量
                quality -= 10

                // 质量低于 10 时，缩小图片尺寸后重新解码
                if (quality < 10) {
                    // A 1x1 bitmap cannot shrink further: stop here instead of looping forever.
                    if (bitmap.width <= 1 && bitmap.height <= 1) break
                    // 释放原有 Bitmap 内存
                    bitmap.recycle()

                    // 增大 inSampleSize 缩小图片尺寸（1→2→4→8）
                    options.inSampleSize *= 2
                    bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options) ?: break
                    quality = 100 // 重置质量
                }
            } while (compressedBytes.size > maxSizeBytes && quality >= 10)

            // 4. 检查最终是否满足大小要求
            if (compressedBytes.size > maxSizeBytes) {
                bitmap.recycle()
                println("压缩后仍超过 ${maxSizeKb}KB，最终大小：${compressedBytes.size / 1024}KB")
                return null
            }

            // 5. 转换为 Base64
            val base64String = Base64.encodeToString(compressedBytes, Base64.NO_WRAP)
            bitmap.recycle() // 释放 Bitmap 内存

            // 返回带或不带前缀的结果
            return if (withDataUriPrefix) {
                "data:$mimeType;base64,$base64String"
            } else {
                base64String
            }

        } catch (e: Exception) {
            println("压缩到指定大小失败：${e.message}")
            null
        }
    }

    /**
     * 计算采样率（避免加载过大图片导致 OOM）
     * @param options 图片解码选项
     * @param reqWidth 目标最大宽度
     * @param reqHeight 目标最大高度
     * @return 采样率（2 的幂）
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // outHeight and outWidth are only filled after a decode has run with these options.
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Example: 4000x3000 against 1080x1080 halves to 2000x1500; 2 passes, 4 would give
        // 1000x750, below target, so 2 is returned.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // 计算最大的采样率（2 的幂），确保压缩后尺寸不小于目标尺寸
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * 根据文件扩展名获取图片 MIME 类型
     *
     * @param file 图片文件
     * @return MIME 类型字符串（如 "image/jpeg"），未知后缀返回 null
     */
    fun getImageMimeType(file: File): String? {
        // Type comes from the name only; lowercasing lets .JPG match, and file content is not
        // inspected.
        val name = file.name.lowercase()
        return when {
            name.endsWith(".jpg") || name.endsWith(".jpeg") -> "image/jpeg"
            name.endsWith(".png") -> "image/png"
            name.endsWith(".gif") -> "image/gif"
            name.endsWith(".webp") -> "image/webp"
            else -> null
        }
    }

    /**
     * 便捷重载：支持传入文件路径字符串
     */
    fun convertImageToBase64(imagePath: String, withDataUriPrefix: Boolean = true): String? {
        return convertImageToBase64(File(imagePath), withDataUriPrefix)
    }
}
