/*
 * Loads and saves the practice-data change form and handles its photo uploads. Requests to
 * mUserApi go through a lazily created UserRepository; uploads go through CertifiedRequests. The
 * upload type chooses between saving a new avatar at once and handing certificate pictures back to
 * the view. Every network error reaches onRequestError.
 */
package doctor.user.module.mvp.doctordata;

import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.RxObserver;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import doctor.user.module.api.data.ModificationResult;
import doctor.user.module.api.data.ModifyRoomDataResult;
import doctor.user.module.mvp.doctordata.contract.ModifyDataPresenter;
import doctor.user.module.mvp.doctordata.contract.ModifyDataView;
import doctor.user.module.net.CertifiedRequests;
import doctor.user.module.net.UserRepository;

/**
 * Presenter of ModifyDataActivity. The constructor hands itself to the view through bindPresenter.
 * Uploaded avatars are saved at once (updateHeadImg); uploaded certificate pictures go back to the
 * view, which sends them with the form (saveModifyRoomInfo, updatePics).
 */
public class ModifyDataPresenterImpl implements ModifyDataPresenter {

    private final ModifyDataView mView;
    private final CertifiedRequests mRequests = new CertifiedRequests();
    private UserRepository mRepository;

    public ModifyDataPresenterImpl(ModifyDataView view) {
        mView = view;
        view.bindPresenter(this);
    }

    /**
     * Built on the first request and shared by all later ones.
     */
    private UserRepository repository() {
        if (mRepository == null) mRepository = new UserRepository();
        return mRepository;
    }

    @Override
    public void loadModifyData() {
        NetHelper.INSTANCE.toSubscribe(repository().mUserApi.getModifyRoomInfo(), new Observer<ModifyRoomDataResult>() {
            @Override
            public void onSucceed(ModifyRoomDataResult data) {
                // A null answer becomes an empty ModifyRoomDataResult before the view sees it.
                mView.onModifyDataLoaded(data != null ? data : new ModifyRoomDataResult());
            }
        });
    }

    @Override
    public void uploadPhotos(List<PhotoModel> photos, int type) {
        mRequests.upload(photos, new CertifiedRequests.Result<List<PhotoModel>>() {
            @Override
            public void onSuccess(List<PhotoModel> data) {
                // Only type 0 (TYPE_AVATAR) saves the first photo as the head image; type 2 and
                // any other value go to onPhotosReady.
                if (type == TYPE_AVATAR) {
                    saveHeadImage(data.get(0));
                } else {
                    mView.onPhotosReady(data);
                }
            }

            @Override
            public void onError(ErrorItem error) {
                mView.onRequestError(error);
            }
        });
    }

    private void saveHeadImage(PhotoModel photo) {
        Map<String, String> body = new HashMap<>();
        body.put("headImgId", photo.getPic_Id());
        body.put("headImgUrl", photo.getUrl());
        NetHelper.INSTANCE.toSubscribe(repository().mUserApi.updateHeadImg(new JSONObject(body).toString()),
                new Observer<ModificationResult>() {
                    @Override
                    public void onSucceed(ModificationResult data) {
                        // The server's headImgUrl wins; if the answer or that field is null, the
                        // uploaded photo's own URL is used.
                        String url = data != null && data.headImgUrl != null ? data.headImgUrl : photo.getUrl();
                        // Only the avatar slot is filled; the other five arguments are null
                        // because this request changes only the head image.
                        mView.onUserInfoUpdated(url, null, null, null, null, null);
                    }
                });
    }

    @Override
    public void commitModifyData(HashMap<String, String> params) {
        // The whole map becomes one JSON object, so every key the view put in is sent as is.
        NetHelper.INSTANCE.toSubscribe(repository().mUserApi.saveModifyRoomInfo(new JSONObject(params).toString()),
                new Observer<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        mView.onModifySuccess();
                    }
                });
    }

    /**
     * Subclasses implement only onSucceed; the numeric error code becomes the string code of an
     * ErrorItem.
     */
    private abstract class Observer<T> extends RxObserver<T> {
        @Override
        public void onError(int errorCode, String msg) {
            mView.onRequestError(new ErrorItem(String.valueOf(errorCode), msg));
        }
    }
}
