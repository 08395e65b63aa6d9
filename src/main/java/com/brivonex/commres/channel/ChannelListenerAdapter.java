/*
 * Gives empty bodies for the four OnChannelListener2 callbacks, so a subclass overrides only the
 * events it needs.
 */
package com.brivonex.commres.channel;

import java.util.List;

public abstract class ChannelListenerAdapter implements ChannelView.OnChannelListener2 {
    @Override
    public void channelItemClick(int index, Channel channel) {

    }

    @Override
    public void channelEditFinish(List<Channel> selected) {

    }

    @Override
    public void channelEditStart() {

    }

    @Override
    public void channelEditStateItemClick(int position, Channel channel) {

    }
}
