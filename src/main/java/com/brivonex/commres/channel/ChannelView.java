/*
 * Builds a vertical list of channel groups from the style adapter's data. Each group gets a plain
 * title TextView, then one horizontal row holding the views the adapter makes for its channels.
 * Setting an adapter rebuilds everything and refills the flat channels list, which gives each tap
 * its index and backs getSelectedChannels. Selection lives on each Channel's isSelected, which
 * picks focused or normal styling when the views are built. A tap is only forwarded to the
 * listener and changes no selection here.
 */
package com.brivonex.commres.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows channels in groups: for each group of the style adapter's data, a title and the
 * group's channel views (made and styled by the adapter). A tap reports the channel and its index
 * over all channels; selected channels are kept in the channel's isSelected.
 */
public class ChannelView extends LinearLayout {

    public interface OnChannelListener {
        void channelItemClick(int index, Channel channel);

        void channelEditFinish(List<Channel> selected);

        void channelEditStart();
    }

    public interface OnChannelListener2 extends OnChannelListener {
        void channelEditStateItemClick(int position, Channel channel);
    }

    /**
     * Stored through an unchecked cast; every holder handed back to it comes from its own
     * createStyleView, so the holder type matches.
     */
    private StyleAdapter<ViewHolder> styleAdapter;
    private OnChannelListener listener;
    private final List<Channel> channels = new ArrayList<>();

    public ChannelView(Context context) {
        this(context, null);
    }

    public ChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnChannelListener(OnChannelListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setStyleAdapter(StyleAdapter<? extends ViewHolder> adapter) {
        this.styleAdapter = (StyleAdapter<ViewHolder>) adapter;
        inflateData();
    }

    /** All channels currently marked selected, in display order. */
    public List<Channel> getSelectedChannels() {
        List<Channel> selected = new ArrayList<>();
        for (Channel channel : channels) {
            if (Boolean.TRUE.equals(channel.isSelected)) selected.add(channel);
        }
        return selected;
    }

    /**
     * Views and the channel list are cleared first, so a second call never duplicates anything. A
     * null adapter or null data leaves the view empty.
     */
    private void inflateData() {
        removeAllViews();
        channels.clear();
        if (styleAdapter == null) return;
        LinkedHashMap<String, List<Channel>> data = styleAdapter.getChannelData();
        if (data == null) return;
        for (Map.Entry<String, List<Channel>> group : data.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(group.getKey());
            addView(title);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            addView(row);
            // A group with a null channel list still keeps its title and an empty row.
            if (group.getValue() == null) continue;
            for (final Channel channel : group.getValue()) {
                // The index is taken before adding, runs over all groups in map order, and also
                // counts channels whose holder is null. For example, groups of 2 and 3 give the
                // second group's channels indices 2, 3 and 4.
                final int index = channels.size();
                channels.add(channel);
                final ViewHolder holder = styleAdapter.createStyleView(row, channel);
                if (holder == null || holder.itemView == null) continue;
                if (Boolean.TRUE.equals(channel.isSelected)) {
                    styleAdapter.setFocusedStyle(holder);
                } else {
                    styleAdapter.setNormalStyle(holder, channel);
                }
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so a listener set after the adapter is
                        // still called.
                        if (listener != null) listener.channelItemClick(index, channel);
                    }
                });
                row.addView(holder.itemView);
            }
        }
    }
}
