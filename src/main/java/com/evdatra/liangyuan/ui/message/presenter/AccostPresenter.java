/*
 * Posts the joined user ids to the server in one request tagged with the presenter and shows a
 * toast on success; nothing is returned to the caller.
 */
package com.evdatra.liangyuan.ui.message.presenter;

import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Greets several users at once through the server.
 */
public class AccostPresenter {

    /** chatUserIds: the user ids joined by commas, such as "12,34". */
    public void oneAccost(String chatUserIds) {
        OkGo.<LzyResponse<Object>>post(ApiUrls.ONE_ACCOST)
                .params("chat_user_ids", chatUserIds)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        ToastUtil.showToast("搭讪成功");
                    }
                });
    }
}
