package doctor.user.module.net;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.commonlibrary.api.upload.UploadApi;
import com.brivonex.doctor.commonlibrary.api.upload.data.UploadFileResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.login_export.data.UserInfo;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.login_export.service.UserInfoLoadListener;

import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;

import doctor.user.module.api.data.CertifiedDataResult;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The requests of the doctor certification steps, shared by their presenters: load and save the
 * certification data, skip it, upload the certificate photos, and reload the doctor's info before
 * going home (so the home page sees the new audit state). Results come back through {@link Result}.
 */
public final class CertifiedRequests {

    /** One request's outcome; failures carry the server's code and message as an ErrorItem. */
    public interface Result<T> {
        void onSuccess(T data);

        void onError(ErrorItem error);
    }

    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor();

    private UserRepository mRepository;

    private UserApi api() {
        if (mRepository == null) mRepository = new UserRepository();
        return mRepository.mUserApi;
    }

    public void load(Result<CertifiedDataResult> result) {
        NetHelper.INSTANCE.toSubscribe(api().getCertificationInfo(), observer(result));
    }

    /** params hold auditSteps and the step's fields, sent as a JSON body. */
    public void save(Map<String, String> params, Result<Object> result) {
        NetHelper.INSTANCE.toSubscribe(api().saveCertificationInfo(new JSONObject(params).toString()), observer(result));
    }

    public void skip(Result<Object> result) {
        NetHelper.INSTANCE.toSubscribe(api().skipCertification(), observer(result));
    }

    /**
     * Uploads the photos picked on the phone (a local path and no picture id yet), one after the
     * other, and writes the server's picture id into each; photos already on the server are
     * kept as they are. The whole list comes back once every photo has an id.
     */
    public void upload(List<PhotoModel> photos, Result<List<PhotoModel>> result) {
        uploadFrom(0, photos, result);
    }

    private void uploadFrom(int index, List<PhotoModel> photos, Result<List<PhotoModel>> result) {
        for (int i = index; i < photos.size(); i++) {
            PhotoModel photo = photos.get(i);
            String pid = photo.getPic_Id();
            String path = photo.getSd_path();
            if ((pid == null || pid.isEmpty()) && path != null && !path.isEmpty()) {
                final int next = i + 1;
                // the app's picture upload (UploadApi, aid 115), off the main thread; its events come back on it
                UploadApi api = new UploadApi(this, (invoker, event, uploaded) -> {
                    if (event == IReturnCallback.ResponseEvent.START) return;
                    if (event == IReturnCallback.ResponseEvent.SUCCESS && uploaded != null && uploaded.isOkApi) {
                        photo.setPic_Id(uploaded.picId);
                        uploadFrom(next, photos, result);
                    } else {
                        ErrorItem error = uploaded != null ? uploaded.errorItem : null;
                        result.onError(error != null ? error : new ErrorItem("404", "网络请求失败"));
                    }
                });
                api.mFile = new File(path);
                UPLOADS.execute(api::exec);
                return;
            }
        }
        result.onSuccess(photos);
    }

    /** Reloads the doctor's base info (audit state included); the home page reads it from there. */
    public void reloadUserInfo(Result<UserInfo> result) {
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        loginService.getUserBaseInfo(new UserInfoLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(UserInfo info) {
                result.onSuccess(info);
            }

            @Override
            public void onError(Integer code, String msg) {
                result.onError(new ErrorItem(String.valueOf(code), msg));
            }
        });
    }

    private static <T> RxObserver<T> observer(Result<T> result) {
        return new RxObserver<T>() {
            @Override
            public void onSucceed(T data) {
                result.onSuccess(data);
            }

            @Override
            public void onError(int errorCode, String msg) {
                result.onError(new ErrorItem(String.valueOf(errorCode), msg));
            }
        };
    }
}
