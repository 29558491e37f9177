/*
 * Prompt dialog whose publish button opens UserEditInfoActivity and whose close button only
 * dismisses. Every dismissal goes through the overridden dismiss, whether it comes from either
 * button or from another caller, and that override then notifies an optional DismissListener.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.ui.home.UserEditInfoActivity;
import com.evdatra.liangyuan.utils.ClickUtils;

public class GuideUploadVideoCoverDialog extends BaseDialog {

    public GuideUploadVideoCoverDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_upload_video_cover;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.iv_del,R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_publish:
                // Publishing goes ahead only when ClickUtils.isFastClick() returns true; otherwise
                // the click is dropped and the dialog stays open.
                if(!ClickUtils.isFastClick()){
                    return;
                }
                /**
                 * 去完善资料
                 */
                UserEditInfoActivity.toActivity(mContext);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after super.dismiss, so the dialog is already closed when it is
        // notified.
        super.dismiss();
        if(closeListener != null){
            closeListener.onDismiss();
        }
    }

    /**
     * Optional; when it is null, dismiss just closes the dialog.
     */
    private DialogListeners.DismissListener closeListener;

    public DialogListeners.DismissListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(DialogListeners.DismissListener closeListener) {
        this.closeListener = closeListener;
    }
}
