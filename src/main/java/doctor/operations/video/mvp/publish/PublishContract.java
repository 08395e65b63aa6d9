package doctor.operations.video.mvp.publish;

import com.brivonex.doctor.commonlibrary.api.account.data.AccountResult;
import com.brivonex.doctor.commonlibrary.api.data.RoleCheckResult;
import com.brivonex.doctor.commonlibrary.api.thirdpart.data.ThirdResult;
import com.brivonex.doctor.commonlibrary.entity.LinkShareModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import java.util.List;

import doctor.operations.video.api.video.data.ChannelCommetResult;
import doctor.operations.video.api.video.data.VideoUploadInitData;

/**
 * The legacy video publishing: the upload screen (pick, upload, save the article) and the publish
 * settings screen (time, channels, Weibo share, publish) share one presenter.
 */
public interface PublishContract {

    interface BaseView {
        void setPresenter(PublishPresenter presenter);
    }

    /** VideoUploadActivity. */
    interface UploadView extends BaseView {
        void onRequestError(ErrorItem error);

        /** The upload could not be started (upload_init failed). */
        void onUploadError();

        void onRoleCheckResult(String role, RoleCheckResult result);

        /** The server's file id for the video, and "uploaded" when it holds the file already. */
        void onUploadInit(VideoUploadInitData initData);

        /** The article is saved; the publish settings come next. */
        void onArticleCreated(String articleId);

        /** Saved as a draft, or the published article updated. */
        void onSaveSuccess();

        void onPublishFailed(String message);
    }

    /** VideoRepleaseSettingActivity. */
    interface PublishView extends BaseView {
        void onError2(ErrorItem error);

        void onChannelLoaded(ChannelCommetResult data);

        void onAccountLoaded(AccountResult result);

        /** Weibo authorized: the account to bind. */
        void onThirdBind(ThirdResult event);

        void onWeiboBindSuccess(ThirdResult thirdResult);

        void onPublishSuccess();

        void onPublishFailed();

        /** The share text the task gives, or null for the article's own (title and intro). */
        void setShareText(String content);

        void onLinkShareLoaded(List<LinkShareModel> data);
    }

    interface PublishPresenter {
        void checkRole(String role);

        void initUpload(String fileMd5, String coverPath, int playLength, String source);

        void submitArticle(String articleId, String seriesId, String subject, String intro, String fileId,
                           String actType, String promoteTaskId, int gradeId);

        void saveDraft(String articleId, String seriesId, String subject, String intro, String fileId, int gradeId);

        void updateArticle(String articleId, String seriesId, String subject, String intro, String fileId);

        void publish(String articleId, long pubTime, String publishType, String shareText, String promoteTaskId,
                     String promoteResourceId, String channelIds, String actType, int gradeId);

        void saveLinkShares(String articleId, String linkShares);

        void loadTaskInfo(String promoteTaskId, String actType);

        void loadArticleShareInfo(String articleId);

        void loadChannels();

        void loadAccountInfo();

        void bindWeibo(String accessToken, String uid, String refreshToken, String expiresIn);

        void bindThirdAccount(ThirdResult account);
    }
}
