/*
 * A BaseDialog that shows the WeChat id from the bean given to the constructor, plus a button that
 * only closes it. The bean is read in bindContent, so it must be non-null by then.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.home.WeChatLookBean;

/**
 * Shows the WeChat id that the server gave for another user.
 */
public class WechatDialog extends BaseDialog {

    private final WeChatLookBean lookBean;

    public WechatDialog(@NonNull Context context, WeChatLookBean lookBean) {
        super(context);
        this.lookBean = lookBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat;
    }

    @Override
    protected void bindContent() {
        ((TextView) findViewById(R.id.tv_wechat)).setText("微信号:" + lookBean.getWechat());
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
