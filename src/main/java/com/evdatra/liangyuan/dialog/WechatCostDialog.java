/*
 * Asks the user to confirm paying a coin cost to see another user's WeChat id. bindContent writes
 * the cost into the layout, and the look button sends CONFIRM_LOOK for profileUserId. On success
 * it opens WechatDialog with the returned data and closes itself. On a MyServerException with code
 * 100009 it opens a PayDialog on the top activity and closes itself; other server errors only show
 * their message.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.home.WeChatLookBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.callback.MyServerException;
import com.evdatra.liangyuan.utils.ActivityUtil;
import com.evdatra.liangyuan.utils.ClickUtils;
import com.evdatra.liangyuan.utils.ScreenUtils;
import com.evdatra.liangyuan.utils.ToastUtil;

public class WechatCostDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_cost_text)
    TextView mTvCostText;
    @BindView(R.id.tv_cost_note)
    TextView mTvCostNote;
    /**
     * Kept as a string and written into two views as it is.
     */
    private String cost;
    private int profileUserId;
    /**
     * Created on the first 100009 error and then kept, so later errors reuse it instead of
     * stacking new dialogs.
     */
    private PayDialog payDialog;

    public WechatCostDialog(@NonNull Context context, String value, int id) {
        // Full screen width; the 1 is passed to BaseDialog as it is.
        super(context, 1, ScreenUtils.getScreenWidth(context));
        cost = value;
        profileUserId = id;
    }

    @Override
    protected void bindContent() {
        // An empty cost leaves both views as the layout defines them.
        if (!TextUtils.isEmpty(cost)) {
            mTvCostNote.setText("您需要支付" + cost + "金币用于查看对方微信号");
            mTvCost.setText(cost);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wechat_look_cost;
    }

    @OnClick({R.id.iv_del, R.id.tv_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_look:
                // Goes on only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                confirmLookRequest();
                break;
            default:
                break;
        }
    }

    private void confirmLookRequest() {
        // confirm is sent as 2 on every request.
        OkGo.<LzyResponse<WeChatLookBean>>post(ApiUrls.CONFIRM_LOOK)
                .params("profile_user_id", profileUserId)
                .params("confirm", 2)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        KLog.d(" onSuccess -->> ");
                        // A null context skips both the next dialog and the dismissal.
                        if (context == null) {
                            return;
                        }
                        // A response without data leaves this dialog open and shows nothing.
                        if (response != null && response.body().data != null) {
                            WeChatLookBean lookBean = response.body().data;
                            // The next dialog is shown before this one is dismissed.
                            new WechatDialog(context, lookBean).show();
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        if (context == null) {
                            return;
                        }
                        KLog.d(" onError -->> " + response.getException().getMessage());
                        // Only MyServerException is handled here; any other failure gets no
                        // message beyond what JsonCallback's onError does.
                        if (response.getException() != null && response.getException() instanceof MyServerException){
                            MyServerException serverException = (MyServerException) response.getException();
                            if (serverException.getCode() == 100009) {
                                if (payDialog == null) {
                                    // PayDialog is built on ActivityUtil.getTopActivity() rather
                                    // than this dialog's context; the 6 is passed on unchanged.
                                    payDialog = new PayDialog(ActivityUtil.getTopActivity(), 6);
                                    payDialog.show();
                                } else if (!payDialog.isShowing()) {
                                    payDialog.show();
                                }
                                // This dialog closes in both PayDialog branches, leaving only the
                                // PayDialog on screen.
                                dismiss();
                            } else {
                                ToastUtil.showToast(serverException.getMsg());
                            }
                        }
                    }
                });
    }
}
