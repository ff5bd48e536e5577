/*
 * Stamps an AI-generated marker into an image's EXIF tags or into a video's comment metadata. Both
 * writers build the same JSON object under an AIGC key. In it, company fills producer and
 * propagator, contentId fills both IDs, ReservedCode1 is the getHashSign digest of the input file,
 * and ReservedCode2 stays empty. Images are rewritten in place. Videos are stream-copied by FFmpeg
 * into a new file, and the result is reported later on the main handler.
 */
package com.galrozo.ailibrary.utils

import android.media.ExifInterface
import android.util.Base64
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest

object AiExifUtil {

    /**
     * SHA-256 of the whole file, read in 1024-byte chunks, as Base64 on one line with no line
     * break (NO_WRAP), so it can stand inside a JSON string. Any read failure yields "", so
     * ReservedCode1 is empty.
     */
    private fun getHashSign(filePath: String): String = try {
        FileInputStream(filePath).use { input ->
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(1024)
            var len: Int
            // read returns how many bytes it filled, so only buffer[0, len) goes into the digest;
            // -1 at end of file ends the loop.
            while (input.read(buffer).also { len = it } != -1) {
                messageDigest.update(buffer, 0, len)
            }
            Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * 添加AI生成标识
     * ImageDescription: "AI⽣成合成内容"
     * UserComment：Label， ContentProducer， ProduceID，ReservedCode1，ContentPropagator，PropagateID，ReservedCode2
     *
     * @param imagePath 图片路径
     * @param contentId 内容ID
     * @param company 颁发单位
     */
    fun writeAIImageMetaData(imagePath: String, contentId: String?, company: String?) {
        try {
            val exif = ExifInterface(imagePath)
            exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, "AI\u2f63成合成内容")
            // The hash is taken before saveAttributes, so it covers the file as it was before
            // these tags were added. A null contentId or company is written as the text null.
            val json =
                "{\"AIGC\": {\"Label\":\"1\",\"ContentProducer\":\"$company\",\"ProduceID\":\"$contentId\",\"ReservedCode1\":\"" + getHashSign(
                    imagePath
                ) + "\",\"ContentPropagator\":\"$company\",\"PropagateID\":\"$contentId\",\"ReservedCode2\":\"\"}}"
            exif.setAttribute(ExifInterface.TAG_USER_COMMENT, json)
            // Without this call the setAttribute changes stay in the in-memory ExifInterface and
            // never reach imagePath.
            exif.saveAttributes()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 添加AI生成标识，写入视频的comment元数据
     * comment：Label， ContentProducer， ProduceID，ReservedCode1，ContentPropagator，PropagateID，ReservedCode2
     *
     * @param contentId 内容ID
     * @param company 颁发单位
     */
    fun writeAIVideoMetaData(
        videoPath: String,
        videoOutPath: String,
        contentId: String,
        company: String,
        onError: ((String) -> Unit)? = null,
        callback: () -> Unit
    ) {
        try {
            // The hash covers the input videoPath, not the output file that FFmpeg writes.
            val json =
                "{\"AIGC\": {\"Label\":\"1\",\"ContentProducer\":\"$company\",\"ProduceID\":\"$contentId\",\"ReservedCode1\":\"" + getHashSign(
                    videoPath
                ) + "\",\"ContentPropagator\":\"$company\",\"PropagateID\":\"$contentId\",\"ReservedCode2\":\"\"}}"
            val command = RxFFmpegCommandList()
            command.add("-i")
            command.add(videoPath)
            command.add("-metadata")
            command.add("comment=$json")
            // "-c copy" copies streams without re-encoding, so only metadata changes. "-y"
            // overwrites videoOutPath if it already exists.
            command.add("-c")
            command.add("copy")
            command.add("-y")
            command.add(videoOutPath)
            // The run is asynchronous, and its outcome arrives through the subscriber. An
            // exception thrown while building or starting the command is only printed, and neither
            // callback nor onError runs.
            RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command.build())
                .subscribe(object : RxFFmpegSubscriber() {
                    override fun onFinish() {
                        MainHandler.getInstance().post { callback() }
                    }

                    // Progress and cancel are ignored, so a cancelled run invokes neither callback
                    // nor onError.
                    override fun onProgress(progress: Int, progressTime: Long) {

                    }

                    override fun onCancel() {

                    }

                    override fun onError(message: String) {
                        MainHandler.getInstance().post { onError?.invoke(message) }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
