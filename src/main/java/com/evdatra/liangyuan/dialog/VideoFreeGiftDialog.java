/*
 * Shows one free gift offered during a video call and sends it to the call partner. The
 * constructor takes the gift from a VideoCallGiftEvent and copies the partner's IM account and
 * user id from CallHelper, and bindContent fills the image, name and tip from that event. Tapping
 * send posts the gift to the server. Only after that request succeeds does sendGiftMessage push an
 * SvgaMessage to the partner over RongIM. The dialog closes itself only when the IM send succeeds,
 * right after posting the sent message on EventBus.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.me.CoinBean;
import com.evdatra.liangyuan.bean.message.SvgaMessage;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.callback.MyServerException;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.event.VideoCallGiftEvent;
import com.evdatra.liangyuan.utils.ClickUtils;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;
import com.evdatra.liangyuan.utils.ScreenUtils;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.utils.ToastUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class VideoFreeGiftDialog extends BaseDialog {

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Used in sendGiftMessage as the RongIM target id; it is read once in the constructor, so an
     * open dialog does not see later changes in CallHelper.
     */
    private String toImAccount = "";  //发送的对象 IM ID
    /**
     * Zero makes sendGift stop with a toast; any other value is sent as chat_user_id.
     */
    private int toUserId; // 送 对方
    /**
     * Sent unchanged as the send_from parameter of every gift request from this dialog.
     */
    private int sendFrom = 8;  // 送礼物来源

    private VideoCallGiftEvent giftEvent;

    /**
     * Set before the request starts and cleared in onFinish, which OkGo runs after both success
     * and error, so a failed request does not leave the button blocked.
     */
    private boolean sending; // 发送中

    /**
     * The height argument is 270dp converted to pixels against the application context; the 0 is
     * passed to BaseDialog as it is.
     */
    public VideoFreeGiftDialog(@NonNull Context context, VideoCallGiftEvent event) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270.0F));
        giftEvent = event;
        toImAccount = CallHelper.getInstance().getToImAccount();
        toUserId = CallHelper.getInstance().getToUserId();
    }

    @Override
    protected void bindContent() {
        // A null event leaves the views showing whatever the layout defines.
        if(giftEvent == null){
            return ;
        }
        KLog.d("  gift = "+giftEvent.getImage_host() + giftEvent.getGift_icon());
        // The image address is image_host followed directly by gift_icon: host "H/" and icon
        // "a.png" give "H/a.png".
        ImageLoadeUtils.loadImage(context, giftEvent.getImage_host() + giftEvent.getGift_icon(), ivGift);
        tvGiftName.setText(giftEvent.getGift_name());
        tvContent.setText(giftEvent.getTip());
    }

    @OnClick({R.id.iv_del, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_send:
                // The send path goes on only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is dropped without feedback.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The numeric gift id becomes a string by concatenation with "" before it is used
                // as the gift_id form parameter.
                sendGift(""+giftEvent.getGift_id());
                break;
            default:
                break;
        }
    }

    private void sendGift(String id) {
        KLog.d(" sendGift ");
        if (toUserId == 0) {
            ToastUtil.showToast("对方Id为空");
            return;
        }

        // Stops a second tap from posting the same gift while the first request is still running.
        if (sending)
            return;

        sending = true;
        // Always sends exactly one gift; gift_num here and num in the IM expansion are both "1".
        // NO_CACHE makes each tap a fresh network request.
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.SEND_GIFT)
                .params("gift_id", id)
                .params("chat_user_id", toUserId)
                .params("send_from", sendFrom)
                .params("gift_num", "1")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
            @Override
            public void onError(Response<LzyResponse<CoinBean>> response) {
                super.onError(response);
                // The error text comes from the body's res_info when present, otherwise from a
                // MyServerException carried by the response; with neither, no toast is shown.
                if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().res_info)) {
                    ToastUtil.showToast(response.body().res_info);
                } else {
                    if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                        MyServerException serverException = (MyServerException) response.getException();
                        if (serverException != null && serverException.getMsg() != null) {
                            ToastUtil.showToast("" + serverException.getMsg());
                        }
                    }
                }
                KLog.d(" onError = ");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                sending = false;
            }

            @Override
            public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                ToastUtil.showToast("赠送成功");
                // The success toast appears first; a null context then stops before the IM message
                // is sent, so the partner receives nothing even though the server call succeeded.
                if (context == null) {
                    return;
                }
                sendGiftMessage(giftEvent);
            }
        });
    }

    private void sendGiftMessage(VideoCallGiftEvent giftEvent) {
        SvgaMessage msg = new SvgaMessage();
        // A private conversation with the partner whose IM id was copied in the constructor.
        Message message = Message.obtain(toImAccount, Conversation.ConversationType.PRIVATE, msg);
        // The whole event, serialized by fastjson, travels in the message's extra field.
        message.setExtra(JSON.toJSONString(giftEvent));//名字意思是额外字段, 其实就是消息内容..
        // The expansion repeats the gift fields as flat strings. Id, icon and coin are turned into
        // strings with "" +, so a null becomes "null"; name, show_image and image_host go in as
        // they are.
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("id", "" + giftEvent.getGift_id());
        expansion.put("icon", "" + giftEvent.getGift_icon());
        expansion.put("name", giftEvent.getGift_name());
        expansion.put("coin", "" + giftEvent.getGift_coin());
        expansion.put("show_image", giftEvent.getShow_image());
        expansion.put("image_host", giftEvent.getImage_host());
        expansion.put("num", "1");
        // showEnd and is_free_gift are fixed literals on every message from this dialog.
        expansion.put("showEnd", "true");
        expansion.put("is_free_gift", "1");

        // The sender nickname is added only when local user info is cached; otherwise the key is
        // absent.
        if (Shareds.getInstance().getMyInfo() != null) {
            expansion.put("sendNick", Shareds.getInstance().getMyInfo().getNick_name());
        }

        message.setExpansion(expansion);
        // Lets the expansion map set above be carried with the message.
        message.setCanIncludeExpansion(true);
        // The same string is used as both push content and push data.
        RongIMClient.getInstance().sendMessage(message, "礼物消息", "礼物消息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                KLog.d("消息发送前回调, 回调时消息已存储数据库");
            }

            @Override
            public void onSuccess(Message message) {
                KLog.d("消息发送成功 onSuccess ", toImAccount);

                // Posted with the tag PLAY_NORMAL_ZOOM_EVENT for EventBus subscribers. This is the
                // only place the dialog dismisses itself after sending, so it stays open when the
                // IM send fails.
                EventBus.getDefault().post(new MessageEventBus("PLAY_NORMAL_ZOOM_EVENT",message));
                dismiss();

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Only a toast is shown. The dialog stays open and sending is already false, so
                // another tap posts SEND_GIFT again.
                ToastUtil.showToast("发送失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_free_gift;
    }
}
