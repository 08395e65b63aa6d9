/*
 * Writes the new series name onto the currently clicked video, if there is one, then redraws the
 * list.
 */
package com.brivonex.video.ui

internal class MoveVideoCollectorSetSeriesName(private val fragment: VideoListFragment, private val seriesName: String) :
    () -> Unit {
    override fun invoke() {
        fragment.mCurrentClickDetailData?.seriesName = seriesName
        fragment.mListAdapter.notifyDataSetChanged()
    }

}
