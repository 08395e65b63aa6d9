/*
 * Round-trips the request encryption helpers. A random 16-character alphanumeric key from RSAUtil
 * encrypts a JSON body through EncryptUtil, and AESUtil decrypts it back with the same key.
 * AESUtil returns null for a key that is too short. RSA output made with a freshly generated
 * public key opens with the matching private key under PKCS#1 padding. The last test checks block
 * sizes for keys held inside RSAUtil and EncryptUtil without decrypting anything.
 */
package com.brivonex.basenet.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * The request encryption scheme: a random 16-character AES key encrypts the JSON body (and the
 * reply), and the AES key / passwords travel RSA-encrypted with the server's public key.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptRoundTripTest {

    @Test
    public void encryptedBodyDecryptsWithTheSameKey() throws Exception {
        String key = RSAUtil.getRandomString(16);
        assertEquals(16, key.length());
        // Exactly 16 characters, letters and digits only.
        assertTrue(key.matches("[A-Za-z0-9]{16}"));

        String json = "{\"name\":\"张医生\",\"age\":\"40\"}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // encryptBodyJson returns a new body. Writing it into an okio Buffer yields the ciphertext
        // bytes, which AESUtil.Decrypt takes together with the same key.
        RequestBody encrypted = EncryptUtil.Companion.get().encryptBodyJson(body, key);
        Buffer buffer = new Buffer();
        encrypted.writeTo(buffer);
        byte[] cipherBytes = buffer.readByteArray();

        assertNotEquals(json, new String(cipherBytes, StandardCharsets.UTF_8));
        assertEquals(json, AESUtil.Decrypt(cipherBytes, key));
        // The encrypted body keeps the original application/json content type.
        assertEquals(body.contentType(), encrypted.contentType());
    }

    @Test
    public void aesNeedsASixteenCharacterKey() {
        // A 5-character key makes Encrypt return null rather than throw.
        assertNull(AESUtil.Encrypt("text", "short"));
        String cipher = AESUtil.Encrypt("处方", "0123456789abcdef");
        // Encrypt returns a String, and Decrypt takes bytes, so the cipher text is passed as its
        // UTF-8 bytes, the same form as the body read above.
        assertEquals("处方", AESUtil.Decrypt(cipher.getBytes(StandardCharsets.UTF_8), "0123456789abcdef"));
    }

    @Test
    public void rsaEncryptionOpensWithTheMatchingPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key gives 128-byte RSA blocks, the size checked in the next test.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // loadPublicKeyByStr takes the encoded public key as Base64 without line breaks.
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);

        String sent = RSAUtil.encryptByPublicKey("aesKey0123456789", RSAUtil.loadPublicKeyByStr(publicKey));

        // Decrypting with RSA/ECB/PKCS1Padding shows that encryptByPublicKey's output is
        // PKCS#1-padded and Base64-encoded with NO_WRAP.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        byte[] plain = cipher.doFinal(Base64.decode(sent, Base64.NO_WRAP));
        assertEquals("aesKey0123456789", new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    public void passwordsAndRequestKeysAreRsaBlocksOfTheServerKeys() {
        String first = RSAUtil.getAuthorizationPwd("123456");
        String second = RSAUtil.getAuthorizationPwd("123456");
        // one 1024-bit RSA block, with random padding each time
        assertEquals(128, Base64.decode(first, Base64.NO_WRAP).length);
        // The same password encrypts differently each time because PKCS#1 v1.5 padding is random.
        assertNotEquals(first, second);

        // The authorization value for a 16-character AES key is also a single 128-byte block.
        String header = EncryptUtil.Companion.get().getAuthorization("0123456789abcdef");
        assertEquals(128, Base64.decode(header, Base64.NO_WRAP).length);
    }
}
