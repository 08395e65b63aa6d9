/*
 * Runs the legacy video publishing requests: each method builds one API object, copies its
 * arguments into it, calls exec, and a lambda turns the finished reply into one view callback. The
 * constructor used decides which view is held. Upload methods report only to uploadView and
 * settings methods only to publishView, so each must run on its own screen's presenter. The upload
 * flow is checkRole, then initUpload for a server file id, then submitArticle for an article id.
 * The settings screen then loads channels, account and share text, may bind Weibo through
 * bindWeibo and bindThirdAccount, and calls publish with that id.
 */
package doctor.operations.video.mvp.publish;

import com.brivonex.doctor.api.account.AccountAuthInfoApi;
import com.brivonex.doctor.api.account.BindAccountApi;
import com.brivonex.doctor.api.account.WeiboUserInfoApi;
import com.brivonex.doctor.api.account.data.BindResult;
import com.brivonex.doctor.commonlibrary.api.share.data.ShareLinkData;
import com.brivonex.doctor.commonlibrary.api.thirdpart.data.ThirdResult;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.promote.api.PromoteResult;
import doctor.operations.promote.api.task.WeiBoOperationDescriptionApi;
import doctor.operations.promote.api.task.data.WeiBoOperationDescriptionData;
import doctor.operations.video.api.VideoApiResult;
import doctor.operations.video.api.articlelist.VideoArticleShareLinksApi;
import doctor.operations.video.api.video.VideoArticleUpdateApi;
import doctor.operations.video.api.video.VideoChannelApi;
import doctor.operations.video.api.video.VideoPublishApi;
import doctor.operations.video.api.video.VideoRoleCheckApi;
import doctor.operations.video.api.video.VideoSaveDraftApi;
import doctor.operations.video.api.video.VideoUploadInitApi;
import doctor.operations.video.api.video.data.ChannelCommetResult;

/**
 * The legacy video publishing's requests. Each answers once it finishes: the named view callback
 * on success, the view's error callback otherwise. The upload screen (UploadView) and the publish
 * settings (PublishView) each use their part.
 */
public class PublishPresenterImpl implements PublishContract.PublishPresenter {

    /**
     * Both fields are final and exactly one is non-null, fixed by the constructor that ran.
     */
    private final PublishContract.UploadView uploadView;
    private final PublishContract.PublishView publishView;

    public PublishPresenterImpl(PublishContract.UploadView view) {
        this.uploadView = view;
        this.publishView = null;
        // The view field is assigned before setPresenter, so the view may call back into the
        // presenter at once.
        view.setPresenter(this);
    }

    public PublishPresenterImpl(PublishContract.PublishView view) {
        this.uploadView = null;
        this.publishView = view;
        view.setPresenter(this);
    }

    /** A failed request's error; one is made when the request gave none (no answer at all). */
    private static ErrorItem errorOf(CommonResult result) {
        // A result that carries its own error is passed through unchanged.
        if (result != null && result.errorItem != null) {
            return result.errorItem;
        }
        // When there is no result, or it has no error item, a fixed network-failure item with code
        // "404" is made, so callers never get a null error.
        return new ErrorItem("404", "网络请求失败");
    }

    private static String messageOf(CommonResult result) {
        // Goes through errorOf, so the fallback message is used when the result has no error item.
        String message = errorOf(result).getErrorMessage();
        // A null message becomes "", so onPublishFailed always gets a non-null string.
        return message == null ? "" : message;
    }

    // ---- upload screen ----

    @Override
    public void checkRole(final String role) {
        VideoRoleCheckApi api = new VideoRoleCheckApi(this, (invoker, event, result) -> {
            // Events before the request finishes are dropped, and so is a finished request with no
            // result; in that case the view gets no callback at all.
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            VideoRoleCheckApi.Result data = (VideoRoleCheckApi.Result) result;
            // An accepted reply without a roleCheck counts as an error, and the role asked for is
            // handed back with the result.
            if (data.isOkApi && data.roleCheck != null) {
                uploadView.onRoleCheckResult(role, data.roleCheck);
            } else {
                uploadView.onRequestError(errorOf(data));
            }
        });
        api.role = role;
        api.exec();
    }

    @Override
    public void initUpload(String fileMd5, String coverPath, int playLength, String source) {
        VideoUploadInitApi api = new VideoUploadInitApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            VideoApiResult data = (VideoApiResult) result;
            // The upload can only go on with a server file id, so an accepted reply with a null or
            // empty file_id is treated as a failure.
            if (data.isOkApi && data.uploadInitData != null && StringUtils.isNotEmpty(data.uploadInitData.file_id)) {
                uploadView.onUploadInit(data.uploadInitData);
            } else {
                // onUploadError takes no argument, so no error detail reaches the screen here.
                uploadView.onUploadError();
            }
        });
        api.file_md5 = fileMd5;
        api.cover_img = coverPath;
        api.play_length = playLength;
        api.source = source;
        api.exec();
    }

    @Override
    public void submitArticle(String articleId, String seriesId, String subject, String intro, String fileId,
                              String actType, String promoteTaskId, int gradeId) {
        // The article is kept (as a draft) before its publish settings are chosen; /articles/publish
        // then publishes it by the id it got here.
        VideoSaveDraftApi api = new VideoSaveDraftApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            VideoApiResult data = (VideoApiResult) result;
            // The saved article's id is required; an accepted reply without saveData goes to
            // onPublishFailed.
            if (data.isOkApi && data.saveData != null) {
                uploadView.onArticleCreated(data.saveData.article_id);
            } else {
                uploadView.onPublishFailed(messageOf(data));
            }
        });
        // The text fields and the grade are filled the same way as in saveDraft. Only the promote
        // fields below differ.
        fillArticle(api, articleId, seriesId, subject, intro, fileId, gradeId);
        api.actType = actType;
        api.taskId = promoteTaskId;
        api.exec();
    }

    @Override
    public void saveDraft(String articleId, String seriesId, String subject, String intro, String fileId, int gradeId) {
        // Uses the same draft request as submitArticle but without actType or taskId. Success
        // reports onSaveSuccess and does not pass on the article id.
        VideoSaveDraftApi api = new VideoSaveDraftApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                uploadView.onSaveSuccess();
            } else {
                uploadView.onRequestError(errorOf(result));
            }
        });
        fillArticle(api, articleId, seriesId, subject, intro, fileId, gradeId);
        api.exec();
    }

    /** A grade of 0 is none picked: no contentLevel is sent. */
    private static void fillArticle(VideoSaveDraftApi api, String articleId, String seriesId, String subject,
                                    String intro, String fileId, int gradeId) {
        api.article_id = articleId;
        api.series_id = seriesId;
        api.subject = subject;
        api.intro = intro;
        api.file_id = fileId;
        // Example: gradeId 3 is sent as "3".
        api.contentLevel = gradeId == 0 ? null : String.valueOf(gradeId);
    }

    @Override
    public void updateArticle(String articleId, String seriesId, String subject, String intro, String fileId) {
        // Sends the same text fields as a draft save but no grade, and success and failure report
        // exactly as saveDraft does.
        VideoArticleUpdateApi api = new VideoArticleUpdateApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                uploadView.onSaveSuccess();
            } else {
                uploadView.onRequestError(errorOf(result));
            }
        });
        api.article_id = articleId;
        api.series_id = seriesId;
        api.subject = subject;
        api.intro = intro;
        api.file_id = fileId;
        api.exec();
    }

    // ---- publish settings ----

    @Override
    public void publish(String articleId, long pubTime, String publishType, String shareText, String promoteTaskId,
                        String promoteResourceId, String channelIds, String actType, int gradeId) {
        VideoPublishApi api = new VideoPublishApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            // Failure reaches the screen as onPublishFailed with no error detail.
            if (result.isOkApi) {
                publishView.onPublishSuccess();
            } else {
                publishView.onPublishFailed();
            }
        });
        api.id = articleId;
        api.pub_time = pubTime;
        // The partners the article goes to, and how it goes to Weibo ("card" or "feed"; none when
        // the Weibo share is off).
        api.weibo_type = channelIds;
        api.weibo_status = publishType;
        // The share text is sent only with a Weibo share.
        api.shareInfo = StringUtils.isNotEmpty(publishType) ? shareText : null;
        api.taskId = promoteTaskId;
        api.resourcesId = promoteResourceId;
        api.actType = actType;
        // The same grade rule as fillArticle: 0 sends no contentLevel.
        api.contentLevel = gradeId == 0 ? null : String.valueOf(gradeId);
        api.exec();
    }

    @Override
    public void saveLinkShares(String articleId, String linkShares) {
        // The callback is empty, so the outcome is never read and neither view is told. Because no
        // view is touched, this works on either presenter.
        VideoArticleShareLinksApi api = new VideoArticleShareLinksApi(this, (invoker, event, result) -> {
        });
        api.article_id = articleId;
        api.links_json = linkShares;
        api.exec();
    }

    @Override
    public void loadTaskInfo(String promoteTaskId, String actType) {
        // Without a promote task the share text is the article's own.
        if (StringUtils.isEmpty(promoteTaskId)) {
            publishView.setShareText(null);
            return;
        }
        // The cast fixes the lambda's type as a PromoteResult callback, which lets the body read
        // mWeiBoOperationDescriptionData.
        WeiBoOperationDescriptionApi api = new WeiBoOperationDescriptionApi(this, (IReturnCallback<PromoteResult>) (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            WeiBoOperationDescriptionData data = result.mWeiBoOperationDescriptionData;
            if (result.isOkApi && data != null) {
                // The app-specific send content wins; when it is null or empty the general send
                // content is used, which may itself be null.
                String text = StringUtils.isNotEmpty(data.getSendContentApp()) ? data.getSendContentApp() : data.getSendContent();
                publishView.setShareText(text);
            } else {
                // A failed or empty task reply falls back to the article's own text, and no error
                // is shown.
                publishView.setShareText(null);
            }
        });
        api.activityId = promoteTaskId;
        api.exec();
    }

    @Override
    public void loadArticleShareInfo(String articleId) {
        VideoArticleShareLinksApi api = new VideoArticleShareLinksApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            // A failed reply is dropped without any callback, so the screen keeps whatever links
            // it had.
            if (result.isOkApi) {
                publishView.onLinkShareLoaded(((ShareLinkData) result).linkModels);
            }
        });
        api.article_id = articleId;
        api.exec();
    }

    @Override
    public void loadChannels() {
        VideoChannelApi api = new VideoChannelApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            // An accepted reply with no channel list is reported as an error through onError2.
            if (result.isOkApi && result.channelModels != null) {
                publishView.onChannelLoaded(result);
            } else {
                publishView.onError2(errorOf(result));
            }
        });
        api.shareSaas = "1";
        api.exec();
    }

    @Override
    public void loadAccountInfo() {
        // Takes no arguments and hands the whole accepted result to the screen.
        new AccountAuthInfoApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                publishView.onAccountLoaded(result);
            } else {
                publishView.onError2(errorOf(result));
            }
        }).exec();
    }

    @Override
    public void bindWeibo(String accessToken, String uid, String refreshToken, String expiresIn) {
        WeiboUserInfoApi api = new WeiboUserInfoApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                // Builds the account from Weibo's user info: uid becomes openid, and name stands
                // in when nickName is null. bindType is not set here.
                ThirdResult third = new ThirdResult();
                third.openid = result.uid;
                third.nickname = result.nickName != null ? result.nickName : result.name;
                third.access_token = result.accessToken;
                third.refresh_token = result.refreshToken;
                third.expires_in = result.expiresIn;
                // The screen receives the built account to bind; binding happens only when it
                // passes this on to bindThirdAccount.
                publishView.onThirdBind(third);
            } else {
                publishView.onError2(errorOf(result));
            }
        });
        api.accessToken = accessToken;
        api.uid = uid;
        api.refreshToken = refreshToken;
        api.expiresIn = expiresIn;
        api.exec();
    }

    @Override
    public void bindThirdAccount(final ThirdResult account) {
        BindAccountApi api = new BindAccountApi(this, (invoker, event, result) -> {
            if (!IReturnCallback.ResponseEvent.isFinish(event) || result == null) {
                return;
            }
            if (result.isOkApi) {
                // The server's nickname overwrites the one on the caller's own account object, and
                // that same object is handed back to the screen.
                account.nickname = result.nickName;
                publishView.onWeiboBindSuccess(account);
            } else {
                publishView.onError2(errorOf(result));
            }
        });
        // The bind request is copied from the account: openid becomes uid, and the nickname fills
        // both name and nickName.
        BindResult bind = new BindResult();
        bind.type = account.bindType;
        bind.uid = account.openid;
        bind.name = account.nickname;
        bind.nickName = account.nickname;
        bind.accessToken = account.access_token;
        bind.refreshToken = account.refresh_token;
        bind.expiresIn = account.expires_in;
        api.account = bind;
        api.exec();
    }
}
