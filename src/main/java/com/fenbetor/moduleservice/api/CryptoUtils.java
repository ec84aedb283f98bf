package com.fenbetor.moduleservice.api;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okio.ByteString;

/**
 * Encrypts the JSON request parameters: AES/ECB/PKCS5Padding with a fixed 128-bit key, then
 * Base64. Plain Java (Base64 from okio, which OkHttp brings), so the stub backend decrypts with
 * the same class.
 */
public class CryptoUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final byte[] KEY = "hrssAppParamKey1".getBytes(Charset.forName("UTF-8"));
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static volatile CryptoUtils instance;

    private CryptoUtils() {
    }

    public static CryptoUtils getInstance() {
        if (instance == null) {
            synchronized (CryptoUtils.class) {
                if (instance == null) {
                    instance = new CryptoUtils();
                }
            }
        }
        return instance;
    }

    public String encrypt(String plain) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(UTF_8));
            return ByteString.of(bytes).base64();
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /**
     * Throws IllegalArgumentException when the text is not Base64 or was not made by encrypt.
     */
    public String decrypt(String secret) {
        ByteString bytes = secret == null ? null : ByteString.decodeBase64(secret);
        if (bytes == null) {
            throw new IllegalArgumentException("not Base64");
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes.toByteArray()), UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("decrypt failed", e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher;
    }
}
