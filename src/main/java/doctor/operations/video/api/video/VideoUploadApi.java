/*
 * Uploads a video file as a multipart form POST to "/files/upload" under VideoApiConfig.BASE_URL,
 * bypassing the request classes the other APIs extend. getInstance hands out one lazily built
 * instance whose OkHttpClient has fixed timeouts and an SSL socket factory from SSLUtils.
 * upLoadVideoFile builds the body from a parameter map, adds a bearer token from the LoginService
 * that ARouter finds, and enqueues the call. The outcome reaches the caller only through
 * uploadCallback, on OkHttp's callback thread.
 */
package doctor.operations.video.api.video;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.brivonex.doctor.sdk.net.okhttp.OkhttpHelper;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.utils.log.LogUtils;
import com.brivonex.net.manager.SSLUtils;

import doctor.operations.video.api.VideoApiConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VideoUploadApi {
    private static final String TAG = "VideoUploadHelper";
    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully built
     * object to other threads.
     */
    public static volatile VideoUploadApi mInstance;

    public OkHttpClient okHttpClient;

    public VideoUploadApi() {

        SSLUtils.SSLParams sslConfig = SSLUtils.getSslSocketFactory();
        // Connect and write time out after 10 seconds, read after 30. TLS uses the socket factory
        // and trust manager of the system trust store.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(sslConfig.sSLSocketFactory, sslConfig.trustManager)
                .build();
    }



    public static VideoUploadApi getInstance() {
        if (mInstance == null) {
            // The lock is the OkhttpHelper class object, shared with any other code that
            // synchronizes on it; the second null check stops a thread that waited here from
            // building another instance.
            synchronized (OkhttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new VideoUploadApi();
                }
            }
        }

        return mInstance;
    }

    /**
     * 上传视频文件
     *
     * @param params
     * @return
     */
    public <T extends Object> Call upLoadVideoFile(HashMap<String, Object> params, final uploadCallback callBack) {

        try {

            String url = VideoApiConfig.BASE_URL + "/files/upload";

            LoginService mLoginService = ARouter.getInstance().navigation(LoginService.class);


            //MultipartBody.Builder 可以构建复杂的请求体，与传统的MediaType为“application/x-www-form-urlencoded”的form表单格式的请求体是兼容的。
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);

            for (String key :
                    params.keySet()) {
                // byte[] values become file parts named "fileName" with type
                // application/octet-stream, and every other value is sent as its toString text, so
                // a null value throws here and the method returns null.
                if (params.get(key) instanceof byte[]) {
                    byte[] file = (byte[]) params.get(key);
                    multipartBodyBuilder.addFormDataPart(key, "fileName",
                            RequestBody.create(MediaType.parse("application/octet-stream"),
                                    file));

                } else {
                    multipartBodyBuilder.addFormDataPart(key, params.get(key).toString());
                }
            }

            MultipartBody build = multipartBodyBuilder.build();

            // The token is read on each call; if ARouter found no LoginService, this dereference
            // throws and the method returns null before anything is sent.
            Request.Builder reqAuthBuilder = new Request.Builder()
                    .header("Authorization", "Bearer " + mLoginService.getToken())
                    .url(url)
                    .post(build);

            Request request = reqAuthBuilder.build();

            final Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.tag(TAG).i(e.toString());
                    // A cancelled call reports true and any other transport failure reports false,
                    // so the caller can tell a deliberate cancel from a network error.
                    if (call.isCanceled()) {
                        callBack.failedCallBack(true);
                    } else {
                        callBack.failedCallBack(false);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Success needs three things: an HTTP 2xx status, ret equal to "ok", and
                    // data.code equal to "1000"; successCallBack receives the raw body string, not
                    // the parsed object.
                    if (response.isSuccessful()) {
                        String string = response.body().string();
                        LogUtils.tag(TAG).i("response ----->" + string);
                        Gson gson = new Gson();
                        uploadSuccess uploadSucces = null;
                        try {
                            // A body that does not parse as uploadSuccess leaves uploadSucces
                            // null, which is reported as a failure rather than thrown.
                            uploadSucces = gson.fromJson(string, uploadSuccess.class);
                        } catch (Exception e) {
                            LogUtils.tag(TAG).i(e.toString());
                        }

                        if (uploadSucces != null && "ok".equals(uploadSucces.ret)) {
                            if (uploadSucces.data != null && "1000".equals(uploadSucces.data.code)) {
                                callBack.successCallBack(string);
                            } else {
                                callBack.failedCallBack(false);
                            }
                        } else {
                            callBack.failedCallBack(false);
                        }
                    } else {
                        response.close();
                        callBack.failedCallBack(false);
                    }
                }
            });
            return call;
        } catch (Exception e) {
            LogUtils.tag(TAG).i(e.toString());
        }
        return null;

    }


    public interface uploadCallback {
        void successCallBack(String string);

        void failedCallBack(boolean b);
    }

    private class uploadSuccess {
        public String ret;
        public dataInfo data;
        public String androidForceUpdate;
        public String androidVersionNo;
        public String iosForceUpdate;
        public String iosVersionNo;
    }

    private class dataInfo {
        public String code;
        public String message;
    }
}
