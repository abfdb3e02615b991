/*
 * Checks two decryption paths: EncryptionManager.decrypt against a reply built here as Base64 of
 * the JSON, AES-CBC encrypted and Base64 encoded again, and AesHexCipher round-tripping accented
 * text through its hex form.
 */
package com.velvenor.app.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptionManagerTest {
    @Test
    fun decryptReversesTheServersEncoding() {
        val json = """{"username":"ana","exp_date":"1900000000"}"""
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("12345678901234567890123456789012".toByteArray(), "AES"),
            IvParameterSpec("0000000000000000".toByteArray()))
        val inner = Base64.encode(json.toByteArray(), Base64.NO_WRAP)
        val reply = Base64.encodeToString(cipher.doFinal(inner), Base64.NO_WRAP)

        assertEquals(json, EncryptionManager.decrypt(reply))
    }

    @Test
    fun theAesHexCipherPadsToWholeBlocksOfBytesSoNonAsciiTextEncrypts() {
        val aes = AesHexCipher()
        // In UTF-8, í and à take two bytes each, so these 15 characters make 17 bytes, and the
        // padding must count bytes, not characters.
        val text = "Notícias às 20h"
        assertEquals(text, String(aes.decrypt(aes.bytesToHex(aes.encrypt(text)))!!).trimEnd())
    }
}
