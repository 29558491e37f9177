package com.evdatra.liangyuan.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;

/**
 * The server's nudge to greet other users; its button closes it.
 */
public class ChatGuideAccostDialog extends BaseDialog {

    public ChatGuideAccostDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_guide_accost;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
