/*
 * Prepares encrypted requests. getAuthorization wraps a caller-supplied AES key with an embedded
 * RSA public key. encryptBodyJson reads a request body as text through bodyToString and replaces
 * it with its AES-encrypted form under the same content type. Both swallow exceptions, returning
 * an empty string or null, and the companion object hands out the shared instance through
 * BaseSingleton's creator.
 */
package com.brivonex.basenet.utils

import com.brivonex.utils.singleton.BaseSingleton
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONObject
import java.io.IOException

class EncryptUtil {

    //用RSA公钥加密AES秘钥，失败时返回空串
    fun getAuthorization(aesKey: String): String {
        var s = ""
        try {
            val publicKey = RSAUtil.loadPublicKeyByStr(
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCxRoarpDhcz6eW+EnnMGq9A4/Jui69fh99bLb2JKsJ5KatUpruyBhNYyzfZtU57uRXza5y8kft5zwaj6xJ/4j57NghzDEWIvcf74jhnQmWHrwjwX5PSvww3gOZDVuDmq8+zYByuK2UfAjq/S7CvrnsI0E0kG7KB7w5oHCeyUyJywIDAQAB"
            )
            s = RSAUtil.encryptByPublicKey(aesKey, publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }

    //加密请求实体的body
    @Throws(IOException::class)
    fun encryptBodyJson(body: RequestBody, aesKey: String): RequestBody? {
        // The current time in milliseconds is written in base 32 and stored under the timeStamp
        // key of the rebuilt json object.
        val validForTime = System.currentTimeMillis().toString(32)
        try {
            val json = JSONObject()
            val bodyString = bodyToString(body)
            if (bodyString != null) {
                // Parsing happens before encryption, so a body that is not a JSON object throws
                // here and the method returns null.
                val oldRequestJsonBody = JSONObject(bodyString)
                json.put("timeStamp", validForTime)
                val keys = oldRequestJsonBody.keys()
                while (keys.hasNext()) {
                    val jsonKey = keys.next()
                    val value = oldRequestJsonBody.getString(jsonKey)
                    json.put(jsonKey, value)
                }
            }
            //AES加密
            val encrypt = AESUtil.Encrypt(
                bodyString,
                aesKey
            )
            // If AESUtil returns null, the !! throws, the catch below logs it, and the method
            // returns null instead of a body.
            return RequestBody.create(body.contentType(), encrypt!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    //获取请求实体的body
    fun bodyToString(body: RequestBody?): String? {
        var string: String? = ""
        try {
            val buff = Buffer()
            // A null body yields an empty string, as does an IOException from writeTo, since
            // string keeps its initial value.
            body ?: return ""
            body.writeTo(buff)
            string = buff.readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return string
    }

    companion object :
        BaseSingleton<EncryptUtil>() {
        override fun creator(): EncryptUtil {
            return EncryptUtil()
        }
    }
}
