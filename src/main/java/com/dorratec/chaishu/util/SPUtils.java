package com.dorratec.chaishu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读取工具，与 CommonUtils 共用同一个配置文件。
 */
public class SPUtils {

    /**
     * The one preferences file of the app. CommonUtils writes and reads the same file, so a key
     * written by CommonUtils.put is seen here and the other way round.
     */
    static final String FILE_NAME = "ai_chai_shu_config";

    static SharedPreferences getPreferences(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads key with the type of defaultObject (String, Integer, Boolean, Float or Long; anything
     * else is read as a String). A missing key gives defaultObject back.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getPreferences(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
