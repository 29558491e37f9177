/* Stand-in for XPopup's CenterPopupView (see com.lxj.xpopup.XPopup): a popup in the middle of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    /** The content sits in the middle of the popup's window, however wide that is. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ((LayoutParams) child.getLayoutParams()).gravity = Gravity.CENTER;
    }
}
