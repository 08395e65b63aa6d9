/*
 * Holds one channel entry as public mutable fields: a display name, a group number, a selection
 * flag and an optional payload. The shorter constructors delegate to the four-argument one,
 * filling in channelBelong as 1 and obj as null when they are omitted. No constructor sets code,
 * so it keeps its default of -1.
 */
package com.brivonex.commres.channel;

public class Channel {
    public String channelName;

    public int channelBelong;
    /**
     * 备用字段1
     */
    public int code = -1;
    /**
     * 是否被选中
     */
    public Boolean isSelected;
    /**
     * 备用字段2
     */
    public Object obj;


    public Channel(String channelName,Boolean isSelected) {
        this(channelName, 1,null, isSelected);
    }

    public Channel(String channelName, int channelBelong, Boolean isSelected) {
        this(channelName, channelBelong,null, isSelected);
    }

    public Channel(String channelName, Object obj, Boolean isSelected) {
        this(channelName, 1,obj, isSelected);
    }

    /**
     * isSelected is a boxed Boolean, so it stays null if the caller passes null.
     */
    public Channel(String channelName, int channelBelong, final Object obj, Boolean isSelected) {
        this.channelName = channelName;
        this.channelBelong = channelBelong;
        this.obj = obj;
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        // Only the name and payload are printed; channelBelong, code and isSelected are left out.
        return "Channel{" +
                "channelName='" + channelName + '\'' +
                ", obj=" + obj +
                '}';
    }

    public String getChannelName() {
        return channelName;
    }

    public Object getObj() {
        return obj;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
