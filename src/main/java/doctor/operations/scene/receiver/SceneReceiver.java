package doctor.operations.scene.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local receiver of the subject refresh broadcast (SceneConst.SCENE_SUBJECT_REFRESH_BROADCAST,
 * sent for example when an article for a subject has been published). The subject screens
 * register one with LocalBroadcastManager and reload their task in {@link Message#getMsg}.
 */
public class SceneReceiver extends BroadcastReceiver {

    /** The screen told of each broadcast, with the broadcast's action. */
    public interface Message {
        void getMsg(String msg);
    }

    private Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (message != null) {
            message.getMsg(intent.getAction());
        }
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
