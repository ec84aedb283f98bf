package com.fenbetor.moduleservice.utils;

import android.util.Base64;

/**
 * Standard Base64 (RFC 4648 alphabet) without line breaks.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Whitespace and line breaks in the input are ignored; malformed input throws
     * IllegalArgumentException.
     */
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
