/*
 * Receives Rong IM client callbacks as a lazily created singleton and passes them on to app code
 * through one java.util.Observable and, for some command payloads, through the greenrobot
 * EventBus. Received messages are handled on the thread of a Handler created in the constructor.
 * For a command message ("RC:CmdMsg"), the JSON field msg_type selects an action: an EventBean for
 * observers, leaving the call channel, an EventBus post, or a popup over the top activity.
 * "VC:PUSH_MSG" goes to PushUtil; other online messages reach observers one by one, while an
 * offline batch produces a single event after its last message. The call invitation popup leads
 * through a call-state check and a permission check to a POST whose result either starts a video
 * call or opens a dialog chosen by the server error code.
 */
package com.evdatra.liangyuan.bean.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.base.VideoInvitationPayPopBean;
import com.evdatra.liangyuan.bean.base.VideoInvitationPopBean;
import com.evdatra.liangyuan.bean.gift.ReWardBean;
import com.evdatra.liangyuan.bean.guide.ClearMsgBean;
import com.evdatra.liangyuan.bean.guide.DialogGuideWomanCallBean;
import com.evdatra.liangyuan.bean.me.AccostAutoBean;
import com.evdatra.liangyuan.bean.me.AccostAutoEvent;
import com.evdatra.liangyuan.bean.message.CallBean;
import com.evdatra.liangyuan.bean.message.CallToPayBean;
import com.evdatra.liangyuan.bean.message.MaleOnline;
import com.evdatra.liangyuan.bean.rongpush.DailyTaskDoBean;
import com.evdatra.liangyuan.bean.rongpush.DailyTaskFinishBean;
import com.evdatra.liangyuan.bean.rongpush.ImproveInfoBean;
import com.evdatra.liangyuan.bean.rongpush.ImproveInfoSuccessBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.callback.MyServerException;
import com.evdatra.liangyuan.callhelper.CallConstants;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.dialog.ChatGuideAccostDialog;
import com.evdatra.liangyuan.dialog.ConfirmDialog;
import com.evdatra.liangyuan.dialog.RechargeTipDialog;
import com.evdatra.liangyuan.dialog.SingleButtonDialog;
import com.evdatra.liangyuan.dialog.VideoInvitationPayPop;
import com.evdatra.liangyuan.dialog.VideoInvitationPop;
import com.evdatra.liangyuan.dialog.pushPop.RedPackDoTipPop;
import com.evdatra.liangyuan.dialog.pushPop.RedPackFinishTipPop;
import com.evdatra.liangyuan.dialog.pushPop.TaskCandoTipPop;
import com.evdatra.liangyuan.dialog.pushPop.TaskSuccessTipPop;
import com.evdatra.liangyuan.event.CommentNotifyEvent;
import com.evdatra.liangyuan.event.FirstCallPayEvent;
import com.evdatra.liangyuan.event.GetUserInfoEvent;
import com.evdatra.liangyuan.event.GuideWomanCallEvent;
import com.evdatra.liangyuan.event.ReWardGiftEvent;
import com.evdatra.liangyuan.event.VideoCallGiftEvent;
import com.evdatra.liangyuan.eventbean.EventBean;
import com.evdatra.liangyuan.ui.login.BindPhoneActivity;
import com.evdatra.liangyuan.ui.me.activity.TopUpMoneyActivity;
import com.evdatra.liangyuan.utils.LoadingDialogUtil;
import com.evdatra.liangyuan.utils.PermissionUtils;
import com.evdatra.liangyuan.utils.PushUtil;
import com.evdatra.liangyuan.utils.ToastUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.Observable;
import java.util.Observer;

import callstate.CallStateListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as the receive, recall, connection-status and log listener. Observers receive
 * several argument types on the same channel (Message, EventBean or ConnectionStatus), so each
 * observer has to check the type of the argument it is given.
 */
public class MessageEvent extends RongIMClient.OnReceiveMessageWrapperListener implements RongIMClient.OnRecallMessageListener, RongIMClient.ConnectionStatusListener, RongIMClient.RCLogInfoListener {
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * first calls getInstance. onReceived posts all of its work here, and the popups and dialogs
     * it shows need that thread to be the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the single broadcast channel. Every notification calls doSetChanged first, because
     * Observable.notifyObservers does nothing unless the changed flag is set.
     */
    private MyObservable mObservable;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile MessageEvent instance = null;

    /**
     * Each show method below stores the popup it built here, so each field holds the most recent
     * instance of its kind.
     */
    private TaskCandoTipPop taskCandoTipPop;
    private TaskSuccessTipPop taskSuccessTipPop;
    private RedPackDoTipPop showRedPackDoTipPop;
    private RedPackFinishTipPop redPackFinishTipPop;
    /**
     * Kept so that the next pay popup can dismiss this one before replacing it. At most one is
     * tracked at a time.
     */
    private VideoInvitationPayPop videoInvitationPayPop;
    /**
     * Recharge tip dialog. showPopRechargeTip dismisses the previous one before creating a new
     * one.
     */
    private RechargeTipDialog myDialog15;

    /**
     * Private, so construction only happens through getInstance. Each construction registers this
     * object with the static RongIMClient setters before the observable exists.
     */
    private MessageEvent() {
        //接收消息监听
        RongIMClient.setOnReceiveMessageListener(this);
        RongIMClient.setOnRecallMessageListener(this);
        RongIMClient.setConnectionStatusListener(this);
        //rc debug 日志回调监听
        RongIMClient.setRCLogInfoListener(this);
        // Any callback that arrives before this assignment would find mObservable null.
        mObservable = new MyObservable();
    }

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two racing threads from each constructing an instance, registering
     * the listeners twice and creating two separate observables.
     */
    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Only drops the static reference. The next getInstance builds a new instance, which registers
     * with RongIMClient again and starts with an empty observable, so observers added to the old
     * instance are not carried over.
     */
    public void clear() {
        instance = null;
    }

    /**
     * Rong log callbacks are received and ignored.
     */
    @Override
    public void onRCLogInfoOccurred(String s) {

    }

    /**
     * Forwards every connection status change unchanged to the observers, synchronously on the
     * thread Rong calls back on.
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {

        KLog.d("MessageEvent", "连接监听 == " + connectionStatus);
        mObservable.doSetChanged();
        mObservable.notifyObservers(connectionStatus);
    }

    /**
     * A recalled message is forwarded as its Message object, the same argument type used for new
     * messages. Returning false leaves the default handling of the recall to the IM library.
     */
    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
        return false;
    }

    /**
     * Returns false at once. All inspection happens later in the posted Runnable, so the
     * parameters are final to be captured there.
     */
    @Override
    public boolean onReceived(final Message message, final int left, final boolean hasPackage, final boolean offline) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Messages with no content or no object name are dropped before logging and before
                // any routing.
                if (message == null) {
                    return;
                }

                if (message.getContent() == null) {
                    return;
                }

                if (TextUtils.isEmpty(message.getObjectName())) {
                    return;
                }
                // Serializes the whole message with Gson on every received message.
                KLog.d(" onReceived ",  "message = " + new Gson().toJson(message));
                // Only online command messages are parsed. An offline "RC:CmdMsg" falls through to
                // the offline branch below, so it is never executed but still counts toward
                // detecting the end of the offline batch.
                if (!offline && message.getObjectName() != null && message.getObjectName().equals("RC:CmdMsg")) {
                    //透传消息
                    CommandMessage commandMessage = null;
                    // The instanceof test alone decides the cast. Content of any other type leaves
                    // commandMessage null, and the message is ignored.
                    if (message.getContent() instanceof CommandMessage && message != null && message.getContent() != null) {
                        commandMessage = (CommandMessage) message.getContent();
                    }
                    if (commandMessage != null) {
                        if (!TextUtils.isEmpty(commandMessage.getData())) {
                            try {
                                // Malformed data throws a JSONException. getString also throws
                                // when msg_type is absent, so such a command is only logged by the
                                // catch below.
                                JSONObject commandData = new JSONObject(commandMessage.getData());
                                String msg_type = commandData.getString("msg_type");
                                KLog.d("onReceived = ", "msg_type=" + msg_type);

                                // Each msg_type matches exactly one branch. Unknown types fall off
                                // the chain with no effect.
                                if (msg_type.equals("msg_lack_coin")) {
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_lack_coin(true);
                                    sendEventBean(eventBean);
                                } else if (msg_type.equals("msg_no_coin")) {
                                    //余额不足
                                    CallHelper.getInstance().userLeaveChannel();
                                    // The call channel is left before the toast and the EventBean,
                                    // so observers see the leave flag after the channel is already
                                    // closed.
                                    ToastUtil.showToast("您的账户没有余额了");
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_leave(true);
                                    sendEventBean(eventBean);
                                } else if (msg_type.equals("msg_enough_coin")) {
                                    //余额足够
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_enough_coin(true);
                                    sendEventBean(eventBean);
                                } else if (msg_type.equals("msg_hangup_call")) {

                                    //服务端主动挂断
                                    KLog.d( " msg_type = 服务端主动挂断 ");

                                    // The channel is left and the EventBean is sent before msg_obj
                                    // is parsed. A malformed msg_obj therefore only loses the
                                    // optional tip toast.
                                    CallHelper.getInstance().userLeaveChannel();
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_leave(true);
                                    sendEventBean(eventBean);
                                    // msg_obj and its tip are both optional. Without them no toast
                                    // is shown.
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj.has("tip")) {
                                            ToastUtil.showToast(msg_obj.getString("tip"));
                                        }
                                    }

                                } else if (msg_type.equals("msg_hangup_called")) {
                                    // Unlike msg_hangup_call, this branch leaves the channel and
                                    // shows the tip but sends no EventBean to observers.
                                    CallHelper.getInstance().userLeaveChannel();
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj.has("tip")) {
                                            ToastUtil.showToast(msg_obj.getString("tip"));
                                        }
                                    }

                                } else if (msg_type.equals("msg_change_host_for_new")) {
                                    EventBean eventBean = new EventBean();
                                    eventBean.setChange_host_for_new(true);
                                    sendEventBean(eventBean);
                                } else if (msg_type.equals("msg_change_host_for_quick")) {
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_change_host_for_quick(true);
                                    sendEventBean(eventBean);
                                } else if (msg_type.equals("msg_chat_limit")) {

                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        // getInt throws when chat_user_id is missing or not
                                        // numeric, and then nothing is sent. Without msg_obj the
                                        // branch does nothing.
                                        int chat_user_id = msg_obj.getInt("chat_user_id");
                                        //和某人的聊天被屏蔽
                                        EventBean eventBean = new EventBean();
                                        eventBean.setMsg_chat_limit(true);
                                        eventBean.setChat_user_id(chat_user_id);
                                        sendEventBean(eventBean);
                                    }


                                } else if (msg_type.equals("msg_call_over")) {
                                    //通话结束
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        // A missing new_free throws before either bean is sent.
                                        // When it is 1, observers get two beans in order: first
                                        // the new-user call-over flag, then the general call-over
                                        // flag. For example, new_free 0 yields only the second
                                        // one.
                                        int new_free = msg_obj.getInt("new_free");
                                        if (new_free == 1) {
                                            EventBean eventBean = new EventBean();
                                            eventBean.setNew_user_msg_call_over(true);
                                            sendEventBean(eventBean);
                                        }

                                        EventBean eventBean = new EventBean();
                                        eventBean.setMsg_call_over(true);
                                        sendEventBean(eventBean);
                                    }

                                } else if (msg_type.equals("msg_keep_waiting")) {
                                    //保持等待
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_keep_waiting(true);
                                    sendEventBean(eventBean);
                                } else if (msg_type.equals("msg_online_tip")) {
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        EventBean eventBean = new EventBean();
                                        //男用户上线
                                        eventBean.setMaleOnline(true);
                                        // The boolean setter above and this object setter are
                                        // separate overloads. The bean is sent only when Gson
                                        // returns an object, so the flag set earlier is discarded
                                        // otherwise.
                                        MaleOnline maleOnline = new Gson().fromJson(msg_obj.toString(), MaleOnline.class);
                                        KLog.d( " 男用户上线 -->> ");
                                        if (null != maleOnline) {
                                            eventBean.setMaleOnline(maleOnline);
                                            sendEventBean(eventBean);
                                        }
                                    }
                                } else if ("msg_new_notice".equals(msg_type)) {
                                    //新增通知type
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_new_notice(true);
                                    sendEventBean(eventBean);
                                } else if ("msg_auto_receive_gift".equals(msg_type)) {
                                    //透传消息 更新礼物
                                    EventBus.getDefault().post(new com.evdatra.liangyuan.bean.message.EventBean("refresh_message"));
                                } else if ("msg_auto_expire_gift".equals(msg_type)) {
                                    //透传消息 刷新礼物过期
                                    EventBus.getDefault().post(new com.evdatra.liangyuan.bean.message.EventBean("refresh_out_time"));
                                } else if ("msg_pop_recharge_tip".equals(msg_type)) {
                                    // Defaults for the dialog's three text lines. Each is replaced
                                    // only when its key exists in msg_obj, with btn_text filling
                                    // the third. The dialog is shown only when msg_obj itself is
                                    // present.
                                    String text1 = "今日充值即可获得以下特权";
                                    String text2 = "今日无限发送私信";
                                    String text3 = "获得3分钟免费音视频通话优惠券";

                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj.has("tip1")) {
                                            text1 = msg_obj.getString("tip1");
                                        }
                                        if (msg_obj.has("tip2")) {
                                            text2 = msg_obj.getString("tip2");
                                        }
                                        if (msg_obj.has("btn_text")) {
                                            text3 = msg_obj.getString("btn_text");
                                        }
                                        //弹充值引导弹窗
                                        showPopRechargeTip(text1, text2, text3);

                                    }

                                } else if ("msg_user_coin_change".equals(msg_type)) {
                                    // Coin changes go out twice: to observers as a flag, and to
                                    // EventBus as a GetUserInfoEvent.
                                    EventBean eventBean = new EventBean();
                                    eventBean.setMsg_user_coin_change(true);
                                    sendEventBean(eventBean);
                                    EventBus.getDefault().post(new GetUserInfoEvent());
                                } else if ("msg_moment_msg".equals(msg_type)) {
                                    //有其他用户赞了/评论了我的动态
                                    EventBus.getDefault().post(new CommentNotifyEvent());
                                } else if ("msg_call_video_to_pay".equals(msg_type)) {
                                    //首次拨打音视频，回调的引导支付参数
                                    if (commandMessage.getData() != null) {
                                        KLog.d( " getData =  " + commandMessage.getData());
                                        // Unlike the other branches, this parses the whole data
                                        // string, msg_type included, into CallToPayBean. Only its
                                        // msg_obj is posted in FirstCallPayEvent.
                                        CallToPayBean callToPayBean = new Gson().fromJson(commandMessage.getData(), CallToPayBean.class);
                                        if (null != callToPayBean) {
                                            EventBus.getDefault().post(new FirstCallPayEvent(callToPayBean.getMsg_obj()));
                                        }
                                    }
                                } else if ("msg_send_gift_tip".equals(msg_type)) {
                                    KLog.d( " 透传 MSG_SEND_GIFT_TIP ");
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj != null) {
                                            // The object is re-serialized and handed to Gson so it
                                            // maps onto ReWardBean. Only a non-null result is
                                            // posted.
                                            ReWardBean reWardBean = new Gson().fromJson(msg_obj.toString(), ReWardBean.class);
                                            if (null != reWardBean) {
                                                EventBus.getDefault().post(new ReWardGiftEvent(reWardBean));
                                            }
                                        }
                                    }
                                } else if ("msg_host_call_video_tip".equals(msg_type)) {
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj != null) {
                                            DialogGuideWomanCallBean dialogGuideWomanCallBean = new Gson().fromJson(msg_obj.toString(), DialogGuideWomanCallBean.class);
                                            if (null != dialogGuideWomanCallBean) {
                                                EventBus.getDefault().post(new GuideWomanCallEvent(dialogGuideWomanCallBean));
                                            }
                                        }
                                    }
                                } else if ("msg_clear_msg_list".equals(msg_type)) {
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj != null) {
                                            ClearMsgBean dialogClearMsgBean = new Gson().fromJson(msg_obj.toString(), ClearMsgBean.class);
                                            if (null != dialogClearMsgBean) {
                                                EventBus.getDefault().post(dialogClearMsgBean);
                                            }
                                        }
                                    }
                                } else if ("msg_hit_loop".equals(msg_type)) {
                                    // Without msg_obj no event is posted at all. With it, a parsed
                                    // bean is posted with true, and a null parse is posted as null
                                    // with false.
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj != null && !TextUtils.isEmpty(msg_obj.toString())) {
                                            AccostAutoBean accostAutoBean = new Gson().fromJson(msg_obj.toString(), AccostAutoBean.class);
                                            if (accostAutoBean != null) {
                                                EventBus.getDefault().post(new AccostAutoEvent(accostAutoBean, true));
                                            } else {
                                                EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                            }

                                        } else {
                                            EventBus.getDefault().post(new AccostAutoEvent(null, false));
                                        }
                                    }
                                } else if ("msg_video_gift_tip".equals(msg_type)) {
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj != null && !TextUtils.isEmpty(msg_obj.toString())) {
                                            VideoCallGiftEvent videoCallGiftEvent = new Gson().fromJson(msg_obj.toString(), VideoCallGiftEvent.class);
                                            if (videoCallGiftEvent != null) {
                                                EventBus.getDefault().post(videoCallGiftEvent);
                                            }
                                        }
                                    }
                                } else if ("msg_call_invitation_tip".equals(msg_type)) {
                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj != null && !TextUtils.isEmpty(msg_obj.toString())) {
                                            VideoInvitationPopBean bean = new Gson().fromJson(msg_obj.toString(), VideoInvitationPopBean.class);
                                            // The popup is shown only when the parsed bean has a
                                            // non-empty title.
                                            if (bean != null && !TextUtils.isEmpty(bean.title)) {
                                                videoInvitationPop(bean);
                                            }
                                        }
                                    }

                                } else if ("msg_account_balance_isinsufficient_tip".equals(msg_type)) {

                                    if (commandData.has("msg_obj")) {
                                        JSONObject msg_obj = commandData.getJSONObject("msg_obj");
                                        if (msg_obj != null && !TextUtils.isEmpty(msg_obj.toString())) {
                                            VideoInvitationPayPopBean bean = new Gson().fromJson(msg_obj.toString(), VideoInvitationPayPopBean.class);
                                            // Same title rule as above, but this goes to the
                                            // single tracked pay popup, which replaces any one
                                            // already showing.
                                            if (bean != null && !TextUtils.isEmpty(bean.title)) {
                                                videoInvitationPayPop(bean);
                                            }
                                        }
                                    }
                                } else if ("user_auto_msg".equals(msg_type)) {

                                    //弹窗
                                    if (ActivityUtils.getTopActivity() != null) {
                                        // Takes no payload. A new dialog is built over whatever
                                        // activity is on top, and nothing happens when there is
                                        // none.
                                        new ChatGuideAccostDialog(ActivityUtils.getTopActivity()).show();
                                    }
                                }

                            } catch (JSONException e) {
                                // Covers malformed data and every missing key read with get*.
                                // Effects from steps that ran before the failing read in a branch
                                // are not undone.
                                KLog.d( " JSONException e = " + e.toString());

                                e.printStackTrace();
                            }
                        }
                    }
                } else if (!offline && message.getObjectName() != null && message.getObjectName().equals("VC:PUSH_MSG")) {
                    //push消息
                    PushUtil.getInstance().PushNotify(message);

                } else {
                    //消息提醒
                    if (offline) {
                        // Offline messages are not forwarded one by one. left counts the messages
                        // still to come and hasPackage tells whether more packages are pending, so
                        // only the last message of the batch sends one OutLineMessage bean. For
                        // example, with left going 2, 1, 0 and hasPackage false, only the third
                        // call notifies.
                        if (!hasPackage && left == 0) {
                                KLog.d("main", "mObservable.doSetChanged()");
                                mObservable.doSetChanged();
                                EventBean eventBean = new EventBean();
                                eventBean.setOutLineMessage(true);
                                mObservable.notifyObservers(eventBean);

                        }

                    } else {
                        //普通消息，发送指令消息不提示
                        PushUtil.getInstance().PushNotify(message);
                        // Online ordinary messages get a notification first, then reach observers
                        // as the Message itself.
                        mObservable.doSetChanged();
                        mObservable.notifyObservers(message);
                    }
                }
            }
        });
        // Returned before the Runnable runs, so it never depends on the content of the message.
        return false;
    }

    /**
     * 充值弹窗提示
     */
    private void showPopRechargeTip(String content1, String content2, String content3) {
        // Only one recharge dialog at a time: the previous one is dismissed before a new one is
        // built for the current top activity. With no activity on top, nothing is shown.
        if (myDialog15 != null) {
            myDialog15.dismiss();
        }
        // The old dialog is dismissed even when no activity is on top, so in that case no dialog
        // remains.
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        myDialog15 = new RechargeTipDialog(ActivityUtils.getTopActivity());
        // Not cancelable, so the dialog closes only through its button or when the next call
        // replaces it.
        myDialog15.setCancelable(false);
        myDialog15.setContentText(content1);
        myDialog15.setContentText2(content2);
        myDialog15.setContentText3(content3);
        // The button dismisses the dialog and then opens the top-up screen, through the field, so
        // it refers to the dialog current at the time of the click.
        myDialog15.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值
                myDialog15.dismiss();
                ActivityUtils.startActivity(TopUpMoneyActivity.class);
            }
        });

        myDialog15.show();
    }


    /**
     * setChanged is protected in Observable. This package-private wrapper lets the outer class set
     * the flag that notifyObservers needs and clears after notifying. Observers run synchronously
     * on the calling thread.
     */
    public static class MyObservable extends Observable {
        void doSetChanged() {
            setChanged();
        }
    }


    public void addObserver(Observer observer) {
        // Observable ignores an observer that is already registered and throws on null.
        mObservable.addObserver(observer);
    }

    public void deleteObserver(Observer observer) {
        mObservable.deleteObserver(observer);
    }

    public void onNewMessage(Message message) {
        // Lets app code push a Message into the same observer stream. Observers run on the
        // caller's thread, not on mHandler.
        mObservable.doSetChanged();
        mObservable.notifyObservers(message);
    }


    /**
     * 手动更新私聊会话
     */
    public void handUpdateConversation() {
        // Observers tell this apart from other beans by the handUpdate flag.
        mObservable.doSetChanged();
        EventBean eventBean = new EventBean();
        eventBean.setHandUpdate(true);
        mObservable.notifyObservers(eventBean);
    }

    /**
     * 发送自定义的事件
     */
    public void sendEventBean(EventBean eventBean) {
        // Used by the command branches in onReceived, where it runs on the handler thread. Other
        // callers notify observers on their own thread.
        mObservable.doSetChanged();
        mObservable.notifyObservers(eventBean);
    }


    private void showTaskDoPop(DailyTaskDoBean bean) {
        // XPopup with no click-through, no drag and no dismissal by touching outside. The top
        // activity is read twice, once for the builder and once for the popup. The same pattern
        // repeats in the three methods below.
        taskCandoTipPop = (TaskCandoTipPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new TaskCandoTipPop(ActivityUtils.getTopActivity(),bean));
        taskCandoTipPop.show();
    }

    private void showTaskFinishPop(DailyTaskFinishBean bean) {
        // Same construction as showTaskDoPop, built with the finish bean and kept in
        // taskSuccessTipPop.
        taskSuccessTipPop = (TaskSuccessTipPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new TaskSuccessTipPop(ActivityUtils.getTopActivity(),bean));
        taskSuccessTipPop.show();
    }

    private void showRedPackDoTipPop(ImproveInfoBean bean) {
        // Same construction again, built with the improve-info bean and kept in
        // showRedPackDoTipPop.
        showRedPackDoTipPop = (RedPackDoTipPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new RedPackDoTipPop(ActivityUtils.getTopActivity(),bean));
        showRedPackDoTipPop.show();
    }

    private void showRedPackFinishTipPop(ImproveInfoSuccessBean bean) {
        // Same construction, built with the improve-info success bean and kept in
        // redPackFinishTipPop.
        redPackFinishTipPop = (RedPackFinishTipPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new RedPackFinishTipPop(ActivityUtils.getTopActivity(),bean));
        redPackFinishTipPop.show();
    }

    private void videoInvitationPop(VideoInvitationPopBean bean) {
        // Without an activity on top no invitation is shown. The popup is a local, so earlier
        // invitations are not dismissed.
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        VideoInvitationPop videoInvitationPop = (VideoInvitationPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new VideoInvitationPop(ActivityUtils.getTopActivity(), bean));
        // Cancel only closes the popup. Confirm closes it and then starts the call flow with the
        // same bean.
        videoInvitationPop.setOnItemClickLis(new VideoInvitationPop.InvitationClickListener() {
            @Override
            public void onCancel() {
                videoInvitationPop.dismiss();
            }

            @Override
            public void onSure() {
                videoInvitationPop.dismiss();
                toCallVideo(bean);
            }
        });
        videoInvitationPop.show();
    }


    private void toCallVideo(VideoInvitationPopBean bean) {
        // The result arrives through CallStateListener. During an ongoing call the invitation is
        // dropped silently.
        CallHelper.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCall) {
                if (isCall) {
                    // 通话中
                } else {
                    // The top activity is cast to FragmentActivity for the permission request and
                    // is read again after the grant, so the call starts from whatever activity is
                    // on top at that moment.
                    PermissionUtils.checkVideoPermission((FragmentActivity) ActivityUtils.getTopActivity(), result -> {
                        if (result) {
                            callVideo(bean, ActivityUtils.getTopActivity());
                        } else {
                            ToastUtil.showToast(CallConstants.PERMISSION_DENIED_TIP);
                        }
                    });
                }
            }
        });
    }


    private void callVideo(VideoInvitationPopBean bean, Context mContext) {
        // A missing bean or a host_user_id of 0 sends no request.
        if (bean == null || bean.host_user_id == 0) {
            return;
        }
        // The id is sent as a string parameter. The request is tagged with the application
        // instance, so it can be cancelled by that tag through OkGo.
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.CALL_VIDEO)
                .params("host_user_id", bean.host_user_id + "")
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // The loading dialog is closed on every error path before the dialogs
                        // below are chosen.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            // Server codes pick a dialog: 100010 leads to BindPhoneActivity,
                            // 100007, 100008 and 100009 to TopUpMoneyActivity, 100013 and 100014
                            // to a single-button notice, and anything else to the callback's
                            // default handling. For example, code 100008 with message m shows hint
                            // m with "去充值", which opens the top-up screen.
                            if (myServerException.getCode() == 100010) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去绑定");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100007) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100008) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100013) {
                                // Single-button notice whose button text is set to "确定". The
                                // 100014 branch below leaves the button text at its default.
                                SingleButtonDialog dialog = new SingleButtonDialog(mContext, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setCancalText("确定");
                                dialog.show();
                            } else if (myServerException.getCode() == 100009) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "温馨提示");
                                confirmDialog.setShowHint(myServerException.getMsg());
                                confirmDialog.setOkText("去充值");
                                confirmDialog.setCancelText("取消");
                                confirmDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                confirmDialog.show();
                            } else if (myServerException.getCode() == 100014) {
                                SingleButtonDialog dialog = new SingleButtonDialog(mContext, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.show();
                            } else {
                                // Server exceptions with a code not matched above fall back to the
                                // default error handling of JsonCallback.
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // mContext is captured from the top activity when the call flow started.
                        // The loading dialog is closed only when the response carries data and
                        // user info.
                        if (mContext == null) {
                            return;
                        }

                        if (response != null && response.body().data != null && response.body().data.getUser_info() != null) {
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            // support_face equal to 1 enables face support, and any other value
                            // disables it. It is set before the call is sent.
                            CallHelper.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                            CallHelper.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.VIDEO_CALL_TYPE, response.body().data.jHConfig);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // No extra work on finish beyond the superclass.
                        super.onFinish();

                    }
                });
    }


    /**
     * 余额不足充值弹窗，同一时间只有一个
     */
    private void videoInvitationPayPop(VideoInvitationPayPopBean bean) {
        // Each call builds the pop anew, with its bean and the activity on top now; the previous
        // one is dismissed first. With no activity on top, nothing is shown.
        if (videoInvitationPayPop != null) {
            // The replaced popup is dismissed even when no activity is on top, which then leaves
            // none shown.
            videoInvitationPayPop.dismiss();
        }
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        videoInvitationPayPop = (VideoInvitationPayPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new VideoInvitationPayPop(ActivityUtils.getTopActivity(), bean));
        // Cancel closes the popup. Confirm opens the top-up screen without closing it, so the
        // popup stays until it is cancelled or the next call replaces it.
        videoInvitationPayPop.setOnItemClickLis(new VideoInvitationPayPop.PayPopClickListener() {
                    @Override
                    public void onCancel() {
                        videoInvitationPayPop.dismiss();
                    }

                    @Override
                    public void onSure() {
                        ActivityUtils.startActivity(TopUpMoneyActivity.class);
                    }
                });
        videoInvitationPayPop.show();
    }
    
}
