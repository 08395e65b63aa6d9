package promote.share.mvp.style;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

import doctor.promotion.share.data.result.ShareSavePromotionResult;

/**
 * 设置分享推文样式：保存标题、摘要和封面。
 */
public interface SharePromoteContract {

    interface View {
        /** The presenter registers itself here from its constructor. */
        void attachPresenter(Presenter presenter);

        void onSaveSucceeded(ShareSavePromotionResult result);

        void onError(ErrorItem errorItem);
    }

    interface Presenter {
        /**
         * photoList holds at most one cover: a new picture on the device (uploaded first) or the
         * promotion's existing cover (its picture id is sent as it is); empty for no cover.
         */
        void savePromotion(String title, String summary, String sharingPromotionId, List<PhotoModel> photoList);
    }
}
