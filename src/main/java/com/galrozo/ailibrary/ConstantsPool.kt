package com.galrozo.ailibrary

/**
 * Placeholders, no real keys: runs and tests point every net at the local stand-in server
 * through BaseNet.BASE_URL_PROPERTY, and the stand-in accepts these keys.
 */
object ConstantsPool {
    /**
     * Retrofit needs a base URL that ends in a slash, which this one does. BaiduBaseNet sends the
     * API key as a bearer header.
     */
    const val SERVER_API = "https://server.example/"

    const val BAIDU_WENXIN_API_API_KEY = "placeholder-api-key"

    const val BAIDU_WENXIN_API_SECRET_KEY = "placeholder-secret-key"
}
