/*
 * Holds one process-wide mutable value of any type, initially null.
 */
package com.galrozo.ailibrary.utils

object MakeInfoImageHelper {
    var data:Any ?= null
}
