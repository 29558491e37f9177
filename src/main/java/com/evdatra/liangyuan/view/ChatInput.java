/*
 * Runs the chat screen's input bar: typed text, emoticons, press-to-talk voice, and buttons for
 * calls, media and gifts. The three modes are switched by setInputMode. Text and voice are handed
 * to the ChatView. The call, media and gift buttons are announced on EventBus. A gift goes first
 * to the server and, once the server accepts it, out as an IM message. Callers must set the
 * ChatView before the send button or a recording is used, the Activity before either dialog opens,
 * and the target and chat user ids before a gift is sent.
 */
package com.evdatra.liangyuan.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.gift.GiftListBean;
import com.evdatra.liangyuan.bean.me.CoinBean;
import com.evdatra.liangyuan.bean.message.ChatBean;
import com.evdatra.liangyuan.bean.message.QuickTextBean;
import com.evdatra.liangyuan.bean.message.SvgaMessage;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import chat.ChatView;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The chat's input: the text with its send button, press-to-talk voice, emoticons, and the call,
 * picture/video and gift buttons. The call, media and gift buttons are announced on EventBus for the
 * chat screen; a sent gift is announced as SEND_G_EVENT, PLAY_SVGA_G_EVENT and REFRESH_QMD_EVENT.
 */
public class ChatInput extends LinearLayout {

    /**
     * NONE is the starting mode. Until setInputMode is first called, the layout file's own
     * visibilities stay in force.
     */
    public enum InputMode {
        TEXT, VOICE, EMOTICON, NONE
    }

    /**
     * Each entry becomes one equal-width button in the emoticon panel.
     */
    private static final String[] EMOTICONS = {"😀", "😂", "😍", "😘", "👍", "🌹"};
    /**
     * Sent as send_from with every gift sent from this bar.
     */
    private static final int SEND_FROM_CHAT = 1;

    private final EditText editText;
    private final Button voiceButton;
    private final LinearLayout emoticonPanel;
    private InputMode inputMode = InputMode.NONE;
    private ChatView chatView;
    private Activity activity;
    private String targetId;
    private int chatUserId;
    private ChatBean chatBean;
    private QuickTextBean quickBean;
    /**
     * Holds a value only between a press that opened a recorder and the release that frees it.
     * ACTION_UP checks it to tell whether a recording is running.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    /**
     * Taken from elapsedRealtime, so changes to the wall clock cannot skew the measured length.
     */
    private long recordStart;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_chat_input, this);
        editText = findViewById(R.id.et_input);
        voiceButton = findViewById(R.id.btn_record);
        emoticonPanel = findViewById(R.id.ll_emoticon);
        // chatView is read without a null check, so setChatView must run before the user can tap
        // send.
        findViewById(R.id.btn_send).setOnClickListener(v -> chatView.sendText());
        // Toggles the mode. Tapping in VOICE goes back to TEXT; tapping from TEXT, EMOTICON or
        // NONE goes to VOICE. The emoticon button below works the same way with EMOTICON.
        findViewById(R.id.btn_voice).setOnClickListener(v -> setInputMode(inputMode == InputMode.VOICE ? InputMode.TEXT : InputMode.VOICE));
        findViewById(R.id.btn_emoticon).setOnClickListener(v -> setInputMode(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON));
        findViewById(R.id.tv_voice_call).setOnClickListener(v -> post("PLAY_VIOCE_CALL"));
        findViewById(R.id.tv_video_call).setOnClickListener(v -> post("PLAY_VIDEO_CALL"));
        findViewById(R.id.tv_media).setOnClickListener(v -> post("SEND_IMAGE_OR_VIDEO"));
        findViewById(R.id.tv_gift).setOnClickListener(v -> post("SHOW_GIFTS_POP_EVENT"));
        // Gaining focus sets the field straight to TEXT and asks the ChatView for the keyboard,
        // without calling setInputMode. Nothing happens here until a ChatView has been set.
        editText.setOnFocusChangeListener((v, focused) -> {
            if (focused && chatView != null) {
                inputMode = InputMode.TEXT;
                chatView.showKeyboard();
            }
        });
        for (String emoticon : EMOTICONS) {
            Button button = new Button(context);
            button.setText(emoticon);
            // Appends the emoticon to the end of the text, whatever the cursor position.
            button.setOnClickListener(v -> editText.getText().append(emoticon));
            // A width of 0 with weight 1 splits the panel's width evenly, so six buttons each get
            // one sixth.
            emoticonPanel.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        voiceButton.setOnTouchListener(this::onRecordTouch);
    }

    /**
     * Uses the tag as both the event's tag and its payload, so subscribers can match on either.
     */
    private static void post(String tag) {
        EventBus.getDefault().post(new MessageEventBus(tag, tag));
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public InputMode getInputMode() {
        return inputMode;
    }

    /** Shows the part of the input for the mode: the voice button or the emoticons instead of the text. */
    public void setInputMode(InputMode mode) {
        // Worked cases: VOICE shows only the record button; EMOTICON shows the text field and the
        // panel; TEXT and NONE show only the text field.
        inputMode = mode;
        editText.setVisibility(mode == InputMode.VOICE ? GONE : VISIBLE);
        voiceButton.setVisibility(mode == InputMode.VOICE ? VISIBLE : GONE);
        emoticonPanel.setVisibility(mode == InputMode.EMOTICON ? VISIBLE : GONE);
    }

    /**
     * True only when the mode is TEXT and the field really holds focus; focus alone in another
     * mode gives false.
     */
    public boolean isKeyboardActive() {
        return inputMode == InputMode.TEXT && editText.hasFocus();
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
    }

    /**
     * Becomes the IM conversation target of the gift message sent in sendGift.
     */
    public void setTarID(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Sent as chat_user_id in the gift request.
     */
    public void setchatUserID(int chatUserId) {
        this.chatUserId = chatUserId;
    }

    public void setChatBean(ChatBean chatBean) {
        this.chatBean = chatBean;
    }

    public void setQuickBean(QuickTextBean quickBean) {
        this.quickBean = quickBean;
    }

    /** Press to record a voice message, release to send it (at least a second long). */
    private boolean onRecordTouch(View v, MotionEvent event) {
        // Each press records to a new cache file named after the current millisecond.
        // MediaRecorder needs these calls in this order: source, format, encoder, output file,
        // prepare, start.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                voiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(voiceFile.getPath());
                recorder.prepare();
                recorder.start();
                // Taken after start succeeds, so the measured length covers only the time actually
                // recorded.
                recordStart = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                // release clears the recorder, so the ACTION_UP that follows this press is
                // ignored.
                ToastUtil.showToast("录音失败");
                release();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && recorder != null) {
            // Integer division truncates the duration. For example, 1999 ms becomes 1 second and
            // is sent, while 999 ms becomes 0 and is refused as too short.
            int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
            // Stopping finishes writing the file, so this must come before the path is handed to
            // sendVoice.
            release();
            if (seconds < 1) {
                ToastUtil.showToast("说话时间太短");
            } else {
                chatView.sendVoice(voiceFile.getPath(), seconds);
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture, and its
        // ACTION_UP, coming to this button.
        return true;
    }

    /**
     * Does nothing when no recorder is open, so it can be called again after a failed press or an
     * ended recording.
     */
    public void release() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any sound was recorded
            }
            // Runs even when stop threw, so the recorder's native resources are always freed and
            // the field reset.
            recorder.release();
            recorder = null;
        }
    }

    /** Picture or video. */
    public void showSendMedioPop() {
        // Needs the Activity from setActivity. Item 0 sends a picture through the ChatView and
        // item 1 a video.
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"图片", "视频"}, (dialog, which) -> {
                    if (which == 0) {
                        chatView.sendImage();
                    } else {
                        chatView.sendVideo();
                    }
                }).show();
    }

    /** The gifts to send to the peer. */
    public void showGIftsPop() {
        // Tagging with this view lets OkGo cancel the request by that tag. Each list row reads
        // name, space, coin count, then the coin word, e.g. a gift costing 10 shows as its name
        // followed by "10金币".
        OkGo.<LzyResponse<GiftListBean>>post(ApiUrls.GIFT_LIST).tag(this).execute(new JsonCallback<LzyResponse<GiftListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GiftListBean>> response) {
                List<GiftListBean.GiftBean> gifts = response.body().data.getList();
                String[] names = new String[gifts.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = gifts.get(i).getName() + " " + gifts.get(i).getCoin() + "金币";
                }
                // Rows keep the list's order, so the tapped index picks the matching gift.
                new AlertDialog.Builder(activity).setTitle("送礼物")
                        .setItems(names, (dialog, which) -> sendGift(gifts.get(which))).show();
            }
        });
    }

    private void sendGift(GiftListBean.GiftBean gift) {
        // Asks the server to send one gift to chatUserId. The IM message below is built only after
        // the server answers with success.
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.SEND_GIFT)
                .params("gift_id", gift.getId())
                .params("chat_user_id", chatUserId)
                .params("send_from", SEND_FROM_CHAT)
                .params("gift_num", "1")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        // The gift's details travel as string values in the message expansion. num
                        // is "1", matching gift_num in the request.
                        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, new SvgaMessage());
                        HashMap<String, String> expansion = new HashMap<>();
                        expansion.put("id", "" + gift.getId());
                        expansion.put("icon", gift.getIcon());
                        expansion.put("name", gift.getName());
                        expansion.put("coin", "" + gift.getCoin());
                        expansion.put("show_image", gift.getShow_image());
                        expansion.put("image_host", gift.getImage_host());
                        expansion.put("num", "1");
                        message.setExpansion(expansion);
                        // Without this flag the expansion would not be carried with the message.
                        message.setCanIncludeExpansion(true);
                        // Both the push content and the push data are the same gift-message text.
                        RongIMClient.getInstance().sendMessage(message, "礼物消息", "礼物消息", new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                            }

                            @Override
                            public void onSuccess(Message message) {
                                // Posted in this order: the sent message, then the animation
                                // address (image_host joined directly to show_image), then a
                                // refresh with the message again.
                                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT", message));
                                EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT", gift.getImage_host() + gift.getShow_image()));
                                EventBus.getDefault().post(new MessageEventBus("REFRESH_QMD_EVENT", message));
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                // Reached only after the server has already accepted the gift.
                                ToastUtil.showToast("发送失败");
                            }
                        });
                    }
                });
    }
}
