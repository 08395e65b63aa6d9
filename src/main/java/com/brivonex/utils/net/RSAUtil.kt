/*
 * Parses a Base64 X.509 public key string into an RSAPublicKey and uses it to encrypt text into
 * Base64. Callers take the shared instance, pass RSA_PUBLIC to loadPublicKeyByStr, then give the
 * key to encryptByPublicKey. No state is kept between calls.
 */
package com.brivonex.utils.net

import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RSAUtil {

    companion object {
        val instance: RSAUtil = Holder.holder
    }

    // Lazily-initialised singleton holder
    object Holder {
        val holder = RSAUtil()
    }

    /**
     * Base64 DER X.509 public key, which must go through loadPublicKeyByStr before use.
     */
    @JvmField
    val RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDZGU9iJoHWgNL48EdgXNa2M5365H0kjOozVS/qq9dFGQN+YLsNxH4rvtQg6U33KhOZdcQxNLiha6t8t24JPS6j/BbLNRCMPtSQiDJRa/XJI5KOgrmf/GJdCyQZ7UI8Iq+fAQ8lMBNGMEQugFCJbiIuaFnJ1UQtlvFgW1B3DxGnbwIDAQAB"
    /**
     * 公钥加密过程
     * @param data        原文
     * @param publicKey   公钥
     */
    fun encryptByPublicKey(data: String, publicKey: RSAPublicKey): String {
        // PKCS#1 v1.5 padding limits the plaintext to the key's byte length minus 11, and longer
        // data makes doFinal throw.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // The text is encoded as UTF-8 before encryption, and NO_WRAP keeps the Base64 output on
        // one line.
        return String(Base64.encode(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP), Charset.defaultCharset())
    }
    /**
     * 根据base64 字符串转换公钥
     */
    fun loadPublicKeyByStr (publicKeyStr: String): RSAPublicKey {
        try {
            val  buffer = Base64.decode(publicKeyStr, Base64.NO_WRAP)
            val  keyFactory  = KeyFactory.getInstance ("RSA")
            val  keySpec  = X509EncodedKeySpec(buffer)
            return  keyFactory.generatePublic(keySpec) as RSAPublicKey
        } catch (e: NoSuchAlgorithmException) {
            throw  Exception ("无此算法")
        } catch (e: InvalidKeySpecException) {
            throw  Exception ("公钥非法")
        } catch (e: NullPointerException) {
            throw  Exception ("z")
        }
    }
}
