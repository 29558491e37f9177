/*
 * Billing stand-in: the payment dialog. Payments can't be made here, so it always answers unpaid:
 * its pay button reports that nothing was paid and closes.
 */
package com.evdatra.liangyuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.evdatra.liangyuan.utils.ToastUtil;

public class PayDialog extends Dialog {

    public PayDialog(Activity activity, int type) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("金币充值");
        Button pay = new Button(getContext());
        pay.setText("支付");
        pay.setOnClickListener(v -> {
            ToastUtil.showToast("支付未完成");
            dismiss();
        });
        setContentView(pay);
    }
}
