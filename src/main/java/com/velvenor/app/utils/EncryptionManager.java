/*
 * Reverses a two-layer encoding: the input is Base64 of AES-CBC ciphertext whose plaintext is
 * itself Base64 text. decrypt undoes both layers using one key and IV held in static fields.
 */
package com.velvenor.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionManager {
    private static final String ENCRYPTION_KEY = "12345678901234567890123456789012"; // 32 chars, AES-256
    private static final String ENCRYPTION_IV = "0000000000000000"; // Must be 16 chars
    private static final AlgorithmParameterSpec iv = new IvParameterSpec(ENCRYPTION_IV.getBytes(StandardCharsets.UTF_8));
    private static final Key secretKey = new SecretKeySpec(ENCRYPTION_KEY.getBytes(), "AES");

    public static String decrypt(String encrypted) {
        try {
            // A new Cipher is made on each call because Cipher objects carry state and are not
            // thread-safe.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            byte[] decodedBytes = Base64.decode(encrypted, Base64.DEFAULT);
            // Decrypted bytes become a String in the platform default charset, not explicitly
            // UTF-8.
            String deobfuscatedString = new String(cipher.doFinal(decodedBytes));

            byte[] decodedStringBytes = Base64.decode(deobfuscatedString.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            return new String(decodedStringBytes);
        } catch (Exception e) {
            // Checked exceptions such as BadPaddingException for wrong input are rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }
}
