/*
 * The content object of BaiduVideoResponse, holding the video link, which may be null.
 */
package com.galrozo.ailibrary.bean

import java.io.Serializable

class BaiduVideoResponseContent(
    var video_url: String? = null,//视频链接
) : Serializable
