package com.brivonex.basenet.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding with a 16-character key (the per-request key RSAUtil.getRandomString
 * makes). Cipher text travels as Base64 text.
 */
object AESUtil {

    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    /** Encrypts UTF-8 text; null when the text or key is missing or the key is not 16 bytes. */
    @JvmStatic
    fun Encrypt(content: String?, key: String?): String? {
        if (content == null || key == null || key.length != 16) {
            return null
        }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        val encrypted = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /** Decrypts Base64 cipher text (as received bytes) back to UTF-8 text. */
    @JvmStatic
    fun Decrypt(content: ByteArray, key: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        val raw = Base64.decode(content, Base64.NO_WRAP)
        return String(cipher.doFinal(raw), Charsets.UTF_8)
    }
}
