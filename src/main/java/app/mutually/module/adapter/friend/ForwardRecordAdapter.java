/*
 * A BaseAdapter over the list reference it is given, so changes to that list show once the adapter
 * is notified. getView reuses a row view when one is offered and sets every field on each bind. A
 * row shows the follow button only when the record is not mine and the relation is neither "1" nor
 * "3". In that case the intimacy text is blank. Taps on the button reach the callback with the
 * row's position and record.
 */
package app.mutually.module.adapter.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import doctor.operations.mutually.R;
import doctor.operations.mutually.model.ForwardRecordModel;
import lib.base.common.utils.image.ImageLoader;
import lib.base.common.view.adapter.TaskContract;

/**
 * The forwards of an article: who forwarded it, when, with what text and the intimacy it added.
 * A doctor not yet followed has a follow button (not on my own forwards); its taps reach the
 * callback with the record.
 */
public class ForwardRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<ForwardRecordModel> records;
    private final int type;
    /**
     * May stay null; a follow tap then does nothing.
     */
    private TaskContract.FlowDetailCallback callback;

    public ForwardRecordAdapter(Context context, List<ForwardRecordModel> records, int type) {
        this.context = context;
        this.records = records;
        this.type = type;
    }

    public void setCallback(TaskContract.FlowDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than failing.
        return records == null ? 0 : records.size();
    }

    @Override
    public ForwardRecordModel getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false, because the list adds the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.mutually_item_forward_record, parent, false);
        }
        final ForwardRecordModel model = getItem(position);
        ImageView head = convertView.findViewById(R.id.imageViewHeadPicture);
        ImageLoader.loadImage(model.getHeadPicture(), head);
        ((TextView) convertView.findViewById(R.id.textViewName)).setText(model.getDocName());
        ((TextView) convertView.findViewById(R.id.textViewTime)).setText(model.getForwardTime());
        ((TextView) convertView.findViewById(R.id.textViewDesc)).setText(model.getDesc());
        TextView intimacy = convertView.findViewById(R.id.textViewIntimacy);
        TextView follow = convertView.findViewById(R.id.textViewFollow);
        // Only relation "1" or "3" counts as followed; any other value, null included, leaves the
        // button shown. For example, "2" shows it.
        boolean followed = "1".equals(model.getFriendRelation()) || "3".equals(model.getFriendRelation());
        if (model.isMine() || followed) {
            follow.setVisibility(View.GONE);
            // A null intimacy gives an empty text; "5" shows as "+5".
            intimacy.setText(model.getIntimacyAdd() == null ? "" : "+" + model.getIntimacyAdd());
        } else {
            follow.setVisibility(View.VISIBLE);
            // Cleared because a reused row may still hold the "+n" text of the record it showed
            // before.
            intimacy.setText("");
            // The listener is set on every bind with this row's position and model, so a reused
            // row never reports the record it held before.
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
