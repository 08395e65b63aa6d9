/*
 * Describes one laid-out item: whether it is a TITLE or a CHANNEL entry, the group it belongs to,
 * its PointF position and its channel.
 */
package com.brivonex.commres.channel;

import android.graphics.PointF;

public class ChannelAttr {

    /**
     * 标题
     */
    public static final int TITLE = 1;
    /**
     * 频道
     */
    public static final int CHANNEL = 2;

    /**
     * 属于哪个分组
     */
    public int groupIndex;
    /**
     * 状态(标题或频道)
     */
    public int type;

    /**
     * 坐标
     */
    public PointF coordinate;

    /**
     * 频道
     */
    public Channel channel;

}
