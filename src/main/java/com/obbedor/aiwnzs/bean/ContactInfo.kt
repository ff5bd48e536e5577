/*
 * Immutable value pairing an id and a Long with a package name.
 */
package com.obbedor.aiwnzs.bean

data class ContactInfo(
    val id: Int,
    val contactInfo: Long,
    val packageName: String
)
