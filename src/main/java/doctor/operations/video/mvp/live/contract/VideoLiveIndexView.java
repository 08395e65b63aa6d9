/*
 * Callbacks the live index screen gets from VideoLivePresenter: setPresenter on construction,
 * showStatistics after loadIndexInfo, onLiveIndexLoaded after loadCourses, and onLoadError when
 * any request fails.
 */
package doctor.operations.video.mvp.live.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.video.api.videolive.index.LiveIndexResult;

/** The live index (statistics and the doctor's lessons). */
public interface VideoLiveIndexView {
    void setPresenter(CoursewarePresenter presenter);

    void showStatistics(LiveIndexResult result);

    void onLiveIndexLoaded(LiveIndexResult data, LoadStatus.DataReqType reqType);

    void onLoadError(ErrorItem error);
}
