/*
 * A plain dialog with no title that shows the given text. Tapping the text or touching outside it
 * closes it.
 */
package doctor.operations.video.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import doctor.operations.video.R;

/** A chat message's whole text, over the live screen; a tap closes it. */
public class ChatContentDialog extends Dialog {
    public ChatContentDialog(Context context, String content) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_dialog_chat_content);
        TextView text = findViewById(R.id.tv_chat_full_content);
        text.setText(content);
        text.setOnClickListener(v -> dismiss());
        // An outside touch also closes the dialog, so it still closes if the lecturer misses the
        // text.
        setCanceledOnTouchOutside(true);
    }
}
