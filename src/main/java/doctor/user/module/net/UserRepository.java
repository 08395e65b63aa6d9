/*
 * Builds one HTTP API client for the user module from the shared base URL and app settings. It
 * then exposes the business-card share request as a coroutine call forwarded to that client.
 */
package doctor.user.module.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.NewClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;

import doctor.user.module.data.BusinessCardData;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserRepository {
    @NotNull
    public final UserApi mUserApi;

    public UserRepository() {
        NetHelper helper = NetHelper.INSTANCE;
        String baseUrl = BaseBuildConfig.INSTANCE.getBaseUrl();
        NewClientInterceptor interceptor = new NewClientInterceptor();
        // These settings are applied to the request before createApi builds the API from it. HTTP
        // logging is off, all three timeouts are 20 in the library's unit, and the client retries
        // on connection failure.
        BaseRequest request = RxHttp.get().request(baseUrl);
        request.setHttpLog(false);
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        request.setInterceptors(new Interceptor[]{interceptor});
        request.context(AppConfig.INSTANCE.getApplication());
        request.setRetryOnConnectionFailure(true);
        mUserApi = request.createApi(UserApi.class);
    }

    /**
     * 获取名片二维码
     */
    @Nullable
    public final Object getShareData(@NotNull HashMap<String, Object> map,
                                     @NotNull Continuation<? super Response<ArrayList<BusinessCardData>>> continuation) {
        // Returns Object because the continuation form of a suspending call may hand back either
        // the response or the coroutine suspension marker.
        return mUserApi.getShareData(map, continuation);
    }


}
