/*
 * Loads the share settings of a trading activity from "setting". The caller sets tradingId, which
 * is sent as "activityId". parseSceneData copies the reply's "data" object and its nested
 * "shareCard" onto a SettingResult.
 */
package doctor.operations.scene.api.trading;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.scene.api.ApiProtocol;
import doctor.operations.scene.api.BaseRequestApi;
import doctor.operations.scene.api.trading.data.SettingResult;

public class ActiveSettingApi extends BaseRequestApi<SettingResult> {
    public ActiveSettingApi(Object tag, IReturnCallback<SettingResult> callback) {
        super(tag, callback);
        // Points this request at ApiProtocol.BASE_URL, replacing whatever base URL the parent
        // constructor set.
        this.BASE_URL= ApiProtocol.BASE_URL;
    }

    public String tradingId;

    @Override
    public SettingResult getResultObj() {
        return new SettingResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId",tradingId);
    }

    @Override
    public void parseSceneData(SettingResult t, ResultItem jsonObjectResult) {
        ResultItem castData=jsonObjectResult.getItem("data");
        t.startShareContent = castData.getString("beforeContent");
        t.conductShareContent = castData.getString("middleContent");
        t.isBeforeShare = castData.getBooleanValue("isBeforeShare");
        t.isMiddleShare = castData.getBooleanValue("isMiddleShare");
        t.hasBeforeShare = castData.getBooleanValue("hasBeforeShare");
        t.hasMiddleShare = castData.getBooleanValue("hasMiddleShare");
        t.consultNum =castData.getString("consultNum");
        // status is parsed only when non-empty; otherwise it keeps its prior value. Non-numeric
        // text such as "open" makes Integer.parseInt throw NumberFormatException, which is not
        // caught here.
        if (StringUtils.isNotEmpty(castData.getString("status"))){
            t.status = Integer.parseInt(castData.getString("status"));
        }
        // Gold counts arrive as ints and are stored as strings, e.g. 10 becomes "10". consultNum
        // is kept as the raw string.
        t.beforeGoldNum =String.valueOf(castData.getIntValue("beforeGoldNum"));
        t.middleGoldNum = String.valueOf(castData.getIntValue("middleGoldNum"));

        ResultItem shareCard = castData.getItem("shareCard");

        t.cardTile =shareCard.getString("cardTitle");
        t.cardPic = shareCard.getString("cardPic");

    }



    @Override
    public String getTypeURL() {
        return "setting";
    }
}
