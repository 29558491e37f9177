/*
 * Keeps the chat's messages in one list and shows them behind one extra row, so adapter position p
 * holds message p - 1 and the item count is always the list's size plus one. The activity changes
 * the list through updateItems, addTopItems, addEndItem, replaceItem and removeItem, and each of
 * them notifies the RecyclerView so it rebinds. Binding reads the IM message inside each row for
 * its time header, side, text, image and sending state, and wires a tap for voice playback. A long
 * press stores the row's position before the context menu is built, so the activity can read it
 * back once an item is chosen.
 */
package com.evdatra.liangyuan.ui.message.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.message.ChatCardBean;
import com.evdatra.liangyuan.bean.message.CustomImageMessage;
import com.evdatra.liangyuan.bean.message.Message;
import com.evdatra.liangyuan.bean.message.MessageFactory;
import com.evdatra.liangyuan.utils.AudioUtil;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;

import java.util.ArrayList;
import java.util.List;

import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

/**
 * The chat's rows: the profile card first (position 0), then a row per message, the user's on the
 * right, with a time header where the message's extra is "1" and its sending state. A long press opens
 * the row's menu (copy, save, recall, delete, resend), which the activity handles.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The card only ever sits at position 0, and every other position is a message.
     */
    private static final int TYPE_CARD = 0;
    private static final int TYPE_MESSAGE = 1;

    private final Context mContext;
    private final List<Message> mDatas = new ArrayList<>();
    private ChatCardBean chatCardBean;
    /**
     * Set by the long-press listener just before the context menu opens; it keeps the last pressed
     * row until another long press.
     */
    private int contextMenuPosition;

    public ChatAdapter(Context context) {
        this.mContext = context;
    }

    public List<Message> getDatas() {
        return mDatas;
    }

    public int getDataSize() {
        return mDatas.size();
    }

    /** The adapter position of the row whose menu is open (the message index plus one). */
    public int getContextMenuPosition() {
        return contextMenuPosition;
    }

    public void setChatCardBean(ChatCardBean chatCardBean) {
        this.chatCardBean = chatCardBean;
        notifyItemChanged(0);
    }

    /**
     * Replaces every message and redraws all rows, the card included.
     */
    public void updateItems(List<Message> items) {
        mDatas.clear();
        mDatas.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Prepends a page of older messages; the whole-set notify rebinds every row, so the card and
     * the shifted message positions stay in step.
     */
    public void addTopItems(List<Message> items) {
        mDatas.addAll(0, items);
        notifyDataSetChanged();
    }

    public void addEndItem(Message item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    /**
     * index is the message index, and the row redrawn is index + 1 because of the card: message 4
     * is adapter position 5.
     */
    public void replaceItem(Message item, int index) {
        mDatas.set(index, item);
        notifyItemChanged(index + 1);
    }

    public void replaceItem(io.rong.imlib.model.Message message, int index) {
        replaceItem(MessageFactory.getMessage(message), index);
    }

    public void removeItem(int index) {
        mDatas.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Matches by IM message id rather than by object, so a different wrapper for the same stored
     * message still removes it; only the first match goes, and nothing happens if none matches.
     */
    public void removeItem(Message item) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getMessage().getMessageId() == item.getMessage().getMessageId()) {
                removeItem(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CARD : TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CARD ? R.layout.item_chat_card : R.layout.item_chat_message;
        // ViewHolder is abstract, hence the empty anonymous subclass; views are looked up by id on
        // every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        if (position == 0) {
            // The card row stays in the list even without data, collapsed to GONE until
            // setChatCardBean supplies it.
            item.setVisibility(chatCardBean == null ? View.GONE : View.VISIBLE);
            if (chatCardBean != null) {
                ((TextView) item.findViewById(R.id.tv_name)).setText(chatCardBean.getNick_name());
                ((TextView) item.findViewById(R.id.tv_content)).setText(chatCardBean.getIntro());
            }
            return;
        }
        Message message = mDatas.get(position - 1);
        io.rong.imlib.model.Message im = message.getMessage();
        TextView time = item.findViewById(R.id.tv_time);
        // The header relies on the extra set when the page was loaded; any other value, null
        // included, hides it.
        time.setVisibility("1".equals(im.getExtra()) ? View.VISIBLE : View.GONE);
        time.setText(DateFormat.format("MM-dd HH:mm", im.getSentTime()));
        ((LinearLayout) item.findViewById(R.id.ll_bubble)).setGravity(message.isSelf() ? Gravity.END : Gravity.START);
        ((TextView) item.findViewById(R.id.tv_content)).setText(message.getSummary(mContext));
        ImageView image = item.findViewById(R.id.iv_image);
        image.setVisibility(message instanceof CustomImageMessage ? View.VISIBLE : View.GONE);
        if (message instanceof CustomImageMessage) {
            ImageLoadeUtils.loadImage(mContext, ((CustomImageMessage) message).getmMyCustomBean().getExt_info().getLocal_path(), image);
        }
        TextView status = item.findViewById(R.id.tv_status);
        // Only messages still sending or failed show a status; the text is chosen as failed versus
        // anything else, which here can only be sending.
        status.setVisibility(im.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENDING
                || im.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        status.setText(im.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED ? "发送失败" : "发送中");
        // Only voice messages react to a tap, playing the file at their local path; other kinds
        // get a listener that does nothing.
        item.setOnClickListener(v -> {
            if (im.getContent() instanceof HQVoiceMessage) {
                AudioUtil.getInstance().play(((HQVoiceMessage) im.getContent()).getLocalPath().getPath());
            }
        });
        item.setOnLongClickListener(v -> {
            // getAdapterPosition is read at press time, so it is current even if rows were
            // inserted since binding. Returning false leaves the long press unconsumed, so the
            // view goes on to open its context menu.
            contextMenuPosition = holder.getAdapterPosition();
            return false;
        });
        // Items share group and order 0, so the menu lists them as added; the ids 6, 3, 4, 1 and 2
        // are what tell the choices apart. Delete is always offered, and recall only for the
        // user's own sent messages.
        item.setOnCreateContextMenuListener((menu, v, info) -> {
            if (im.getContent() instanceof TextMessage) {
                menu.add(0, 6, 0, "复制");
            }
            if (message instanceof CustomImageMessage) {
                menu.add(0, 3, 0, "保存");
            }
            if (message.isSelf() && im.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT) {
                menu.add(0, 4, 0, "撤回");
            }
            menu.add(0, 1, 0, "删除");
            if (im.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED) {
                menu.add(0, 2, 0, "重发");
            }
        });
    }
}
