/*
 * Lets the user add and delete short text greetings kept on the server. The SayHelloBean passed in
 * by the static startActivity seeds the list and the "n/10" counter. Saving posts the typed text
 * and deleting posts an item's id; on success both replace the whole list with the server's copy,
 * clear the input, recount and broadcast a SAY_HELLO_INFO_UPDATE event over EventBus. Leaving
 * through the back button also posts that event before finishing, and network results are dropped
 * once the activity is finishing or destroyed.
 */
package com.evdatra.liangyuan.ui.message.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.adapter.EditTextSHAdapter;
import com.evdatra.liangyuan.base.BaseActivity;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.base.httpbean.SaveSHInfoBean;
import com.evdatra.liangyuan.bean.base.httpbean.SayHelloBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.utils.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

public class EditTextSHActivity extends BaseActivity implements View.OnClickListener  {
    @BindView(R.id.rv_text_edit)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_input_text_sh)
    EditText edt_input_text_sh;
    @BindView(R.id.tv_num_tips)
    TextView tv_num_tips;

    /**
     * Greeting settings read from the intent. This stays null when the device is offline at start
     * or when no extra was passed, and later saves do not set it.
     */
    private SayHelloBean sayHelloBean;
    private EditTextSHAdapter myAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_text_shactivity;
    }

    @Override
    protected void initData() {
        super.initData();
        // When offline the toast shows, and the bean and the text watcher are left unset. The
        // adapter is set either way, empty when offline, so that a later save can fill it.
        if(NetworkUtils.isConnected()){
            initBundle();
            initView();
        }else {
            ToastUtil.showToast("网络不可用,请检查后重试");
        }
        initAdapter();
    }

    /**
     * Runs after the online branch, so sayHelloBean has already been read when online. The list is
     * filled only when the bean has a non-empty msg_arr; otherwise it stays empty until a save or
     * delete returns data.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myAdapter = new EditTextSHAdapter();
        mRecyclerView.setAdapter(myAdapter);

        if (this.sayHelloBean != null && sayHelloBean.getMsg_text() != null
                && sayHelloBean.getMsg_text().getMsg_arr() != null && sayHelloBean.getMsg_text().getMsg_arr().size() > 0 ) {
            myAdapter.setNewData(sayHelloBean.getMsg_text().getMsg_arr());
        }

        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Only the delete icon inside a row is handled. Its record id, turned into a
                // string, and the row position go to deleteInfo.
                switch (view.getId()) {
                    case R.id.iv_delete_item:
                        deleteInfo("" + myAdapter.getData().get(position).getId(), position);
                        break;
                }
            }
        });
    }

    private void initBundle() {
        // The key has to match the one startActivity uses. A missing extra leaves sayHelloBean
        // null and the counter unset.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            sayHelloBean = (SayHelloBean) extras.getSerializable("sayHelloBean");
    }

    private void initView() {
        if (sayHelloBean != null && sayHelloBean.getMsg_text() != null) {
            // The count is msg_num as sent in the bean, so msg_num 3 shows (3/10). After a save or
            // delete the count comes from the size of the returned list instead.
            tv_num_tips.setText("已设置文字招呼（" + sayHelloBean.getMsg_text().getMsg_num() + "/10）");
        }
        edt_input_text_sh.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a warning: the text is not cut. The toast fires on every change while the
                // length is 100 or more, so typing the 100th and then a 101st character shows it
                // twice.
                if (100 <= s.toString().length()) {
                    ToastUtil.showToast("最多输入100个字符");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable e) {
            }
        });
    }

    /**
     * Packs the bean under the key initBundle reads and starts this activity through
     * ActivityUtils, so callers pass no context.
     */
    public static void startActivity(SayHelloBean addFriendsBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sayHelloBean", addFriendsBean);
        ActivityUtils.startActivity(bundle, EditTextSHActivity.class);
    }

    @OnClick({
            R.id.iv_back,
            R.id.stv_save_text,
    })

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sayHelloBean", sayHelloBean);
        switch (view.getId()) {
            // The back path posts the update event with a plain string payload. The save and
            // delete paths instead send the returned SaveSHInfoBean.
            case R.id.iv_back:
                EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_INFO_UPDATE","SAY_HELLO_INFO_UPDATE"));
                finish();
                break;
            case R.id.stv_save_text:
                //保存编辑文本
                if (!TextUtils.isEmpty(edt_input_text_sh.getText().toString())) {
                    saveInfo(edt_input_text_sh.getText().toString());
                } else {
                    ToastUtil.showToast("请先输入文字招呼内容");
                }
                break;
        }
    }

    private void saveInfo(String content) {
        // The request is tagged with this activity and never cached, so each save goes to the
        // server.
        OkGo.<LzyResponse<SaveSHInfoBean>>post(ApiUrls.SAVE_SAY_HELLO)
                .cacheMode(CacheMode.NO_CACHE)
                .params("msg_type", "text")
                .params("msg_content", content)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SaveSHInfoBean>>() {
                    // Errors are left to JsonCallback's handling. The list, the input and the
                    // counter stay as they were.
                    @Override
                    public void onError(Response<LzyResponse<SaveSHInfoBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SaveSHInfoBean>> response) {
                        // The reply can arrive after the user has left. This guard keeps it from
                        // touching the views of a finishing or destroyed activity.
                        if (isDestroyed() || isFinishing()) return;
                        // The server's msg_content list replaces the adapter's data wholesale, and
                        // its size drives the counter: a list of 4 shows (4/10).
                        myAdapter.setNewData(response.body().data.getMsg_content());
                        myAdapter.notifyDataSetChanged();
                        edt_input_text_sh.setText("");
                        tv_num_tips.setText("已设置文字招呼（" + response.body().data.getMsg_content().size() + "/10）");
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_INFO_UPDATE", response.body().data));
                    }
                });
    }

    private void deleteInfo(String _id, int position) {
        OkGo.<LzyResponse<SaveSHInfoBean>>post(ApiUrls.DELETE_SAY_HELLO)
                .cacheMode(CacheMode.NO_CACHE)
                .params("msg_type", "text")
                .params("record_id", _id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SaveSHInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<SaveSHInfoBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SaveSHInfoBean>> response) {
                        if (isDestroyed() || isFinishing()) return;
                        // The bounds check keeps a stale position from throwing. With 3 rows,
                        // position 2 is removed, while position 3 would be skipped, and either way
                        // the list is then replaced by the server's copy.
                        if (myAdapter.getData() != null && myAdapter.getData().size() > position) {
                            myAdapter.getData().remove(position);
                        }
                        myAdapter.setNewData(response.body().data.getMsg_content());
                        myAdapter.notifyDataSetChanged();
                        // The input is cleared after a delete as well, so any text typed but not
                        // yet saved is lost.
                        edt_input_text_sh.setText("");
                        tv_num_tips.setText("已设置文字招呼（" + response.body().data.getMsg_content().size() + "/10）");
                        EventBus.getDefault().post(new MessageEventBus("SAY_HELLO_INFO_UPDATE", response.body().data));
                    }
                });
    }
}
