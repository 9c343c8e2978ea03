/*
 * Decrypts a string made of three Base64 parts separated by ']': the salt, the IV and the
 * ciphertext. A 256-bit AES key is derived from a fixed password and the salt with PBKDF2 using
 * HMAC-SHA1 over 1000 iterations. The ciphertext is then decrypted with the transformation from
 * cipherTransformation() and decoded as UTF-8. A wrong part count, or a security or encoding
 * exception, yields null instead of throwing.
 */
package app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
    static {
        new SecureRandom();
    }

    public static String decrypt(String encrypted64) {
        String[] components = encrypted64.split("]");
        // For example, "a]b]c" splits into three parts and goes on, while "a]b" returns null.
        if (components.length != 3) return null;
        //Components
        byte[] salt = android.util.Base64.decode(components[0], android.util.Base64.NO_WRAP);
        byte[] iv = android.util.Base64.decode(components[1], android.util.Base64.NO_WRAP);
        byte[] cipherText = android.util.Base64.decode(components[2], android.util.Base64.NO_WRAP);
        //Generate key
        SecretKeySpec secretKey = null;
        try {
            String password = "PBKDF2_PASSWORD_PLACEHOLDER";
            int iterationCount = 1000;
            int keyLength = 256;
            char[] chars = (char[]) password.toCharArray();
            PBEKeySpec keySpec = new PBEKeySpec(chars, salt, iterationCount, keyLength);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
            secretKey = new SecretKeySpec(keyBytes, "AES");
        } catch (GeneralSecurityException e) {
            e.toString();
        }
        //Decrypt cipher text
        try {
            Cipher cipher = Cipher.getInstance(cipherTransformation());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] plainText = cipher.doFinal((byte[]) cipherText);
            return new String(plainText, "UTF-8");
        } catch (GeneralSecurityException e1) {
            e1.toString();
        } catch (UnsupportedEncodingException e2) {
            e2.toString();
        }
        return null;
    }

    public static String cipherTransformation() {
        // Builds the transformation name from space-separated decimal character codes, appending
        // one char per code in order.
        String[] splits = "65 69 83 47 67 66 67 47 80 75 67 83 53 80 97 100 100 105 110 103".split(" ");
        StringBuilder sb = new StringBuilder();
        for (String each : splits) {
            sb.append((char) Integer.parseInt(each));
        }
        return sb.toString();
    }
}
