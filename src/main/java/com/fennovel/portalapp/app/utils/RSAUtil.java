/*
 * Used in two steps: loadPublicKeyByStr turns the key text into an RSAPublicKey, and encrypt uses
 * that key to encrypt one block with PKCS#1 v1.5 padding.
 */
package com.fennovel.portalapp.app.utils;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA public-key encryption with a key given as Base64 X.509 (SubjectPublicKeyInfo) text.
 */
public class RSAUtil {

    /**
     * This mode encrypts a single block, so doFinal rejects input longer than the key length in
     * bytes minus 11; for example, 117 bytes with a 1024-bit key.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) throws Exception {
        byte[] keyBytes = android.util.Base64.decode(publicKeyStr, android.util.Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // generatePublic throws when the decoded bytes are not a valid public-key structure.
        return (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    public static byte[] encrypt(RSAPublicKey publicKey, byte[] plainTextData) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(plainTextData);
    }
}
