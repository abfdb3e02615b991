/*
 * Encrypts text and decrypts hex strings with AES in CBC mode, using a fixed key and IV held by
 * each instance. One Cipher is shared by encrypt and decrypt and re-initialized on every call.
 * Because the cipher adds no padding, encrypt first pads the text with spaces to whole 16-byte
 * blocks. decrypt returns the raw bytes with those spaces still in place, and hexToBytes and
 * bytesToHex convert between bytes and lowercase hex text.
 */
package com.velvenor.app.utils

import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import okhttp3.internal.and

class AesHexCipher{

    private val iv = "765c21fba9843ed0"
    private val ivspec = IvParameterSpec(iv.toByteArray())
    private val SecretKey = "YOUR_AES_KEY_16B"
    private val keyspec = SecretKeySpec(SecretKey.toByteArray(), "AES")

    private var cipher: Cipher? = null

    companion object {
        fun hexToBytes(str: String?): ByteArray? {
            if (str == null) {
                return null
            } else if (str.length < 2) {
                return null
            } else {
                // An odd length drops the last character, and a non-hex pair throws
                // NumberFormatException; e.g. "0aff" gives the bytes 10 and -1.
                val len = str.length / 2
                val buffer = ByteArray(len)

                for (i in 0 until len) {
                    buffer[i] = str.substring(i * 2, i * 2 + 2).toInt(16).toByte()
                }

                return buffer
            }
        }

        // Pads with spaces to a multiple of 16 bytes of UTF-8, as the cipher uses no padding
        private fun padString(source: String): String {
            var newSource = source
            val paddingChar = ' '
            val size = 16
            // Text already on a block boundary still gets a full 16 spaces: 5 bytes gets 11
            // spaces, and 16 bytes gets 16.
            val x = size - newSource.toByteArray().size % size

            for (i in 0 until x) {
                newSource += paddingChar
            }

            return newSource
        }
    }

    init {
        try {
            // If no provider offers this transformation, cipher stays null, and every later
            // encrypt or decrypt fails inside its try with its prefixed message.
            cipher = Cipher.getInstance("AES/CBC/NoPadding")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }
    }

    @Throws(Exception::class)
    fun encrypt(text: String?): ByteArray? {
        if (text.isNullOrEmpty()) {
            throw Exception("Empty string")
        }

        var encrypted: ByteArray

        try {
            cipher!!.init(Cipher.ENCRYPT_MODE, keyspec, ivspec)
            encrypted = cipher!!.doFinal(padString(text).toByteArray())
        } catch (e: Exception) {
            throw Exception("[encrypt] " + e.message)
        }

        return encrypted
    }

    @Throws(Exception::class)
    fun decrypt(code: String?): ByteArray? {
        if (code.isNullOrEmpty()) {
            throw Exception("Empty string")
        }

        var decrypted: ByteArray

        try {
            cipher!!.init(Cipher.DECRYPT_MODE, keyspec, ivspec)
            decrypted = cipher!!.doFinal(hexToBytes(code))
        } catch (e: Exception) {
            throw Exception("[decrypt] " + e.message)
        }

        return decrypted
    }

    fun bytesToHex(data: ByteArray?): String? {
        if (data == null) {
            return ""
        } else {
            val len = data.size
            var str = ""

            for (i in 0 until len) {
                // Masking to 0..255 and adding a leading zero keeps two digits per byte, e.g. -1
                // gives "ff" and 10 gives "0a".
                str += if ((data[i] and 255) < 16) "0" + Integer.toHexString(
                    data[i] and 255
                ) else Integer.toHexString(data[i] and 255)
            }

            return str
        }
    }
}
