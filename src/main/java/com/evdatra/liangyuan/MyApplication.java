package com.evdatra.liangyuan;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evdatra.liangyuan.bean.main.MessageEvent;
import com.evdatra.liangyuan.utils.Shareds;
import com.lzy.okgo.OkGo;

import io.rong.imlib.RongIMClient;
import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Every request names the signed-in user.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("user_id", String.valueOf(Shareds.getInstance().getUserId())).build()))
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        // The IM hub registers itself with the IM client here, on the main thread; a signed-in
        // user's IM account connects.
        MessageEvent.getInstance();
        if (Shareds.getInstance().getMyInfo() != null) {
            RongIMClient.getInstance().connect(Shareds.getInstance().getImAccount());
        }
    }
}
