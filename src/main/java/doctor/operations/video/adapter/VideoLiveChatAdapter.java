/*
 * Binds a finished lesson's chat messages using ChatAdapter's shared row filling, with reply and
 * shield hidden so the rows are read only. Taps on the picture, taps on the row and long presses
 * are passed to OnChatActionListener, each carrying the message bound to that row.
 */
package doctor.operations.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoLiveChatModel;

/**
 * The chat of a finished lesson, beside its play-back: read only. A picture opens at full size
 * (onImageClick with its full url); a tap on the row or a long press is reported too.
 */
public class VideoLiveChatAdapter extends BaseAdapter {
    public interface OnChatActionListener {
        void onChatItemClick(VideoLiveChatModel message);

        void onImageClick(String imgUrl);

        void onChatItemAction(VideoLiveChatModel message, int position);
    }

    private final Context context;
    private final List<VideoLiveChatModel> messages;
    private final OnChatActionListener listener;

    public VideoLiveChatAdapter(Context context, List<VideoLiveChatModel> messages, OnChatActionListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public VideoLiveChatModel getItem(int position) {
        return messages.get(position);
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
        VideoLiveChatModel message = messages.get(position);
        // The shared filling sets the name, question mark, text and thumbnail; the action buttons
        // it leaves alone are hidden on the next two lines.
        ChatAdapter.bindMessage(context, convertView, message);
        convertView.findViewById(R.id.tv_chat_reply).setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_chat_shield).setVisibility(View.GONE);
        // The opposite preference to the row's thumbnail: the full imageURL is sent when present,
        // with the thumbnail as fallback.
        convertView.findViewById(R.id.img_chat_image).setOnClickListener(v ->
                listener.onImageClick(TextUtils.isEmpty(message.imageURL) ? message.thumbnailImageURL : message.imageURL));
        convertView.setOnClickListener(v -> listener.onChatItemClick(message));
        // Returning true consumes the long press, so no click on the row follows it.
        convertView.setOnLongClickListener(v -> {
            listener.onChatItemAction(message, position);
            return true;
        });
        return convertView;
    }
}
