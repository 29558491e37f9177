/*
 * Sign-in stand-in: the app's sign-in (phone numbers, one-key login) can't be had. This signs in a
 * user of the backend stand-in's data by id: the profile the server gives is stored, the IM client
 * connects as that user, and the platform's agreements are fetched and stored.
 */
package com.evdatra.liangyuan.ui.login;

import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.base.httpbean.AgreementBean;
import com.evdatra.liangyuan.bean.login.LoginBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.utils.SpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.rong.imlib.RongIMClient;

public class SignInStandIn {

    public static void signIn(int userId, Runnable done) {
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiUrls.LOGIN).params("user_id", userId)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        Shareds.getInstance().setMyInfo(response.body().data);
                        RongIMClient.getInstance().connect(response.body().data.getIm_account());
                        fetchAgreement(done);
                    }
                });
    }

    /** The platform's agreements, stored under "agreement" for the chat's rules link. */
    private static void fetchAgreement(Runnable done) {
        OkGo.<LzyResponse<AgreementBean>>post(ApiUrls.AGREEMENT)
                .execute(new JsonCallback<LzyResponse<AgreementBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                        SpUtils.put("agreement", new Gson().toJson(response.body().data));
                        done.run();
                    }
                });
    }
}
