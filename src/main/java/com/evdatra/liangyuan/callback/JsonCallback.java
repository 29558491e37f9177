package com.evdatra.liangyuan.callback;

import android.text.TextUtils;

import com.evdatra.liangyuan.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns the server's JSON into the LzyResponse type the subclass names. A code other than 0 becomes
 * a MyServerException carrying the code, the message and the data, read as the request's data type;
 * onError then shows the server's message unless the callback was made with showErrorToast false.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();
    private final boolean showErrorToast;

    public JsonCallback() {
        this(true);
    }

    public JsonCallback(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IllegalStateException("HTTP " + response.code());
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
        int code = json.has("code") ? json.get("code").getAsInt() : 0;
        if (code != 0) {
            String message = json.has("res_info") ? json.get("res_info").getAsString() : "";
            Object data = null;
            if (json.has("data") && type instanceof ParameterizedType) {
                data = GSON.fromJson(json.get("data"), ((ParameterizedType) type).getActualTypeArguments()[0]);
            }
            throw new MyServerException(code, message, data);
        }
        return GSON.fromJson(json, type);
    }

    @Override
    public void onError(Response<T> response) {
        if (showErrorToast && response.getException() instanceof MyServerException) {
            String msg = ((MyServerException) response.getException()).getMsg();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            }
        }
    }
}
