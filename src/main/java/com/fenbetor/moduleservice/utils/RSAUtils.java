/*
 * Encrypts strings with an embedded X.509 public key and decrypts Base64Utils-encoded ciphertext
 * with an embedded PKCS#8 private key, both using RSA with PKCS#1 v1.5 padding. Each call rebuilds
 * its key from the string constant through KeyFactory, so no key state is kept between calls, and
 * any exception is printed and returned as null.
 */
package com.fenbetor.moduleservice.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    private static final String RSA = "RSA";
    public static final String privateKeyStr = "YOUR_RSA_PRIVATE_KEY";
    public static final String publicKeyStr = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCharxOoST5FIX4DdYyXafBJk8NHOAM5hehMtgyjzhYluYluggMLlD0ukXf5Uzr8WTxrHBZ3Ubfbsb4krx5VdDdLAIzN1Yt7JpvfefxbF1Hsw5o0wRQiZsTKThMgDQc7t9FbMnCuH1xSxwPyEWA9CkGKU7z1TMjE3MPUYbZaTnH3QIDAQAB";
    /**
     * Encrypts the string's bytes in one doFinal block, so input longer than the key's modulus
     * length minus 11 bytes fails and yields null; the ciphertext comes back encoded by
     * Base64Utils.
     */
    public static String encryptByPublicKey(String data){
        String result = null;
        try {
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64Utils.decode(publicKeyStr));
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptedData = cipher.doFinal(data.getBytes());
            result = Base64Utils.encode(encryptedData);
        } catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    public static String decryptByPrivateKey(String data){
        String result = null;
        try{
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64Utils.decode(privateKeyStr));
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            PrivateKey privateKey=keyFactory.generatePrivate(pkcs8KeySpec);

            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // Expects text from encryptByPublicKey that decodes to a single RSA block; the
            // recovered bytes are read as UTF-8.
            byte[] decryptedData = cipher.doFinal(Base64Utils.decode(data));
            result = new String(decryptedData, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
