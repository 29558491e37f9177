/*
 * A NoticeDialog whose title and message come from the welfare bean given to the constructor, with
 * a fixed claim label on the button.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import com.evdatra.liangyuan.bean.home.WelfareBean;

import androidx.annotation.NonNull;

/**
 * Shows the welfare gift the server gave.
 */
public class WelfareDialog extends NoticeDialog {

    private final WelfareBean bean;

    public WelfareDialog(@NonNull Context context, WelfareBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        // Title and message are passed on as they are, with no fallback text.
        showTexts(bean.getTitle(), bean.getContent(), "领取");
    }
}
