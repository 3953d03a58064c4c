package com.minezo.box.opener.util

import java.security.MessageDigest

object MD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, 32 characters.
     */
    fun digest(content: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(content.toByteArray(Charsets.UTF_8))
        // Negative bytes print as two hex digits, -1 as "ff"; 0x0a pads to "0a".
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
