package com.brivonex.basenet.utils

import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import com.brivonex.utils.net.RSAUtil as KeyRSAUtil

/**
 * RSA with the server's public keys, plus the random AES keys of encrypted requests. Key loading
 * and encryption are those of com.brivonex.utils.net.RSAUtil.
 */
object RSAUtil {

    private const val RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    /** A random key of letters and digits, e.g. 16 characters for an AES-128 request key. */
    @JvmStatic
    fun getRandomString(length: Int): String {
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            sb.append(RANDOM_CHARS[random.nextInt(RANDOM_CHARS.length)])
        }
        return sb.toString()
    }

    @JvmStatic
    fun loadPublicKeyByStr(publicKeyStr: String): RSAPublicKey {
        return KeyRSAUtil.instance.loadPublicKeyByStr(publicKeyStr)
    }

    @JvmStatic
    fun encryptByPublicKey(data: String, publicKey: RSAPublicKey): String {
        return KeyRSAUtil.instance.encryptByPublicKey(data, publicKey)
    }

    /** A password as the server takes it: RSA-encrypted with the password key, Base64 text. */
    @JvmStatic
    fun getAuthorizationPwd(password: String): String {
        val util = KeyRSAUtil.instance
        return util.encryptByPublicKey(password, util.loadPublicKeyByStr(util.RSA_PUBLIC))
    }
}
