/*
 * Shows the tip text of a ChatAccostBean in the accost layout, with an OK button that only closes
 * the dialog.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.base.ChatAccostBean;

/**
 * Tells the user why the server turned a greeting down.
 */
public class AccostDialog extends BaseDialog {

    private final ChatAccostBean accostBean;

    public AccostDialog(@NonNull Context context, ChatAccostBean accostBean, int userId, int type) {
        super(context);
        this.accostBean = accostBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accost;
    }

    @Override
    protected void initView() {
        // With a null bean, tv_hint keeps whatever text the layout gives it.
        if (accostBean != null) {
            ((TextView) findViewById(R.id.tv_hint)).setText(accostBean.getTip());
        }
        // Dismissal is the only action here; nothing is sent back to the caller.
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
