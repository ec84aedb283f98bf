package com.fenbetor.moduleservice.utils;

import android.text.TextUtils;

public class StrUtils {

    private static String maskChar = "*";

    // 保留首尾各一位，其余以"*"遮盖
    public static String getPwdStr(String str) {
        // Null, empty and one-character strings are returned unchanged.
        if (TextUtils.isEmpty(str) || str.length() < 2) {
            return str;
        }
        if (str.length() == 2) {
            // Two characters keep only the first, so "ab" becomes "a*".
            return str.substring(0, 1) + maskChar;
        }
        String pwdstr = str.substring(0, 1);
        // "abcd" becomes "a**d".
        for (int i = 1; i < str.length() - 1; i++) {
            pwdstr += maskChar;
        }
        pwdstr += str.substring(str.length() - 1);
        return pwdstr;
    }

    /**
     * 前N后M位
     * @param start
     * @param end
     * @param str
     * @return
     */
    public static String getPwdStr(int start, int end, String str) {
        if (TextUtils.isEmpty(str) || str.length() < 2) {
            return str;
        }

        // Strings no longer than start plus end, which would keep every character, fall back to
        // one-character masking. For example, getPwdStr(3, 4, "13812345678") gives "138****5678".
        if (str.length() <= start + end) {
            return getPwdStr(str);
        }

        String pwdstr = str.substring(0, start);
        for (int i = start; i < str.length() - end; i++) {
            pwdstr += maskChar;
        }
        pwdstr += str.substring(str.length() - end);
        return pwdstr;
    }
}
