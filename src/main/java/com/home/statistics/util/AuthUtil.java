/*
 * Builds an authorization token by RSA-encrypting the decimal text of the shared static authTime
 * with an embedded public key and Base64-encoding the ciphertext. setAuthTime has to run before
 * getAuthToken, or the encrypted text is "0".
 */
package com.home.statistics.util;

import java.net.URLEncoder;
import java.security.interfaces.RSAPublicKey;

public class AuthUtil {
    public static String AUTO_TIME_NAME = "AUTO_TIME_NAME";
    //请求时间
    private static long authTime = 0;

    /**
     * 获取授权验证Token
     * @param needEncode 是否需要转码
     * @return
     * @throws Exception
     */
    public static String getAuthToken(boolean needEncode) throws Exception {
        //时间戳处理
        String effectTimeString = authTime+"";

        //内置公钥
        String publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXvGvyFmeX6i64gMoWmJS493bHZq8UUHA4V+Klb8xMKf4eLrGvoNWTKQZeaqcwAg7AtlieX2V65oaSxx7Lx8Uz+dKbbAFjh3Q6JAmM7T8OWg/ph9j+s9Peky1L6LftyTuOXoSFQIFNmHwBFOS/OEYznadE1Wr5IhlfHCRGrnsVFwIDAQAB";
        RSAPublicKey rsaPublicKey = RSAUtil.loadPublicKeyByStr(publicKeyString);

        //加密验证码
        byte[] result = RSAUtil.encrypt(rsaPublicKey,effectTimeString.getBytes());
        // Base64.DEFAULT wraps output with line breaks and can emit '+', '/' and '='; URL encoding
        // turns these into percent escapes so the token can go into a query string.
        String txt = android.util.Base64.encodeToString(result, android.util.Base64.DEFAULT);
        if(needEncode){
            txt = URLEncoder.encode(txt, "utf-8");
        }
        return txt;
    }

    public static long getAuthTime() {
        return authTime;
    }

    public static void setAuthTime(long authTime) {
        AuthUtil.authTime = authTime;
    }
}
