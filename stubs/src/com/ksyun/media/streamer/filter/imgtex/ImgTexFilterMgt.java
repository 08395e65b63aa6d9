// Stand-in for the KSY streamer's filter manager (not served): the built-in filter is chosen by its
// number (0 none, 19 beauty); nothing is drawn, so no filter error is ever reported.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgTexFilterMgt {
    private int filterType;
    private ImgFilterBase.OnErrorListener onErrorListener;

    public void setFilter(GLRender render, int type) {
        filterType = type;
    }

    public void setOnErrorListener(ImgFilterBase.OnErrorListener listener) {
        onErrorListener = listener;
    }
}
