/*
 * Starts an outgoing video call in three asynchronous steps, each run in the callback of the one
 * before: a check that no call is active, a camera and microphone permission request, and a server
 * request whose CallBean configures CallHelper and places the call. It also shows the video-cover
 * guide at most once per process.
 */
package com.evdatra.liangyuan.ui.video.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.message.CallBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.callhelper.CallConstants;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.dialog.GuideUploadVideoCoverDialog;
import com.evdatra.liangyuan.utils.PermissionUtils;
import com.evdatra.liangyuan.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Video calls started from the host lists.
 */
public class VideoCallUtils {

    /**
     * Static, so it is set once per process and never reset.
     */
    private static boolean guideShown;

    /** Calls the user: not while in a call, and only with the camera and microphone. */
    public static void onVideoCall(Context context, String userId) {
        CallHelper.getInstance().checkCallState(isCall -> {
            if (isCall) {
                ToastUtil.showToast("正在通话中");
                return;
            }
            // The context must be a FragmentActivity, or the cast throws.
            PermissionUtils.checkVideoPermission((FragmentActivity) context, granted -> {
                if (!granted) {
                    ToastUtil.showToast(CallConstants.PERMISSION_DENIED_TIP);
                    return;
                }
                // The request is tagged with the context that started the call.
                OkGo.<LzyResponse<CallBean>>post(ApiUrls.CALL_VIDEO)
                        .params("host_user_id", userId)
                        .tag(context)
                        .execute(new JsonCallback<LzyResponse<CallBean>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                                CallBean call = response.body().data;
                                // A support_face of 1 enables face support, and any other value
                                // disables it.
                                CallHelper.getInstance().setSupportFace(call.getSupport_face() == 1);
                                CallHelper.getInstance().sendVideoCall(call.getUser_info(), CallConstants.CALL_FROM_MATCH, call.jHConfig);
                            }
                        });
            });
        });
    }

    /** Invites the user, once, to complete their profile with a video cover. */
    public static void showGuideVideoDialog(Activity activity) {
        if (guideShown) {
            return;
        }
        guideShown = true;
        new GuideUploadVideoCoverDialog(activity).show();
    }
}
