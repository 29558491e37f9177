package com.evdatra.liangyuan.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Offers a free call coupon for the video call: OK uses it (choice 0), the other button pays (1).
 */
public class CallNoteDialog extends ConfirmDialog {

    public interface OnChoiceListener {
        void onSelect(int pos);
    }

    public CallNoteDialog(@NonNull Context context) {
        super(context, "温馨提示");
        setShowHint("您有免费视频通话券，是否使用？");
        setOkText("使用通话券");
        setCancelText("直接通话");
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        setOnSureListener(() -> {
            listener.onSelect(0);
            dismiss();
        });
        setOnCancelListener(() -> {
            listener.onSelect(1);
            dismiss();
        });
    }
}
