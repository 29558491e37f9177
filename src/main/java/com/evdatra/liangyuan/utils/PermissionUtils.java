package com.evdatra.liangyuan.utils;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Asks for the permissions a call needs; the consumer gets true when all are granted.
 */
public class PermissionUtils {

    public static void checkVideoPermission(FragmentActivity activity, Consumer<Boolean> consumer) {
        new RxPermissions(activity).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(consumer);
    }

    public static void checkSoundPermission(FragmentActivity activity, Consumer<Boolean> consumer) {
        new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).subscribe(consumer);
    }
}
