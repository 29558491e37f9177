/*
 * An XPopup center popup for the earned profile red pack. It supplies nothing but its layout id,
 * so every view and text it shows is defined in that layout, inflated by the library.
 */
package com.evdatra.liangyuan.dialog.pushPop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.rongpush.ImproveInfoSuccessBean;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A red pack earned by improving the profile.
 */
public class RedPackFinishTipPop extends CenterPopupView {

    public RedPackFinishTipPop(@NonNull Context context, ImproveInfoSuccessBean bean) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The library inflates this layout inside its centered container when the popup is built.
        return R.layout.red_pack_finish_tip_pop_layout;
    }
}
