/*
 * Fetches the subject index metrics from "/subjectIndex" with no parameters. It maps the whole
 * reply JSON onto a SubjectIndexModel stored in subjectIndexMode.
 */
package doctor.operations.scene.api.subject.free;

import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.scene.api.BaseGsonRequestApi;
import doctor.operations.scene.api.subject.data.SubjectFreeResult;
import doctor.operations.scene.model.SubjectIndexModel;

public class SubjectFreeIndexApi extends BaseGsonRequestApi<SubjectFreeResult> {
    public SubjectFreeIndexApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    public void parseJsonData(Object obj, String json) {
        SubjectFreeResult result = (SubjectFreeResult) obj;
        // The entire response body is treated as the model, with no wrapper key unwrapped. The
        // cast throws ClassCastException if obj is not a SubjectFreeResult.
        result.subjectIndexMode = JsonUtil.parseJsonToObj(json, SubjectIndexModel.class);
    }

    @Override
    public SubjectFreeResult getResultObj() {
        return new SubjectFreeResult();
    }

    @Override
    public void buildParams() {

    }

    @Override
    public String getTypeURL() {
        return "/subjectIndex";
    }

}
