/*
 * An XPopup center popup for the profile red pack. Its only override returns a layout id, which
 * the library inflates into the popup's centered frame, so all visible content comes from that
 * layout.
 */
package com.evdatra.liangyuan.dialog.pushPop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.rongpush.ImproveInfoBean;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A red pack for improving the profile.
 */
public class RedPackDoTipPop extends CenterPopupView {

    public RedPackDoTipPop(@NonNull Context context, ImproveInfoBean bean) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // Changing this id swaps the whole popup body.
        return R.layout.red_pack_do_tip_pop_layout;
    }
}
