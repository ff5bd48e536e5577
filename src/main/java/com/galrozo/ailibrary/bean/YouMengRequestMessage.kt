/*
 * A Serializable class with no fields, so every instance carries the same content.
 */
package com.galrozo.ailibrary.bean

import java.io.Serializable

class YouMengRequestMessage : Serializable
