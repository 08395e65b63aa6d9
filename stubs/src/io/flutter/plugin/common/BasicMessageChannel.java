// Stand-in for Flutter's io.flutter.plugin.common.BasicMessageChannel (Flutter is not served):
// a named channel on a BinaryMessenger that encodes and decodes through a MessageCodec.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public final class BasicMessageChannel<T> {

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(@NonNull BinaryMessenger messenger, @NonNull String name,
                               @NonNull MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(@Nullable T message) {
        send(message, null);
    }

    public void send(@Nullable T message, @Nullable final Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message), callback == null ? null
                : reply -> callback.reply(codec.decodeMessage(reply)));
    }

    public void setMessageHandler(@Nullable final MessageHandler<T> handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        // An exception thrown by the handler goes straight back to the sender here, whereas
        // Flutter's channel catches it, logs it and answers null.
        messenger.setMessageHandler(name, (message, binaryReply) ->
                handler.onMessage(codec.decodeMessage(message),
                        reply -> binaryReply.reply(codec.encodeMessage(reply))));
    }

    public interface MessageHandler<T> {
        void onMessage(@Nullable T message, @NonNull Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(@Nullable T reply);
    }
}
