/*
 * Binds channel models to grid cells, choosing the icon url and the name colour from each
 * channel's isSelect flag, so the grid reflects the current selection each time it is redrawn.
 */
package doctor.operations.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.article_export.data.ChannelModel;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.sdk.image.ImageLoader;

import java.util.List;

import doctor.operations.video.R;

/**
 * The channels an article may go to, in a grid: each with its coloured icon and dark name when
 * selected, its grey icon and grey name otherwise.
 */
public class ChannelAdapter extends BaseDoctorAdapter<ChannelModel> {

    public ChannelAdapter(Context context, List<ChannelModel> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(mContext, R.layout.video_item_channel, null);
        }
        ChannelModel channel = mData.get(position);
        ImageView icon = view.findViewById(R.id.iv_channel);
        TextView name = view.findViewById(R.id.tv_channel_name);
        name.setText(channel.getName());
        // Dark grey for a selected channel and light grey otherwise, matching the icon chosen on
        // the next line.
        name.setTextColor(channel.isSelect() ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        ImageLoader.loadImage(channel.isSelect() ? channel.getImageUrlSelect() : channel.getImageUrlUnselect(), icon);
        // The cell's own selected state is set on every bind, so a recycled cell does not keep the
        // state of the channel it showed before.
        view.setSelected(channel.isSelect());
        return view;
    }
}
