package com.cylerix.olo.data.network.util

object StringUtils {

    /**
     * Two lowercase hex digits per byte, most significant first, e.g. [0x0f, 0xa0] gives "0fa0".
     */
    fun toHexString(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (byte in bytes) {
            builder.append(HEX_DIGITS[(byte.toInt() shr 4) and 0x0f])
            builder.append(HEX_DIGITS[byte.toInt() and 0x0f])
        }
        return builder.toString()
    }

    private const val HEX_DIGITS = "0123456789abcdef"
}
