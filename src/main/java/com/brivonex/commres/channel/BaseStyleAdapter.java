/*
 * Supplies no-op bodies for the four style setters of StyleAdapter, leaving createStyleView and
 * getChannelData for subclasses to implement.
 */
package com.brivonex.commres.channel;

public abstract class BaseStyleAdapter<VH extends ViewHolder> implements StyleAdapter<VH> {

    @Override
    public void setNormalStyle(VH vh, Channel channel) {

    }

    @Override
    public void setEditStyle(VH vh) {

    }

    @Override
    public void setFocusedStyle(VH vh) {

    }

    @Override
    public void setFixedStyle(VH vh, Channel channel) {

    }
}
