package com.example.module.tongkuan.utils

import java.security.SecureRandom

object GeneratorUtil {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /**
     * A random string of [length] letters and digits (the request nonce).
     */
    fun randomSequence(length: Int): String =
        (1..length).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
}
