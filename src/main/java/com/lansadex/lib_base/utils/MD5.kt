package com.lansadex.lib_base.utils

import java.security.MessageDigest

enum class MD5Type {
    /** The full digest: 32 lowercase hex characters. */
    B32
}

/** This string's MD5 digest (of its UTF-8 bytes) as hex text of the [type]'s length. */
fun String.toMD5(type: MD5Type): String {
    // %02x keeps leading zeros and prints bytes as unsigned: 0x0a gives "0a". The result is always
    // 32 characters.
    val hex = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
    return when (type) {
        MD5Type.B32 -> hex
    }
}
