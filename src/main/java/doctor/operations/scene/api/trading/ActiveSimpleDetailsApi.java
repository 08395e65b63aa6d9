/*
 * Loads the simple detail view of a trading activity from "detailData". tradingId is sent as
 * "activityId", and the reply's "data" object is copied onto an ActiveDetailsResult, with the
 * "rewardList" array flattened to its reward strings.
 */
package doctor.operations.scene.api.trading;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import doctor.operations.scene.api.BaseRequestApi;
import doctor.operations.scene.api.trading.data.ActiveDetailsResult;

import java.util.ArrayList;
import java.util.List;

public class ActiveSimpleDetailsApi extends BaseRequestApi<ActiveDetailsResult> {

    public ActiveSimpleDetailsApi(Object tag, IReturnCallback<ActiveDetailsResult> callback) {
        super(tag, callback);
    }

    public String tradingId;

    @Override
    public ActiveDetailsResult getResultObj() {
        return new ActiveDetailsResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", tradingId);
    }

    @Override
    public void parseSceneData(ActiveDetailsResult t, ResultItem jsonObjectResult) {
        ResultItem castData = jsonObjectResult.getItem("data");
        t.title = castData.getString("activityName");
        // Text keys differ from the general details request: this one reads "activityName" and
        // "descript" instead of "taskName" and "taskDescribe".
        t.description = castData.getString("descript");
        t.joinTime = castData.getString("joinTime");
        t.endTime = castData.getString("endTime");
        t.doctorStatus = castData.getIntValue("doctorStatus");
        // The top-level "reward" is kept as the string rewardNum, separate from the per-item
        // "reward" values gathered into rewardList below.
        t.rewardNum = castData.getString("reward");
        t.docTaskStatus = castData.getIntValue("docTaskStatus");
        t.taskDescribeDetailed =castData.getString("operationDescript");
        t.balanceNote=castData.getString("rewardNote");
        t.totalGold=castData.getIntValue("totalGold");
        t.closeReason = castData.getString("closeReason");
        List<ResultItem> rewardItem=castData.getItems("rewardList");
        // rewardList is always assigned, and is empty when BeanUtils.isNotEmpty rejects the items.
        List<String> rewardList=new ArrayList<>();
        if (BeanUtils.isNotEmpty(rewardItem)){
            for (ResultItem itemReward:rewardItem){
                rewardList.add(itemReward.getString("reward"));
            }
        }
        t.rewardList=rewardList;
    }

    @Override
    public String getTypeURL() {
        return "detailData";
    }

    /**
     * Returns null rather than an aid value, whereas ConsultListApi returns a fixed one.
     */
    @Override
    public String getAid() {
        return null;
    }
}
