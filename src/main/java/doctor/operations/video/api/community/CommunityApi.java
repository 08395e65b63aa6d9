package doctor.operations.video.api.community;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.NewClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;

import java.util.ArrayList;

import doctor.operations.promote.model.GradeData;
import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The community requests of the video upload: the content grades a community task's video may
 * take (the list the promote part's submit screen asks for too).
 */
public class CommunityApi {

    interface Service {
        @POST("d/app/v1/common/activities/contentLevel")
        @Headers("Content-Type:application/json;charset=utf-8")
        Observable<Response<ArrayList<GradeData>>> contentLevel(@Body RequestBody body);
    }

    private final Service service;

    public CommunityApi() {
        BaseRequest request = RxHttp.get().request(BaseBuildConfig.INSTANCE.getBaseUrl());
        request.setHttpLog(false);
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        request.setInterceptors(new Interceptor[]{new NewClientInterceptor()});
        request.context(AppConfig.INSTANCE.getApplication());
        request.setRetryOnConnectionFailure(true);
        service = request.createApi(Service.class);
    }

    /** The grades ({"communityId", "gradeId"} as JSON); an answer without data gives none. */
    public Observable<ArrayList<GradeData>> getGradeList(RequestBody body) {
        return service.contentLevel(body).map(response ->
                response.getData() == null ? new ArrayList<GradeData>() : response.getData());
    }
}
