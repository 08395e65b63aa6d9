/*
 * Fetches the sharing instructions for a Weibo forwarding activity and stores them on a
 * PromoteResult. The caller sets activityId, which buildParams sends as the only parameter.
 * parseData copies the text fields of the data object into a WeiBoOperationDescriptionData and
 * converts its imgs array into PhotoModel entries. It then attaches the whole object to
 * mWeiBoOperationDescriptionData.
 */
package doctor.operations.promote.api.task;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import doctor.operations.promote.api.ApiProtocol;
import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.task.data.WeiBoOperationDescriptionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 微博转发任务的操作说明
 */

public class WeiBoOperationDescriptionApi extends BaseRequest<PromoteResult> {

    /** 活动id */
    public String activityId;


    /**
     * Uses ApiProtocol.BASE_URL instead of the base address inherited from BaseRequest.
     */
    public WeiBoOperationDescriptionApi(Object param, IReturnCallback callback) {
        super(param, callback);
        BASE_URL = ApiProtocol.BASE_URL;
    }

    @Override
    public PromoteResult getResultObj() {
        return new PromoteResult();
    }

    @Override
    public String getTypeURL() {
        return "shareContent";
    }

    @Override
    public String getAid() {
        return "";
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId",activityId);
    }

    /**
     * Reads everything from the nested data item rather than from the top-level reply.
     */
    @Override
    public void parseData(PromoteResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        WeiBoOperationDescriptionData weiBoOperationDescriptionData = new WeiBoOperationDescriptionData();
        // taskType is the only value read as an int. Every other field here, including sendTime
        // and sendType, is kept as a string.
        weiBoOperationDescriptionData.setTaskType(data.getIntValue("taskType"));
        weiBoOperationDescriptionData.setPrefixContent(data.getString("prefixContent"));
        weiBoOperationDescriptionData.setSuffixContent(data.getString("suffixContent"));
        weiBoOperationDescriptionData.setSendContent(data.getString("sendContent"));
        weiBoOperationDescriptionData.setSendTime(data.getString("sendTime"));
        weiBoOperationDescriptionData.setForwardConetntsendContent(data.getString("forwardConetntsendContent"));
        weiBoOperationDescriptionData.setSendType(data.getString("sendType"));
        // The App variants are stored alongside the plain prefix, suffix and send content, so both
        // sets stay available.
        weiBoOperationDescriptionData.setPrefixContentApp(data.getString("prefixContentApp"));
        weiBoOperationDescriptionData.setSuffixContentApp(data.getString("suffixContentApp"));
        weiBoOperationDescriptionData.setSendContentApp(data.getString("sendContentApp"));
        List<ResultItem> imgs = data.getItems("imgs");

        List<PhotoModel> imgList = new ArrayList<>();
        // Missing or empty imgs leaves imgList empty, so setImgs receives an empty list rather
        // than null.
        if (BeanUtils.isNotEmpty(imgs)){
            for (ResultItem item : imgs) {
                PhotoModel model = new PhotoModel();
                // Each photo gets the MODE_TWO layout no matter what the reply contains.
                model.setMODE_Layout(PhotoModel.MODE_TWO);
                model.setPic_Id(item.getString("picId"));
                // Each size has its own key: oPicId fills url, sPicId small, mPicId medium and
                // bPicId large, while picId becomes the photo id.
                model.setUrl(item.getString("oPicId"));
                model.setUrl_small(item.getString("sPicId"));
                model.setUrl_medium(item.getString("mPicId"));
                model.setUrl_large(item.getString("bPicId"));
                imgList.add(model);
            }
        }
        weiBoOperationDescriptionData.setImgs(imgList);

        // Only this field of the PromoteResult is set by this request.
        result.mWeiBoOperationDescriptionData = weiBoOperationDescriptionData;
    }
}
