/*
 * Contract for building a ViewHolder for each channel and for switching its look between the
 * normal, edit, focused and fixed states.
 */
package com.brivonex.commres.channel;

import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;

public interface StyleAdapter<VH extends ViewHolder> {
    /**
     * @param parent 父布局
     * @param channel 频道
     * @return 频道对应的ViewHolder
     */
    VH createStyleView(ViewGroup parent, Channel channel);

    void setNormalStyle(VH vh, Channel channel);

    void setEditStyle(VH vh);

    void setFocusedStyle(VH vh);

    void setFixedStyle(VH vh, Channel channel);

    /**
     * A LinkedHashMap keeps its groups in insertion order.
     */
    LinkedHashMap<String, List<Channel>> getChannelData();
}
