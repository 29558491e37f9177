/*
 * Stores small values in its own preferences file, apart from Shareds: put picks the storage type
 * from the value, the getters read back by type, and one instance method decodes the stored
 * agreements from JSON.
 */
package com.evdatra.liangyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.bean.base.httpbean.AgreementBean;
import com.google.gson.Gson;

/**
 * Small values kept in SharedPreferences: booleans as booleans, everything else as its text; null
 * removes the key.
 */
public class SpUtils {

    /**
     * The only instance, for getAgreementBean; all other members are static.
     */
    public static final SpUtils INSTANCE = new SpUtils();

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            sp().edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // Numbers come back as text: put("n", 5) then getString("n", null) gives "5".
            sp().edit().putString(key, value == null ? null : String.valueOf(value)).apply();
        }
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * A key put as a string throws ClassCastException here.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /** The platform's agreements, as stored under "agreement". */
    public AgreementBean getAgreementBean() {
        return new Gson().fromJson(getString("agreement", null), AgreementBean.class);
    }
}
