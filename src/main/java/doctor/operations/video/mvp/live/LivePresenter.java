package doctor.operations.video.mvp.live;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.videolive.live.LiveChatApi;
import doctor.operations.video.api.videolive.live.LiveReplyApi;
import doctor.operations.video.api.videolive.live.LiveShieldApi;
import doctor.operations.video.api.videolive.live.LiveStateApi;
import doctor.operations.video.api.videolive.live.LiveStateReportApi;
import doctor.operations.video.api.videolive.live.LiveUrlApi;
import doctor.operations.video.api.videolive.live.data.LiveChatResult;
import doctor.operations.video.api.videolive.live.data.LiveStateResult;
import doctor.operations.video.api.videolive.live.data.LiveUrlResult;
import doctor.operations.video.mvp.live.base.CoursewarePresenter;
import doctor.operations.video.mvp.live.base.LiveView;

/**
 * Requests of the broadcast screen: the push address, the live state it reports and polls, and the
 * chat (poll, older pages, replies, shielding). The polls (new chat messages, the live state) fail
 * quietly, since the next poll follows 5 s later; the lecturer's own actions report their errors.
 */
public class LivePresenter implements CoursewarePresenter {
    private final LiveView view;

    public LivePresenter(LiveView view) {
        this.view = view;
        view.setPresenter(this);
    }

    private static boolean ok(IReturnCallback.ResponseEvent event, CommonResult result) {
        return event == IReturnCallback.ResponseEvent.SUCCESS && result.isOkApi;
    }

    private static boolean failed(IReturnCallback.ResponseEvent event) {
        return event == IReturnCallback.ResponseEvent.SUCCESS || event == IReturnCallback.ResponseEvent.ERROR;
    }

    /** The push address for the lesson; onLiveUrlLoaded starts the stream on it. */
    public void requestLiveUrl(String lessonId) {
        LiveUrlApi api = new LiveUrlApi(this, new IReturnCallback<LiveUrlResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, LiveUrlResult result) {
                if (ok(event, result)) view.onLiveUrlLoaded(result);
                else if (failed(event)) view.onLoadError(result.errorItem);
            }
        });
        api.lessonId = lessonId;
        api.exec();
    }

    /** Reports the stream started (1) or ended by the lecturer (2). */
    public void reportLiveState(String lessonId, int liveState) {
        LiveStateReportApi api = new LiveStateReportApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, CommonResult result) {
                if (!ok(event, result) && failed(event)) view.onLoadError(result.errorItem);
            }
        });
        api.lessonId = lessonId;
        api.liveState = liveState;
        api.exec();
    }

    /** Polls the live state and audience (pushUrl: the broadcasting device, may be null). */
    public void loadLiveState(String lessonId, String pushUrl) {
        LiveStateApi api = new LiveStateApi(this, new IReturnCallback<LiveStateResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, LiveStateResult result) {
                if (ok(event, result)) view.onLiveStateLoaded(result);
            }
        });
        api.lessonId = lessonId;
        api.deviceId = pushUrl;
        api.exec();
    }

    /** requestType 1: the messages newer than msgId (the poll); 2: the page older than msgId. */
    public void loadChatMessages(String lessonId, int pageSize, int requestType, String msgId) {
        LiveChatApi api = new LiveChatApi(this, new IReturnCallback<LiveChatResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, LiveChatResult result) {
                if (ok(event, result)) {
                    view.onChatLoaded(result, requestType);
                } else if (failed(event) && requestType != 1) {
                    view.onLoadError(result.errorItem);
                }
                if (event != ResponseEvent.START) view.onChatListRefresh(requestType);
            }
        });
        api.lessonId = lessonId;
        api.pageSize = pageSize;
        api.requestType = requestType;
        api.msgId = msgId;
        api.exec();
    }

    /** The lecturer's message: a reply to eventTriggerId's message, or to everyone when null. */
    public void sendReply(String lessonId, String eventTriggerId, String remark) {
        LiveReplyApi api = new LiveReplyApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, CommonResult result) {
                if (ok(event, result)) view.dismissReplyDialog();
                else if (failed(event)) view.onLoadError(result.errorItem);
            }
        });
        api.lessonId = lessonId;
        api.eventTriggerId = eventTriggerId;
        api.remark = remark;
        api.exec();
    }

    /** Shields the listener eventTriggerId (beSheilded 1) or lifts the shield. */
    public void shieldUser(String eventTriggerId, String lessonId, int beSheilded) {
        LiveShieldApi api = new LiveShieldApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, CommonResult result) {
                if (!ok(event, result) && failed(event)) view.onLoadError(result.errorItem);
            }
        });
        api.lessonId = lessonId;
        api.eventTriggerId = eventTriggerId;
        api.beSheilded = beSheilded;
        api.exec();
    }
}
