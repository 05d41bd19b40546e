/*
 * getVivoSign puts the whole signing string through the private md5 helper, which it also applies
 * to appKey first; it works on a sorted copy and never changes the caller's map.
 */
package demo.sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo下单签名：去掉signature、signMethod和空值，按key排序拼成key=value&...，
 * 再拼上&和appKey的MD5，整体取MD5（小写十六进制）
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys case-sensitively (uppercase before lowercase), and a null key throws
        // NullPointerException here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key.equals("signature") || key.equals("signMethod") || value == null || value.isEmpty()) {
                continue;
            }
            // Every kept pair ends with &, so the last one separates the pairs from the appKey
            // hash; if no pair is kept, the result is md5(md5(appKey)).
            sb.append(key).append('=').append(value).append('&');
        }
        sb.append(md5(appKey));
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a byte as an unsigned value in two digits (-1 becomes ff), so the 16
                // digest bytes give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run;
            // rethrowing unchecked keeps callers free of a throws clause.
            throw new IllegalStateException(e);
        }
    }
}
