/*
 * Callbacks the chat screen implements. Some deliver data loaded or pushed for the conversation:
 * the draft, quick topics, the message count, the peer's profile, and sent, received and failed IM
 * messages. Others are actions the input area asks the screen to carry out: keyboard, voice or
 * video call, and sending text, voice, image, video or gifs.
 */
package chat;

import com.evdatra.liangyuan.bean.db.ConversationBean;
import com.evdatra.liangyuan.bean.guide.DialogGuideWomanCallBean;
import com.evdatra.liangyuan.bean.message.ChatBean;
import com.evdatra.liangyuan.bean.message.Message;
import com.evdatra.liangyuan.bean.message.QuickTextBean;

import java.util.List;

import io.rong.imlib.RongIMClient;

/**
 * The chat screen, as ChatPresenter and ChatInput drive it.
 */
public interface ChatView {

    void showDraft(String draft);

    void getChatTopicSuccess(QuickTextBean bean);

    void getMessageCount(int count);

    void showBackMessage(io.rong.imlib.model.Message msg);

    void delErrorImage(io.rong.imlib.model.Message message);

    void showSendMessageList(List<Message> messages);

    void getUserInfoSuccess(ConversationBean conversationBean);

    /**
     * Overload of the one above for the peer's chat info rather than its stored profile, so an
     * implementer must handle both.
     */
    void getUserInfoSuccess(ChatBean chatInfo);

    void showSendMessage(io.rong.imlib.model.Message msg);

    void showReceiveMessage(io.rong.imlib.model.Message msg);

    void insertOutgoingMessageForFail(io.rong.imlib.model.Message msg);

    /**
     * Gets only the error code and the failed message's id, not the message, so the implementer
     * must find the shown message by that id.
     */
    void onSendMessageFail(RongIMClient.ErrorCode errorCode, int messageId);

    void onSendMessageSuccess(io.rong.imlib.model.Message msg);

    void reFreshQmd(ChatBean chatInfo);

    void showGuideCallEvent(DialogGuideWomanCallBean callBean);

    void showKeyboard();

    void startVoiceChat();

    void startVideoChat();

    void sendText();

    void sendVoice(String voiceFile, int voiceLength);

    void sendImage();

    void sendVideo();

    void showGifsView();
}
