/*
 * Turns strings into DES/CBC ciphertext encoded as Base64 text, and into lowercase hex MD5
 * digests. encrypt delegates to encryptWithKey with a fixed key, and encryptWithKey uses the same
 * key bytes both as the DES key and as the CBC initialization vector, so the same message and key
 * always give the same output.
 */
package com.talritix.library.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * @useful encrypt content
 */

public class CryptoUtil {

    @SuppressLint("TrulyRandom")
    public static final String encrypt(String message) {
        return encryptWithKey(message, "CHANGEME");
    }

    @SuppressLint("TrulyRandom")
    public static final String encryptWithKey(String message, String key) {
        try {
            // Because these same bytes also become the IV, which DES/CBC needs to be 8 bytes long,
            // the key must encode to exactly 8 bytes in the default charset; any other length
            // fails and surfaces as the IllegalStateException below.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(key.getBytes()));

            byte[] encryptedData = cipher.doFinal((message.getBytes()));

            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    /**
     * encode with MD5
     * @param input
     * @return
     */
    public static String md5(String input) {
        // Stays null and is returned as null when MD5 or UTF-8 is unavailable, so callers must
        // handle a null result.
        String md5 = null;
        byte[] digestBytes = null;

        try {
            digestBytes = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

            return md5;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            return md5;
        }
        // Create Hex String
        StringBuilder hexString = new StringBuilder(digestBytes.length * 2);
        for (byte aMessageDigest : digestBytes) {
            // Each of the 16 digest bytes becomes two hex digits; without this padding a byte such
            // as 0x0a would print as "a" and shorten the 32-character result.
            if ((aMessageDigest & 0xFF) < 0x10)
                hexString.append("0");
            hexString.append(Integer.toHexString(aMessageDigest & 0xFF));
        }

        return hexString.toString();
    }

}
