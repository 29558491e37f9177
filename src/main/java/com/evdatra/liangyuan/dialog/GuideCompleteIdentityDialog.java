/*
 * A notice asking a host to complete her image. Its button opens profile editing through
 * UserEditInfoActivity.toActivity, then closes the dialog.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.view.View;

import com.evdatra.liangyuan.ui.home.UserEditInfoActivity;

import androidx.annotation.NonNull;

/**
 * Asks a host to complete her image; its button opens profile editing.
 */
public class GuideCompleteIdentityDialog extends NoticeDialog {

    public GuideCompleteIdentityDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        showTexts("完善形象", "完善形象后可获得更多推荐", "去完善");
    }

    @Override
    protected void onButton(View button) {
        UserEditInfoActivity.toActivity(mContext);
        // NoticeDialog's dismiss also calls the close listener, if one was set.
        dismiss();
    }
}
