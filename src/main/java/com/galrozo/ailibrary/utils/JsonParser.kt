package com.galrozo.ailibrary.utils

import com.google.gson.Gson

/**
 * One shared Gson instance turns objects into JSON and turns JSON back into a given class.
 */
object JsonParser {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)
}
