/*
 * Keeps the signed-in user's identity as four SharedPreferences strings filled from a UserEntity.
 * Login state is derived from the stored name together with TokenCache's web token.
 */
package com.fenbetor.moduleservice.cache;

import android.text.TextUtils;

import com.fenbetor.moduleservice.utils.SharedPreferencesUtil;
import com.fenbetor.moduleservice.entity.UserEntity;

public class UserCache {

    private static final String AAC003_KEY = "aac003_key";
    private static final String AAC002_KEY = "aac002_key";
    private static final String AAC001_KEY = "aac001_key";
    private static final String USERID_KEY = "userID_key";

    public static void save(UserEntity userEntity) {
        // Each getter of userEntity is written straight to its own key; a null userEntity throws
        // at the first call.
        saveAac002(userEntity.getIdcard());//用户身份证号
        saveAac003(userEntity.getName());//用户姓名
        saveAac001(userEntity.getId());//用户主体ID
        saveUserID(userEntity.getUserId());//用户UserID

    }

    public static void clear() {
        // Clearing overwrites the four fields with whatever a new UserEntity returns and sets the
        // web token to "", so isLogin reports false afterwards.
        save(new UserEntity());
        TokenCache.saveTokenWeb("");
    }

    public static void saveAac003(String value) {
        SharedPreferencesUtil.getInstance().setString(AAC003_KEY, value);
    }

    /**
     * 用户姓名
     */
    public static String getAac003() {
        return SharedPreferencesUtil.getInstance().getString(AAC003_KEY);
    }

    public static void saveAac002(String value) {
        SharedPreferencesUtil.getInstance().setString(AAC002_KEY, value);
    }

    /**
     * 用户身份证号
     */
    public static String getAac002() {
        return SharedPreferencesUtil.getInstance().getString(AAC002_KEY);
    }

    public static void saveAac001(String value) {
        SharedPreferencesUtil.getInstance().setString(AAC001_KEY, value);
    }

    /**
     * 用户的主体ID
     */
    public static String getAac001() {
        return SharedPreferencesUtil.getInstance().getString(AAC001_KEY);
    }

    public static void saveUserID(String value) {
        SharedPreferencesUtil.getInstance().setString(USERID_KEY, value);
    }

    public static String getUserID() {
        return SharedPreferencesUtil.getInstance().getString(USERID_KEY);
    }

    public static boolean isLogin(){
        // Both the name and the web token must be non-empty; the other stored fields and getToken
        // play no part here.
        if(TextUtils.isEmpty(getAac003())|| TextUtils.isEmpty(TokenCache.getTokenWeb())){
            return false;
        }
        return true;
    }
}
