/*
 * Shows the chat of a live lesson, with the row filling shared with the play-back chat through
 * bindMessage. getView fills the row, then shows reply and shield actions only for messages not
 * sent by the lecturer. It hands taps back through ActionListener. The shield action reports the
 * state to switch to, worked out from the message's current beSheilded value.
 */
package doctor.operations.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.doctor.sdk.image.ImageLoader;

import java.util.List;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoLiveChatModel;

/**
 * The chat of the lesson being broadcast. A listener's message (personType 2) can be answered and
 * its sender shielded (beSheilded 1) or let back (2); the lecturer's own messages (personType 1)
 * carry no actions. Questions (eventType 5) are marked; a tap on a text opens it in full.
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * personType, eventType and beSheilded values compared in getView and bindMessage; every
     * personType other than 1 counts as a listener's message.
     */
    public static final int PERSON_LECTURER = 1;
    public static final int EVENT_QUESTION = 5;
    public static final int SHIELDED = 1;
    public static final int NOT_SHIELDED = 2;

    public interface ActionListener {
        void onReply(VideoLiveChatModel chatModel);

        void onContentClick(String eventContent);

        /** beSheilded: the state asked for (SHIELDED or NOT_SHIELDED). */
        void onShieldClick(VideoLiveChatModel chatModel, int beSheilded);
    }

    private final Context context;
    private final List<VideoLiveChatModel> chats;
    private final ActionListener listener;

    public ChatAdapter(Context context, List<VideoLiveChatModel> chats, ActionListener listener) {
        this.context = context;
        this.chats = chats;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return chats.size();
    }

    @Override
    public VideoLiveChatModel getItem(int position) {
        return chats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_item_live_chat, parent, false);
        }
        VideoLiveChatModel chat = chats.get(position);
        bindMessage(context, convertView, chat);
        // Any personType other than PERSON_LECTURER, not only 2, gets the reply and shield
        // actions.
        boolean fromListener = chat.personType != PERSON_LECTURER;
        TextView reply = convertView.findViewById(R.id.tv_chat_reply);
        TextView shield = convertView.findViewById(R.id.tv_chat_shield);
        reply.setVisibility(fromListener ? View.VISIBLE : View.GONE);
        shield.setVisibility(fromListener ? View.VISIBLE : View.GONE);
        // Only the value SHIELDED counts as shielded, so a message with beSheilded 2, 0 or any
        // other value offers "shield" and asks for SHIELDED. A message with 1 offers "unshield"
        // and asks for NOT_SHIELDED.
        boolean shielded = chat.beSheilded == SHIELDED;
        shield.setText(shielded ? R.string.video_live_unshield : R.string.video_live_shield);
        // Listeners are set again on each bind because the row is recycled; the lambdas capture
        // this position's message and the computed shield target.
        reply.setOnClickListener(v -> listener.onReply(chat));
        shield.setOnClickListener(v -> listener.onShieldClick(chat, shielded ? NOT_SHIELDED : SHIELDED));
        convertView.findViewById(R.id.tv_chat_content).setOnClickListener(v -> listener.onContentClick(chat.msgContent));
        return convertView;
    }

    /** Fills a chat row (shared with the play-back's chat): sender, whom it answers, text or picture. */
    static void bindMessage(Context context, View row, VideoLiveChatModel chat) {
        // A missing sender name shows as empty rather than "null". When byReplyName is set, it is
        // wrapped in the reply-to string with both names.
        String name = chat.eventTriggerName == null ? "" : chat.eventTriggerName;
        if (!TextUtils.isEmpty(chat.byReplyName)) {
            name = context.getString(R.string.video_live_chat_reply_to, name, chat.byReplyName);
        }
        ((TextView) row.findViewById(R.id.tv_chat_name)).setText(name);
        // The question mark is shown only for eventType 5 and hidden otherwise, so recycled rows
        // do not keep it.
        row.findViewById(R.id.tv_chat_question).setVisibility(chat.eventType == EVENT_QUESTION ? View.VISIBLE : View.GONE);
        TextView content = row.findViewById(R.id.tv_chat_content);
        content.setText(chat.msgContent);
        content.setVisibility(TextUtils.isEmpty(chat.msgContent) ? View.GONE : View.VISIBLE);
        ImageView image = row.findViewById(R.id.img_chat_image);
        // The thumbnail is preferred; the full image url is used only when no thumbnail is given.
        // The picture view is hidden when both are empty.
        String thumbnail = TextUtils.isEmpty(chat.thumbnailImageURL) ? chat.imageURL : chat.thumbnailImageURL;
        if (TextUtils.isEmpty(thumbnail)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(thumbnail, image);
        }
    }
}
