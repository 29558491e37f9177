package contract;

import com.evdatra.liangyuan.bean.message.NomalConversation;

import java.util.List;

/**
 * The conversation list screen, as ConversationPresenter drives it.
 */
public interface ConversationView {

    void refreshData(List<NomalConversation> conversations);

    /** 1 connected, 3 disconnected, 0 no network. */
    void getRongYunState(int state);
}
