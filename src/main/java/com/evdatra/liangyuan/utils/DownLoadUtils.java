/*
 * Fetches a URL with OkGo, saves the body in the app cache directory under the URL's last path
 * segment, and reports the saved file or the failed response through onCallBack.
 */
package com.evdatra.liangyuan.utils;

import com.evdatra.liangyuan.MyApplication;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Downloads a file into the app's cache folder.
 */
public class DownLoadUtils {

    public interface onCallBack {
        void onError(Response<File> response);

        void onSuccess(File file);
    }

    public static void downFile(String url, onCallBack callBack) {
        // Everything after the last slash becomes the name: "a/b/voice.amr" gives "voice.amr", and
        // a URL with no slash keeps its whole text.
        String name = url.substring(url.lastIndexOf('/') + 1);
        OkGo.<File>get(url).execute(new FileCallback(MyApplication.getInstance().getCacheDir().getPath(), name) {
            @Override
            public void onSuccess(Response<File> response) {
                callBack.onSuccess(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                callBack.onError(response);
            }
        });
    }
}
