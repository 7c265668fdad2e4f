package com.alrevio.taxi.driver.app.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description 加密工具
 */
public class AESUtil {

    /**
     * AES加密(CFB模式)
     * @param IV 加密向量
     * @param secertStr 秘钥
     * @param params 需加密的数据
     * @return 加密后的数据
     * @throws Exception 加密失败
     */
    public static byte[] encrypt(String IV, String secertStr, byte[] params) throws Exception {
        // Key and IV come from the platform default charset; the key must be 16, 24 or 32 bytes
        // and the IV 16 bytes, or init throws.
        SecretKeySpec secertKey = new SecretKeySpec(secertStr.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secertKey, new IvParameterSpec(IV.getBytes()));

        return cipher.doFinal(params);
    }
}
