/*
 * Declares a final class with no fields, methods or constructor of its own.
 */
package com.brivonex.videoplayer;

public final class VideoPlayerPlaceholder {
}
