/*
 * Loads the paid topic detail for a task in two passes over the same data object: JsonUtil builds
 * the SubjectTradeDatailsModel, then the sponsor array is read by hand into StarSponsorModel
 * entries attached to it. The result carries the model in tradeDatailsModel.
 */
package doctor.operations.scene.api.subject;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.scene.api.ApiProtocol;
import doctor.operations.scene.api.BaseGsonRequestApi;
import doctor.operations.scene.api.subject.data.SubjectResult;
import doctor.operations.scene.model.StarSponsorModel;
import doctor.operations.scene.model.SubjectTradeDatailsModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectTradeDetailsApi extends BaseGsonRequestApi<SubjectResult> {

    public String taskId;

    public SubjectTradeDetailsApi(Object aTag, IReturnCallback<SubjectResult> callback) {
        super(aTag, callback);
    }

    @Override
    public void parseJsonData(Object result, String jsondata) {
        SubjectResult model = (SubjectResult)result;

        // Set before the try, so it survives any sponsor parsing failure below.
        model.tradeDatailsModel = JsonUtil.parseJsonToObj(jsondata, SubjectTradeDatailsModel.class);
        try {
            JSONObject response = new JSONObject(jsondata);
            // A missing or non-array sponsor key throws JSONException; it is logged and the model
            // gets no hand-built list.
            JSONArray list = response.getJSONArray("sponsor");

                List<StarSponsorModel> listModel = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject sponsorJson = list.getJSONObject(i);
                    StarSponsorModel sponsorModel = new StarSponsorModel();

                    // Server names differ from the model: name goes to title, cover to imageUrl,
                    // description to content.
                    sponsorModel.setTitle(sponsorJson.getString("name"));
                    sponsorModel.setImageUrl(sponsorJson.getString("cover"));
                    sponsorModel.setContent(sponsorJson.getString("description"));
                    listModel.add(sponsorModel);
                }
                // Attached only after every entry parses; one entry missing a key aborts the loop
                // and nothing is attached.
                model.tradeDatailsModel.setSponsorModels(listModel);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public CommonResult getResultObj() {
        return new SubjectResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("taskId",taskId);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.SUBJECT_FEETOPICDETAIL;
    }
}
