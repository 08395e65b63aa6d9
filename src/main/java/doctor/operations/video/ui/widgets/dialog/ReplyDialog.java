package doctor.operations.video.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.video.R;
import doctor.operations.video.model.VideoLiveChatModel;

/**
 * The lecturer's message box at the bottom of the live screen: an answer to one listener's message
 * (chatModel), or a message to everyone (chatModel null). Send hands the text to the listener; the
 * screen closes the box once the message is sent.
 */
public class ReplyDialog extends Dialog {
    public interface ReplyListener {
        /** eventTriggerId: the sender answered, null for a message to everyone. */
        void onSubmit(String remark, String eventTriggerId);
    }

    public ReplyDialog(Context context, VideoLiveChatModel chatModel, ReplyListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_dialog_live_reply);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        EditText input = findViewById(R.id.et_reply_content);
        if (chatModel != null) {
            input.setHint(context.getString(R.string.video_live_reply_to_hint, chatModel.eventTriggerName));
        }
        TextView send = findViewById(R.id.tv_reply_send);
        send.setOnClickListener(v -> {
            String remark = input.getText().toString().trim();
            if (remark.isEmpty()) {
                ToastUtils.show(R.string.video_live_reply_empty);
                return;
            }
            listener.onSubmit(remark, chatModel == null ? null : chatModel.eventTriggerId);
        });
    }
}
