// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter engine is a host
// program no registry serves): the byte channel between the host and the Dart side.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    /** Sends an encoded message on channel; callback gets the encoded answer (null when nobody handles it). */
    void send(@NonNull String channel, @Nullable ByteBuffer message, @Nullable BinaryReply callback);

    /** Registers (or with null removes) the handler of a channel's incoming messages. */
    void setMessageHandler(@NonNull String channel, @Nullable BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(@Nullable ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(@Nullable ByteBuffer message, @NonNull BinaryReply reply);
    }
}
