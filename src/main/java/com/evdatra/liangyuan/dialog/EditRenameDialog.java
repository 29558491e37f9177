/*
 * Single-field text dialog: it opens the soft keyboard on an EditText, pre-fills it with optional
 * content and hint, and on confirm passes the non-empty text to an OnSureListener, then hides the
 * keyboard and closes. Values given to setContent and setHint before the views are bound are kept
 * in fields and applied in initView, which needs mEdContent already bound.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.util.KeyboardUtils;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.utils.ToastUtil;

public class EditRenameDialog extends BaseDialog  {
    @BindView(R.id.ed_content)
    EditText mEdContent;
    private String content;
    private String hint;

    public EditRenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        KeyboardUtils.showSoftInput(mEdContent);
        // Moving the cursor to the end of the pre-filled text lets the user append or delete
        // straight away.
        if(!TextUtils.isEmpty(content)){
            mEdContent.setText(content);
            mEdContent.setSelection(mEdContent.getText().length());
        }

        if(!TextUtils.isEmpty(hint)){
            mEdContent.setHint(hint);
        }
    }

    public interface OnSureListener {
        void onSure(String wechatOrPhone);
    }

    public OnSureListener sureListener;

    public OnSureListener getOnSureListener() {
        return sureListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_bak_name;
    }

    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                // Empty input shows a toast and returns without dismissing, so the user can keep
                // typing; the listener is only ever called with non-empty text.
                if (mEdContent == null || TextUtils.isEmpty(mEdContent.getText().toString())) {
                    ToastUtil.showToast("请输入内容");
                    return;
                }

                if (sureListener != null) {
                    sureListener.onSure(mEdContent.getText().toString());
                }
                KeyboardUtils.hideSoftInput(mEdContent);
                dismiss();
                break;
        }

    }


    /**
     * Once the view is bound, the text is written straight to the field; unlike initView, this
     * path does not move the cursor.
     */
    public EditRenameDialog setContent(String content) {
        this.content = content;
        if(mEdContent != null){
            mEdContent.setText(content);
        }
        return this;
    }

    /**
     * The hint is only stored and takes effect when initView runs, so it must be set before that.
     */
    public EditRenameDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public void setOnSureListener(OnSureListener listener) {
        this.sureListener = listener;
    }
}
