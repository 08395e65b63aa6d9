/*
 * Turns a style save into one ShareSavePromotionApi request and reports to the view through
 * onSaveSucceeded or onError. savePromotion picks the path from the first photo alone: a device
 * photo goes to ImageUploadHelper and the save waits for its batch-finished callback, while any
 * other list saves at once. save() builds and fires the request, and its callback acts only on the
 * finishing event.
 */
package promote.share.mvp.style;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageUploadHelper;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.List;

import doctor.promotion.share.data.result.ShareSavePromotionResult;
import share.promote.module.api.ShareSavePromotionApi;

/**
 * Saves the promotion's style. A cover picked on the device is uploaded first (as the promote
 * part's photo tasks do) and its picture id is saved; an existing web cover keeps its id.
 */
public class SharePromoteStylePresenter implements SharePromoteContract.Presenter {

    private final SharePromoteContract.View view;

    public SharePromoteStylePresenter(SharePromoteContract.View view) {
        this.view = view;
        // Runs after the view field is set, so a view that calls back into the presenter during
        // attachPresenter finds it ready.
        view.attachPresenter(this);
    }

    @Override
    public void savePromotion(final String title, final String summary, final String sharingPromotionId, List<PhotoModel> photoList) {
        // A null or empty list, or one led by a photo that is not on the device, skips the upload
        // and goes to the else branch.
        if (photoList != null && !photoList.isEmpty() && photoList.get(0).getPhototype() == PHOTOTYPE.SDCARD_PHOTO) {
            // Only onAsyncImageAllFinish acts; the per-photo callbacks are left empty.
            ImageUploadHelper.getInstance().uploadImage(photoList, new ImageUploadHelper.ImageUploadingListener() {
                @Override
                public void onUploadingStarted(int position, PhotoModel photoModel) {
                }

                @Override
                public void onUploadingComplete(int position, PhotoModel photoModel) {
                }

                @Override
                public void onUploadingFailed(int position, PhotoModel photoModel) {
                }

                @Override
                public void onUploadingCancelled(int position, PhotoModel photoModel) {
                }

                @Override
                public void onAsyncImageAllStarted(List<PhotoModel> allPhotoModelList) {
                }

                @Override
                public void onAsyncImageAllFinish(List<PhotoModel> all, List<PhotoModel> success, List<PhotoModel> failed) {
                    // The save needs at least one success and no failure. For example, one cover
                    // that failed to upload gives an empty success list and a one-entry failed
                    // list, so the view gets the retry message instead of a save.
                    if (!success.isEmpty() && failed.isEmpty()) {
                        save(title, summary, sharingPromotionId, success.get(0).getPic_Id());
                    } else {
                        view.onError(new ErrorItem("", "封面上传失败，请重试"));
                    }
                }
            });
        } else {
            String coverId = photoList == null || photoList.isEmpty() ? "" : photoList.get(0).getPic_Id();
            save(title, summary, sharingPromotionId, coverId);
        }
    }

    private void save(String title, String summary, String sharingPromotionId, String coverId) {
        ShareSavePromotionApi api = new ShareSavePromotionApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, CommonResult result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        view.onSaveSucceeded((ShareSavePromotionResult) result.object);
                    } else {
                        view.onError(result.errorItem);
                    }
                }
            }
        });
        api.sharingPromotionId = sharingPromotionId;
        api.title = title;
        api.summary = summary;
        // A photo without a picture id becomes an empty string, so the request never carries a
        // null coverId from this path.
        api.coverId = coverId == null ? "" : coverId;
        api.exec();
    }
}
