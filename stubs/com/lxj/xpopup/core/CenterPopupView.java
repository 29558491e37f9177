/* Stand-in for XPopup's CenterPopupView (see com.lxj.xpopup.XPopup): a popup in the middle of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        setForegroundGravity(Gravity.CENTER);
    }
}
