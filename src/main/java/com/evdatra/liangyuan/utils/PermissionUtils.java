package com.evdatra.liangyuan.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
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

    /** As above; the reason is shown first when the permissions still have to be asked for. */
    public static void checkVideoPermission(FragmentActivity activity, Consumer<Boolean> consumer, String reason) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast(reason);
        }
        checkVideoPermission(activity, consumer);
    }

    public static void checkSoundPermission(FragmentActivity activity, Consumer<Boolean> consumer) {
        new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).subscribe(consumer);
    }
}
