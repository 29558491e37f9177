/*
 * Shows short toasts from text or a string resource id.
 */
package com.evdatra.liangyuan.utils;

import android.widget.Toast;

import com.evdatra.liangyuan.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        // The application context lets the toast outlive the activity that asked.
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int res) {
        showToast(MyApplication.getInstance().getString(res));
    }
}
