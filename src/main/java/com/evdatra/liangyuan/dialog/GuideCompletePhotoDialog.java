/*
 * A notice asking a host to upload photos. Its button opens profile editing through
 * UserEditInfoActivity.toActivity, then closes the dialog.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.view.View;

import com.evdatra.liangyuan.ui.home.UserEditInfoActivity;

import androidx.annotation.NonNull;

/**
 * Asks a host to add photos; its button opens profile editing.
 */
public class GuideCompletePhotoDialog extends NoticeDialog {

    public GuideCompletePhotoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        showTexts("完善相册", "上传照片后可获得更多推荐", "去上传");
    }

    @Override
    protected void onButton(View button) {
        UserEditInfoActivity.toActivity(mContext);
        // Closing through dismiss also fires NoticeDialog's close listener.
        dismiss();
    }
}
