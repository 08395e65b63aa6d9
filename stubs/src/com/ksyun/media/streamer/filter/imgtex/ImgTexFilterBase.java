// Stand-in for the KSY streamer's texture filter (not served): the filter an error is reported for.
package com.ksyun.media.streamer.filter.imgtex;

public class ImgTexFilterBase extends ImgFilterBase {
}
