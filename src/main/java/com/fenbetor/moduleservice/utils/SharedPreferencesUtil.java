/*
 * Wraps the private SharedPreferences file "UserInfo" behind a lazily created singleton, offering
 * typed getters and setters plus fixed key names for user and session data. Setters and clear
 * write with commit, which finishes the write before returning, while remove uses apply, which
 * writes in the background. Getters without a default return "", 0 or 0f for a missing key.
 */
package com.fenbetor.moduleservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbetor.basiclib.base.BaseApplication;

public class SharedPreferencesUtil {
    private static final String SHARED_NAME = "UserInfo";
    private static SharedPreferencesUtil instance;

    private SharedPreferences preferences;


    /**
     * Key names used with this store; getToken reads ACCESS_TOKEN.
     */
    public interface KEY {
        String ACCESS_TOKEN = "accessToken";
        String USERNAME_KEY = "username_key";
        String IDNO_KEY = "idno_key";
        String REALNAME_KEY = "realname_key";
        String MOBILE_PHONE_KEY = "mobile_phone_key";
        String REAL_PERSONAUTH_KEY = "real_personauth_key";
        String HAS_BINDED_ESSC_KEY = "has_binded_essc_key";
        String CITY_CODE = "city_code";
        String CITY_NAME = "city_name";
        String NO_READ_COUNT = "no_read_count";
        String SI_NO = "siNo";
        String ESSC = "ESSC";
        String INSURED_PLACE_VALUE = "insuredPlaceValue";
    }

    public SharedPreferencesUtil(Context context){
        preferences = context.getSharedPreferences(SHARED_NAME,Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context opens the file; later calls return the existing instance and
     * ignore their argument.
     */
    public static SharedPreferencesUtil getInstance(Context context){
        if(instance == null){
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    /**
     * Falls back to the application context from BaseApplication when no instance exists yet, so
     * callers need no context of their own.
     */
    public static SharedPreferencesUtil getInstance(){
        if(instance == null){
            instance = new SharedPreferencesUtil(BaseApplication.getAppContext().getApplicationContext());
        }
        return instance;
    }


    public void setBoolean(String key,boolean value){
        preferences.edit().putBoolean(key,value).commit();
    }

    public boolean getBoolean(String key,boolean defValue){
        return preferences.getBoolean(key,defValue);
    }

    public void setString(String key,String value){
        preferences.edit().putString(key, value).commit();
    }

    public String getString(String key,String defValue){
        return preferences.getString(key,defValue);
    }

    public String getString(String key){
        return preferences.getString(key,"");
    }

    public void setInt(String key,int value){
        preferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key,int defValue){
        return preferences.getInt(key, defValue);
    }

    public int getInt(String key){
        return preferences.getInt(key, 0);
    }

    public void setLong(String key,long value){
        preferences.edit().putLong(key, value).commit();
    }

    public long getLong(String key,long defValue){
        return preferences.getLong(key, defValue);
    }

    public long getLong(String key){
        return preferences.getLong(key, 0);
    }


    /**
     * The Float is unboxed for putFloat, so a null value throws NullPointerException.
     */
    public void setFloat(String key,Float value){
        preferences.edit().putFloat(key, value).commit();
    }

    public float getFloat(String key){
        return preferences.getFloat(key, 0);
    }

    public void clear(){
        preferences.edit().clear().commit();
    }

    public void remove(String key){
        preferences.edit().remove(key).apply();
    }

    /**
     * 获取accessToken
     * @return
     */
    public static String getToken() {
        // Returns "" when no access token has been stored.
        return getInstance().getString(KEY.ACCESS_TOKEN);
    }
}
