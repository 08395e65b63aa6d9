/*
 * Plain holder for a series_list of VideoClassifyModel; it does not extend CommonResult.
 */
package doctor.operations.video.api.classify.data;

import doctor.operations.video.model.VideoClassifyModel;

import java.util.List;

public class VideoClassifyData {
    public List<VideoClassifyModel> series_list;
}
