package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.evdatra.liangyuan.R;

/**
 * Base of the app's dialogs: sets the layout that getLayoutId names, binds the ButterKnife views of
 * the subclass, then runs initView and bindContent. Type 1 sits at the bottom, others in the middle;
 * width is in pixels.
 */
public abstract class BaseDialog extends android.app.Dialog {

    protected Context mContext;
    protected Context context;
    private final int type;
    private final int width;

    public BaseDialog(@NonNull Context context) {
        this(context, 0, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BaseDialog(@NonNull Context context, int type, int width) {
        super(context, R.style.BaseDialog);
        this.mContext = context;
        this.context = context;
        this.type = type;
        this.width = width;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.gravity = type == 1 ? Gravity.BOTTOM : Gravity.CENTER;
        getWindow().setAttributes(params);
        initView();
        bindContent();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void bindContent() {
    }
}
