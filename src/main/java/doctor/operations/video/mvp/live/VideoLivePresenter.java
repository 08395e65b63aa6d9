/*
 * Runs the live module's server requests for three screens. Each constructor stores one screen and
 * registers itself on it. Each load method builds an API object, sets its fields and calls exec.
 * Replies pass through the inner Callback, which sends accepted results to that request's
 * onSuccess and errors to whichever screen is held. Every load method reports to one screen type,
 * so it must be called on a presenter built with that screen.
 */
package doctor.operations.video.mvp.live;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.video.api.videolive.details.VideoCanLiveApi;
import doctor.operations.video.api.videolive.details.VideoCanLiveResult;
import doctor.operations.video.api.videolive.details.VideoLiveCancelApi;
import doctor.operations.video.api.videolive.details.VideoLiveDetailsApi;
import doctor.operations.video.api.videolive.details.VideoLiveDetailsResult;
import doctor.operations.video.api.videolive.index.LiveIndexApi;
import doctor.operations.video.api.videolive.index.LiveIndexResult;
import doctor.operations.video.api.videolive.index.LiveLessonsApi;
import doctor.operations.video.api.videolive.live.LiveChatApi;
import doctor.operations.video.api.videolive.live.LiveReplayUrlApi;
import doctor.operations.video.api.videolive.live.data.LiveChatResult;
import doctor.operations.video.api.videolive.live.data.LiveUrlReplyResult;
import doctor.operations.video.mvp.live.contract.CoursewarePresenter;
import doctor.operations.video.mvp.live.contract.VideoLiveDetailsView;
import doctor.operations.video.mvp.live.contract.VideoLiveIndexView;
import doctor.operations.video.mvp.live.contract.VideoLivePlayBackView;

/**
 * Requests of the live index, the lesson details and share screens and the play-back screen. It hands itself to the screen through
 * setPresenter; a failed request (or a reply the server refused) goes to the screen's onLoadError.
 */
public class VideoLivePresenter implements CoursewarePresenter {
    /**
     * Only one of the three view fields is set, by whichever constructor ran; the other two stay
     * null for the presenter's life.
     */
    private VideoLiveIndexView indexView;
    private VideoLivePlayBackView playBackView;
    private VideoLiveDetailsView detailsView;

    public VideoLivePresenter(VideoLiveIndexView view) {
        this.indexView = view;
        // The field is assigned before setPresenter, so a screen that calls back into the
        // presenter from setPresenter already finds its view in place.
        view.setPresenter(this);
    }

    public VideoLivePresenter(VideoLivePlayBackView view) {
        this.playBackView = view;
        view.setPresenter(this);
    }

    public VideoLivePresenter(VideoLiveDetailsView view) {
        this.detailsView = view;
        view.setPresenter(this);
    }

    /** Hands a result to onSuccess, or its error to the screen. */
    private abstract class Callback<T extends com.brivonex.doctor.sdk.net.okhttp.CommonResult> implements IReturnCallback<T> {
        /**
         * An inner class rather than a static one, so the error branch can read the presenter's
         * view fields.
         */
        @Override
        public void onReturn(Object invoker, ResponseEvent event, T result) {
            // Only a SUCCESS event with an accepted body (isOkApi) reaches onSuccess. A SUCCESS
            // the server refused and an ERROR both go to the error branch, and any other event is
            // ignored.
            if (event == ResponseEvent.SUCCESS && result.isOkApi) {
                onSuccess(result);
            } else if (event == ResponseEvent.SUCCESS || event == ResponseEvent.ERROR) {
                ErrorItem error = result.errorItem;
                // The null checks pick out the one screen this presenter was built for, so only
                // that screen hears of the error.
                if (indexView != null) indexView.onLoadError(error);
                if (playBackView != null) playBackView.onLoadError(error);
                if (detailsView != null) detailsView.onLoadError(error);
            }
        }

        /**
         * Each request implements this to pass its result to the matching callback of one screen.
         */
        abstract void onSuccess(T result);
    }

    @Override
    public void loadIndexInfo() {
        new LiveIndexApi(this, new Callback<LiveIndexResult>() {
            @Override
            void onSuccess(LiveIndexResult result) {
                // indexView is set only by the index constructor, so loadIndexInfo and loadCourses
                // need a presenter built with a VideoLiveIndexView.
                indexView.showStatistics(result);
            }
        }).exec();
    }

    @Override
    public void loadCourses(int page, LoadStatus.DataReqType reqType) {
        LiveLessonsApi api = new LiveLessonsApi(this, new Callback<LiveIndexResult>() {
            @Override
            void onSuccess(LiveIndexResult result) {
                // reqType is captured from the call and handed back unchanged, so the screen knows
                // which kind of load this reply answers.
                indexView.onLiveIndexLoaded(result, reqType);
            }
        });
        api.page = page;
        api.exec();
    }

    @Override
    public void loadLiveUrl(String lessonId) {
        LiveReplayUrlApi api = new LiveReplayUrlApi(this, new Callback<LiveUrlReplyResult>() {
            @Override
            void onSuccess(LiveUrlReplyResult result) {
                // playBackView is set only by the play-back constructor, so loadLiveUrl and
                // loadChatMessages need that screen's presenter.
                playBackView.onLiveUrlLoaded(result);
            }
        });
        api.lessonId = lessonId;
        api.exec();
    }

    @Override
    public void loadChatMessages(String lessonId, int pageSize, String msgId) {
        LiveChatApi api = new LiveChatApi(this, new Callback<LiveChatResult>() {
            @Override
            void onSuccess(LiveChatResult result) {
                playBackView.onChatLoaded(result);
            }
        });
        api.lessonId = lessonId;
        api.pageSize = pageSize;
        // the play-back pages back from the newest message
        api.requestType = 2;
        api.msgId = msgId;
        api.exec();
    }

    @Override
    public void loadDetails(String lessonId) {
        VideoLiveDetailsApi api = new VideoLiveDetailsApi(this, new Callback<VideoLiveDetailsResult>() {
            @Override
            void onSuccess(VideoLiveDetailsResult result) {
                // Only the course model inside the reply reaches the screen. detailsView is set
                // only by the details constructor, which loadDetails, checkCanLive and
                // cancelLesson all need.
                detailsView.onDetailsLoaded(result.mCourseModel);
            }
        });
        api.lessonId = lessonId;
        api.exec();
    }

    @Override
    public void checkCanLive(String lessonId, String deviceId) {
        VideoCanLiveApi api = new VideoCanLiveApi(this, new Callback<VideoCanLiveResult>() {
            @Override
            void onSuccess(VideoCanLiveResult result) {
                // Only the isGo flag reaches the screen; a refused check goes to onLoadError
                // instead of arriving as false.
                detailsView.onCanLiveChecked(result.isGo);
            }
        });
        api.lessonId = lessonId;
        api.deviceId = deviceId;
        api.exec();
    }

    @Override
    public void cancelLesson(String lessonId) {
        // The cancel reply is typed on the common result, since onSuccess reads nothing from it
        // and only signals the screen.
        VideoLiveCancelApi api = new VideoLiveCancelApi(this, new Callback<com.brivonex.doctor.sdk.net.okhttp.CommonResult>() {
            @Override
            void onSuccess(com.brivonex.doctor.sdk.net.okhttp.CommonResult result) {
                detailsView.onLessonCancelled();
            }
        });
        api.lessonId = lessonId;
        api.exec();
    }
}
