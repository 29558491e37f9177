/*
 * Keeps at most one loading dialog: showing a new one first dismisses the last, and closing
 * dismisses it if still showing and drops the reference.
 */
package com.evdatra.liangyuan.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * One loading dialog at a time, with its text.
 */
public class LoadingDialogUtil {

    private static final LoadingDialogUtil instance = new LoadingDialogUtil();
    private Dialog dialog;

    public static LoadingDialogUtil getInstance() {
        return instance;
    }

    public void showLoadingDialog(Context context, String text) {
        // Closing first keeps an earlier dialog from staying on screen with nothing holding it.
        closeLoadingDialog();
        TextView view = new TextView(context);
        view.setText(text);
        // Padding is in raw pixels, not dp.
        view.setPadding(48, 48, 48, 48);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
    }

    public void closeLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when already dismissed, so neither the dialog nor its context is kept.
        dialog = null;
    }
}
