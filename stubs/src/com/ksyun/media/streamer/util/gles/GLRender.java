// Stand-in for the KSY streamer's GL renderer (not served): a handle the filters are set on.
package com.ksyun.media.streamer.util.gles;

public class GLRender {
}
