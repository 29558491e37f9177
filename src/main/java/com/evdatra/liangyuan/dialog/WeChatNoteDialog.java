/*
 * Shows a confirmation dialog with the current closeness value from WeChatLookBean and a note
 * string; its only action, the sure button, dismisses it.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.home.WeChatLookBean;

public class WeChatNoteDialog extends BaseDialog {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    private WeChatLookBean lookBean;
    private String note;

    public WeChatNoteDialog(@NonNull Context context, WeChatLookBean weChatLookBean, String value) {
        super(context);
        lookBean = weChatLookBean;
        note = value;
    }

    @Override
    protected void bindContent() {
        // With no bean, neither text is set, even when a note was passed.
        if (lookBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(lookBean.getClose_value())) {
            // The value is shown as given with a "°C" suffix: "36" becomes "当前亲密值:36°C".
            mTvValue.setText("当前亲密值:" + lookBean.getClose_value() + "°C");
        }
        // An empty or null note leaves the layout's text in place.
        if (!TextUtils.isEmpty(note)) {
            mTvNote.setText(note);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat_note;
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        dismiss();
    }
}
