/*
 * Encrypts only: each call draws a fresh IV, derives the key, encrypts, puts the IV in front of
 * the cipher text and hex-encodes the whole. A reader takes the first 32 hex characters as the IV.
 */
package com.fenbetor.moduleservice.utils;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a random IV. The key string's UTF-8 bytes are zero-padded (or cut) to
 * 16, 24 or 32 bytes, so any key string works. The result is lower-case hex of IV + cipher text,
 * which can go into a URL unescaped.
 */
public class AesUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private static AesUtil instance;
    private final SecureRandom random = new SecureRandom();

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized AesUtil getInstance() {
        if (instance == null) {
            instance = new AesUtil();
        }
        return instance;
    }

    public String encryptToStr(String data, String key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV per call makes equal inputs give different outputs.
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(data.getBytes(UTF_8));

        // Example: 5 bytes of data pad to 16 bytes of cipher text, giving 32 bytes in all and 64
        // hex characters.
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return toHex(out);
    }

    private static SecretKeySpec keySpec(String key) {
        byte[] raw = key.getBytes(UTF_8);
        // Example: a 20-byte key pads to 24 bytes (AES-192), and a 40-byte key is cut to 32.
        int length = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        return new SecretKeySpec(Arrays.copyOf(raw, length), "AES");
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first; masking after the shift drops the sign bits, so byte 0xA5 gives
            // 'a' then '5'.
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
            chars[i * 2 + 1] = HEX[bytes[i] & 0xf];
        }
        return new String(chars);
    }
}
