/*
 * Fetches a batch of one lesson's chat through LiveBaseApi, which adds lessonId and hands the
 * reply's data item to parseItem. buildParams adds the page size, the direction (requestType) and,
 * only when it is set, the message to page from. parseItem records isHaveNext and turns each
 * "eventInformations" item into a VideoLiveChatModel, appended to the result in reply order.
 */
package doctor.operations.video.api.videolive.live;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.List;

import doctor.operations.video.api.videolive.live.data.LiveChatResult;
import doctor.operations.video.model.VideoLiveChatModel;

/**
 * A page of the lesson's chat around msgId: requestType 1 the messages newer than msgId (the
 * newest page when msgId is null), 2 the page older than msgId.
 */
public class LiveChatApi extends LiveBaseApi<LiveChatResult> {
    public int pageSize;
    public int requestType;
    public String msgId;

    public LiveChatApi(Object tag, IReturnCallback<LiveChatResult> callback) {
        super(tag, callback);
    }

    @Override
    public void buildParams() {
        // super runs first so that lessonId is in the params. pageSize and requestType are always
        // sent, and a field left unset goes out as "0".
        super.buildParams();
        requestParam.put("pageSize", String.valueOf(pageSize));
        requestParam.put("requestType", String.valueOf(requestType));
        // A null msgId leaves the key out entirely, while an empty string would still be sent.
        if (msgId != null) requestParam.put("msgId", msgId);
    }

    @Override
    public LiveChatResult getResultObj() {
        return new LiveChatResult();
    }

    @Override
    protected void parseItem(LiveChatResult result, ResultItem data) {
        // isHaveNext is read before the list check, so a reply without "eventInformations" still
        // reports it, together with an empty list.
        result.isHaveNext = data.getIntValue("isHaveNext");
        List<ResultItem> items = data.getItems("eventInformations");
        // With no list the result keeps its initial empty list, so eventInformations is never
        // null.
        if (items == null) return;
        for (ResultItem item : items) {
            VideoLiveChatModel chat = new VideoLiveChatModel();
            chat.msgId = item.getString("msgId");
            chat.msgType = item.getIntValue("msgType");
            chat.msgContent = item.getString("msgContent");
            chat.subMsgContent = item.getString("subMsgContent");
            chat.eventTriggerName = item.getString("eventTriggerName");
            chat.eventTriggerId = item.getString("eventTriggerId");
            chat.eventType = item.getIntValue("eventType");
            chat.liveState = item.getIntValue("liveState");
            chat.beSheilded = item.getIntValue("beSheilded");
            chat.personType = item.getIntValue("personType");
            chat.lessonId = item.getString("lessonId");
            chat.byReplyName = item.getString("byReplyName");
            chat.imageURL = item.getString("imageURL");
            chat.thumbnailImageURL = item.getString("thumbnailImageURL");
            result.eventInformations.add(chat);
        }
    }

    @Override
    public String getTypeURL() {
        return "appVideoLiveChat";
    }
}
