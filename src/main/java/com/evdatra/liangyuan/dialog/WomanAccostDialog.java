/*
 * Lets the user greet a batch of recommended users. The given list is shown in a three-column grid
 * with every entry preselected, and the accost button joins the selected user IDs into a
 * comma-separated string for AccostPresenter.oneAccost. A checkbox controls a record stored
 * through SpUtils under the key man_accost_show_dialog: while it is checked, a JSON
 * ManAccostShowBean with the user ID, the formatted current time and the check state is saved, and
 * unchecking writes null. initView reads mRvList and mCheckbox directly, so it must run after the
 * views are bound.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.adapter.ManAccostAdapter;
import com.evdatra.liangyuan.bean.accost.ManAccostShowBean;
import com.evdatra.liangyuan.bean.home.RecListBean;
import com.evdatra.liangyuan.ui.me.activity.TopUpMoneyActivity;
import com.evdatra.liangyuan.ui.message.presenter.AccostPresenter;
import com.evdatra.liangyuan.ui.redPack.EveryRedPackActivity;
import com.evdatra.liangyuan.utils.ClickUtils;
import com.evdatra.liangyuan.utils.DateUtils;
import com.evdatra.liangyuan.utils.ScreenUtils;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.utils.SpUtils;
import com.evdatra.liangyuan.utils.ToastUtil;

import java.util.List;

public class WomanAccostDialog extends BaseDialog {
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_accost)
    TextView mTvAccost;
    private ManAccostAdapter adapter;
    /**
     * The caller owns this list, and initView sets each item's select flag to true, so the
     * caller's objects are changed.
     */
    private List<RecListBean.ListBean> beans;
    private AccostPresenter presenter;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    /**
     * BaseDialog receives 0 and the screen width minus 45 dp converted to pixels; beans and
     * presenter are both null-checked before use.
     */
    public WomanAccostDialog(@NonNull Context context, List<RecListBean.ListBean> beans, AccostPresenter presenter) {
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 45.0F));
        this.beans = beans;
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_woman_accost;
    }


    private void saveAccostShowState() {
        // Returns early while the checkbox is unbound, so nothing is stored at that point.
        if (mCheckbox == null) {
            return;
        }
        boolean isChecked = mCheckbox.isChecked();
        // Saves the user ID, the formatted current time and the check state as JSON, overwriting
        // any earlier value under the same key.
        ManAccostShowBean manAccostShowBean = new ManAccostShowBean(Shareds.getInstance().getUserId(), DateUtils.formatTime(), isChecked);
        KLog.d("  bean = " + new Gson().toJson(manAccostShowBean));
        SpUtils.put("man_accost_show_dialog", new Gson().toJson(manAccostShowBean));
    }

    private void showHintDialog(String hint) {
        if (TextUtils.isEmpty(hint)) hint = "今日免费次数已用完，为保障交友提现需完成任务或充值获得礼金继续畅聊";

        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
        confirmDialog.setOkText("充值");
        confirmDialog.setCancelText("领金币");
        confirmDialog.setShowHint(hint);
        confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                mContext.startActivity(intent);
                confirmDialog.dismiss();
                dismiss();
            }
        });
        confirmDialog.setOnCancelListener(new ConfirmDialog.CancelListener() {
            @Override
            public void onClick() {
                EveryRedPackActivity.toActivity();
                confirmDialog.dismiss();
                dismiss();
            }
        });
        confirmDialog.show();
    }

    private boolean chatSelectedUsers() {
        // A null list sends nothing but returns true, so the caller still dismisses the dialog.
        if (beans == null) return true;

        StringBuilder chatUserIds = new StringBuilder();
        // Adds each selected ID with a trailing comma; for example, selected users 12 and 34 give
        // 12,34, with a comma at the end.
        for (int i = 0; i < beans.size(); i++) {
            RecListBean.ListBean data = beans.get(i);
            if (data.isSelect()) {
                chatUserIds.append(data.getUser_id() + ",");
            }
        }

        // With nothing selected, no request is sent and false keeps the dialog open for a new
        // selection.
        if (chatUserIds.length() == 0) {
            ToastUtil.showToast("至少要选择一位网友");
            return false;
        }

        if (chatUserIds.length() > 0) {
            // Removes the final comma, turning 12,34, into 12,34 before the request is sent.
            chatUserIds.delete(chatUserIds.length() - 1, chatUserIds.length());
        }


        KLog.d(" chat_userids =  " + chatUserIds);
        chatQuick(chatUserIds.toString());

        return true;
    }

    @Override
    protected void initView() {
        // The grid and adapter are created once; a repeated initView only refreshes the items.
        if (adapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            mRvList.setLayoutManager(gridLayoutManager);
            adapter = new ManAccostAdapter(mContext);
            mRvList.setAdapter(adapter);
        }


        // Every user starts out selected, so pressing accost without changes targets the whole
        // list.
        if (beans != null) {
            for (RecListBean.ListBean data : beans) {
                data.setSelect(true);
            }
            adapter.updateItems(beans);
        }


        // Checking rewrites the record with a fresh time; unchecking replaces it with null.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saveAccostShowState();
                } else {
                    SpUtils.put("man_accost_show_dialog", null);
                }
            }
        });

        // Saves the record once on open, using whatever state the checkbox has from the layout.
        saveAccostShowState();
    }

    public void chatQuick(String chatUserIds) {
        // When there is no presenter, nothing is sent.
        if (presenter != null)
            presenter.oneAccost(chatUserIds);
    }


    @OnClick({R.id.iv_del, R.id.tv_accost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_accost:
                // Continues only when ClickUtils.isFastClick() returns true; otherwise the click
                // is ignored and the dialog stays open.
                if(!ClickUtils.isFastClick()){
                    return;
                }
                // An empty selection shows the toast and leaves the dialog open.
                if (chatSelectedUsers()) {
                    dismiss();
                }
                break;
        }
    }

}
