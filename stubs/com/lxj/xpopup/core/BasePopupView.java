/*
 * Stand-in for XPopup's BasePopupView (see com.lxj.xpopup.XPopup): the popup is shown in a Dialog
 * window. The first show inflates the content and runs onCreate; each show then runs onShow, each
 * dismiss onDismiss.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    private Dialog dialog;
    private View implView;
    private boolean dismissOnTouchOutside = true;
    private boolean clickThrough;
    private boolean enableDrag = true;
    private PopupAnimation popupAnimation;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setOptions(boolean clickThrough, boolean enableDrag, boolean dismissOnTouchOutside, PopupAnimation popupAnimation) {
        this.clickThrough = clickThrough;
        this.enableDrag = enableDrag;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.popupAnimation = popupAnimation;
    }

    protected abstract int getImplLayoutId();

    /** The widest the popup may be, in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * No show or dismiss animation plays in this stub, so onShow runs as soon as the dialog is
     * shown, while XPopup calls it only once its show animation ends.
     */
    public BasePopupView show() {
        if (dialog == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismiss());
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(getMaxWidth() > 0 ? getMaxWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            onCreate();
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
