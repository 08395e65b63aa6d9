package doctor.operations.video.api.video;

import com.brivonex.doctor.commonlibrary.api.data.RoleCheckResult;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.VideoBaseApi;

/**
 * Whether the doctor may publish videos: the server answers the role it holds for the asked one
 * ("1" allowed, "2" not).
 */
public class VideoRoleCheckApi extends VideoBaseApi<VideoRoleCheckApi.Result> {

    /** The role asked about. */
    public String role;

    public VideoRoleCheckApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    public static class Result extends CommonResult {
        public RoleCheckResult roleCheck;
    }

    @Override
    public CommonResult getResultObj() {
        return new Result();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        requestParam.put("role", role);
    }

    @Override
    protected void parseJsonData(Object headerO, String result) {
        ((Result) headerO).roleCheck = mGson.fromJson(result, RoleCheckResult.class);
    }

    @Override
    public String getTypeURL() {
        return "/users/check_role";
    }
}
