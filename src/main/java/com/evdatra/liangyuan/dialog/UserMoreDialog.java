/*
 * Configures a ConfirmDialog entirely in the constructor. The ok button's label and action depend
 * on blockStatus, and the cancel button opens the report screen for userId.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.ui.message.activity.UserReportActivity;

/**
 * More about the peer: block or unblock (status 0: not blocked yet), or report.
 */
public class UserMoreDialog extends ConfirmDialog {

    public interface OnBlockClickListener {
        void onClickBlock(int status);
    }

    public UserMoreDialog(@NonNull Context context, int blockStatus, OnBlockClickListener listener, int userId) {
        super(context, "更多");
        // Status 0 gives the block label; any other value, such as 1, gives the unblock label.
        setOkText(blockStatus == 0 ? "拉黑" : "取消拉黑");
        setCancelText("举报");
        setOnSureListener(() -> {
            dismiss();
            // The listener gets the status captured at construction, not a toggled one. The dialog
            // is dismissed first.
            listener.onClickBlock(blockStatus);
        });
        setOnCancelListener(() -> {
            dismiss();
            context.startActivity(new Intent(context, UserReportActivity.class).putExtra("userId", userId));
        });
    }
}
