/*
 * Binds doctor rows: head picture, name and the FormatUtils name of where the doctor comes from,
 * then either a check box or a follow button, depending on the mode fixed at construction. In
 * MODE_SELECT the box mirrors the model's selection and the button is hidden. Any other mode hides
 * the box and shows the button, with text from followText, and its taps go to onCallback with the
 * row position and model. The list is the caller's own, so a refresh goes through
 * notifyDataSetChanged.
 */
package module.mutually.core.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import doctor.operations.mutually.R;
import doctor.operations.mutually.model.MutuallyFriendModel;
import lib.base.common.utils.image.ImageLoader;
import lib.base.common.view.adapter.TaskContract;
import module.mutual.core.utils.FormatUtils;

/**
 * Rows of doctors. Mode MODE_FOLLOW shows each doctor's follow state with a button (the callback
 * hears its taps); MODE_SELECT shows a check box with the doctor's selection instead.
 */
public class MutuallyFriendAdapter extends BaseAdapter {
    public static final int MODE_FOLLOW = 1;
    public static final int MODE_SELECT = 2;

    private final Context context;
    private final List<MutuallyFriendModel> friends;
    private final int mode;
    private TaskContract.FlowDetailCallback callback;

    public MutuallyFriendAdapter(Context context, List<MutuallyFriendModel> friends, int mode) {
        this.context = context;
        this.friends = friends;
        this.mode = mode;
    }

    public void setFlowDetailCallback(TaskContract.FlowDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return friends == null ? 0 : friends.size();
    }

    @Override
    public MutuallyFriendModel getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The text of the follow button for a relation: 0 none, 1 I follow, 2 follows me, 3 both. */
    public static int followText(String relation) {
        // Any relation code other than 1, 2 or 3, null included, gets the plain follow label;
        // example: code 2 gives the follow-back label.
        if ("1".equals(relation)) {
            return R.string.mutually_action_follow_label_followed;
        } else if ("3".equals(relation)) {
            return R.string.mutually_action_follow_label_mutual;
        } else if ("2".equals(relation)) {
            return R.string.mutually_action_follow_label_back;
        }
        return R.string.mutually_action_follow_label_follow;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mutually_item_friend, parent, false);
        }
        final MutuallyFriendModel model = getItem(position);
        ImageView head = convertView.findViewById(R.id.imageViewHeadPicture);
        TextView name = convertView.findViewById(R.id.textViewName);
        TextView from = convertView.findViewById(R.id.textViewFrom);
        CheckBox checkBox = convertView.findViewById(R.id.checkbox);
        TextView follow = convertView.findViewById(R.id.textViewItemFollow);
        ImageLoader.loadImage(model.getHeadPicture(), head);
        name.setText(model.getDoctorName());
        from.setText(FormatUtils.formatFrom(model.getFrom()));
        // Each branch sets both views' visibility and either the check state or the button text,
        // because a recycled row still shows whatever the row it last held set.
        if (mode == MODE_SELECT) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(model.isSelect());
            follow.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            follow.setVisibility(View.VISIBLE);
            follow.setText(followText(model.getFriendRelation()));
            // Set on every bind so a recycled row reports its current position and model, not
            // those of the row it was made for.
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onCallback(position, model);
                    }
                }
            });
        }
        return convertView;
    }
}
