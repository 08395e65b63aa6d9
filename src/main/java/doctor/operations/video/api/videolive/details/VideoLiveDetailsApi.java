/*
 * Fetches one lesson's details and flattens data.courseDetails into a VideoLiveCourseModel, which
 * is stored in result.mCourseModel. Most fields are copied over as strings with getString. The
 * cover image, the introduction image URLs and the courseware images are built separately. The
 * introduction URLs come from parsing the raw response again with org.json, because they are plain
 * strings rather than objects.
 */
package doctor.operations.video.api.videolive.details;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.model.VideoLiveCourseModel;

import app.core.config.ApiHosts;
import com.brivonex.utils.list.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoLiveDetailsApi extends BaseRequest<VideoLiveDetailsResult> {
    public VideoLiveDetailsApi(Object tag, IReturnCallback<VideoLiveDetailsResult> callback) {
        super(tag, callback);
        BASE_URL = ApiHosts.ProtocolUrls.getUrl();
    }

    public String lessonId;

    @Override
    public void buildParams() {
        requestParam.put("lessonId", lessonId);
    }

    @Override
    public VideoLiveDetailsResult getResultObj() {
        return new VideoLiveDetailsResult();
    }

    @Override
    public void parseData(VideoLiveDetailsResult result, ResultItem data) {
        ResultItem courseDetail = data.getItem("data").getItem("courseDetails");
        VideoLiveCourseModel model = new VideoLiveCourseModel();
        // The cover gets only a URL and an id, and its other sizes are left unset.
        PhotoModel photoModel = new PhotoModel();
        photoModel.setUrl(courseDetail.getString("lessonImage"));
        photoModel.setPic_Id(courseDetail.getString("lessonsImageId"));
        model.setLessonImage(photoModel);
        // The id comes from the request field, so the model carries the id that was asked for, not
        // one read from the response.
        model.setLessonId(lessonId);
        model.setLessonName(courseDetail.getString("lessonName"));
        model.setLessonPrice(courseDetail.getString("lessonPrice"));
        model.setLessonsStartTime(courseDetail.getString("lessonsStartTime"));
        model.setLessonsEndTime(courseDetail.getString("lessonsEndTime"));
        model.setLessonStatus(courseDetail.getString("lessonStatus"));
        model.setStudentsNumber(courseDetail.getString("studentsNumber"));
        model.setSignUpNum(courseDetail.getString("signUpNum"));
        model.setLessonsIncome(courseDetail.getString("lessonsIncome"));
        model.setWeiBoFans(courseDetail.getString("weiBoFans"));
        model.setLessonsIntroduction(courseDetail.getString("lessonsIntroduction"));
        model.setLecturerIntroduction(courseDetail.getString("lecturerIntroduction"));
        model.setIsModifyTime(courseDetail.getString("isModifyTime"));
        model.setPlaybackUrl(courseDetail.getString("playbackUrl"));
        model.setAbnormalReason(courseDetail.getString("abnormalReason"));

        model.setNewPatientNum(courseDetail.getString("newPatientNum"));
        model.setLessonType(courseDetail.getString("lessonType"));
        //课程简介图片
        ArrayList<String> urls = new ArrayList<>();
        try {
            // data.source is parsed again to reach data.courseDetails.lessonsIntroductionImgs. A
            // missing key or malformed JSON throws JSONException, which is only printed. That
            // leaves urls empty, or filled only up to the entry that failed.
            JSONArray array = new JSONObject(data.source).getJSONObject("data")
                    .getJSONObject("courseDetails").getJSONArray("lessonsIntroductionImgs");
            if (ListUtils.isNotEmpty(array)) {
                for (int j=0;j<array.length();j++) {
                    urls.add(array.getString(j));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The model always receives a non-null list, even when parsing failed.
        model.setLessonsIntroductionImgs(urls);

        //课件图片
        List<ResultItem> datas = courseDetail.getItems("coursewareImage");
        ArrayList<PhotoModel> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(datas)) {
            for (ResultItem image : datas) {
                PhotoModel coursewareImage = new PhotoModel();
                coursewareImage.setPic_Id(image.getString("pIcId"));
                coursewareImage.setUrl_large(image.getString("bPIcId"));
                coursewareImage.setUrl(image.getString("oPIcId"));
                coursewareImage.setUrl_medium(image.getString("mPIcId"));
                coursewareImage.setUrl_small(image.getString("sPIcId"));
                list.add(coursewareImage);
            }
        }
        model.setCoursewareImages(list);

        // The model is stored only once every step above has finished.
        result.mCourseModel = model;
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return "appVideoLessonsDetails";
    }
}
