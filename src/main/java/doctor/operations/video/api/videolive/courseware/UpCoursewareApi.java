/*
 * Sends a lesson id and an image id, and turns the lesson image list in the response into
 * PhotoModel objects. The caller sets the two public fields before the request runs. buildParams
 * copies them into requestParam, getResultObj supplies an empty result, and parseData fills it.
 * getTypeURL names the endpoint on the protocol host.
 */
package doctor.operations.video.api.videolive.courseware;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import app.core.config.ApiHosts;
import com.brivonex.utils.list.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class UpCoursewareApi extends BaseRequest<UpCoursewareResult> {
    public UpCoursewareApi(Object tag, IReturnCallback<UpCoursewareResult> callback) {
        super(tag, callback);
        // The host is set per instance, right after the base constructor runs.
        BASE_URL = ApiHosts.ProtocolUrls.getUrl();
    }

    //课程id
    public String lessonId;
    //课件图片id
    public String imageId;

    @Override
    public void buildParams() {
        requestParam.put("lessonId", lessonId);
        requestParam.put("imageId", imageId);
    }

    @Override
    public UpCoursewareResult getResultObj() {
        return new UpCoursewareResult();
    }

    @Override
    public void parseData(UpCoursewareResult result, ResultItem data) {
        // Each entry in data.lessonsImage maps as follows: pIcId becomes the id, bPIcId the large
        // URL, oPIcId the main URL, mPIcId the medium URL and sPIcId the small URL.
        List<ResultItem> datas = data.getItem("data").getItems("lessonsImage");
        ArrayList<PhotoModel> photoModels = new ArrayList<>();
        if (ListUtils.isNotEmpty(datas)) {
            for (ResultItem image : datas) {
                PhotoModel model = new PhotoModel();
                model.setPic_Id(image.getString("pIcId"));
                model.setUrl_large(image.getString("bPIcId"));
                model.setUrl(image.getString("oPIcId"));
                model.setUrl_medium(image.getString("mPIcId"));
                model.setUrl_small(image.getString("sPIcId"));
                photoModels.add(model);
            }
        }
        // A list is always assigned, and it is empty when the response has no images.
        result.mPhotoModels = photoModels;
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return "appVideoUpCourseware";
    }
}
