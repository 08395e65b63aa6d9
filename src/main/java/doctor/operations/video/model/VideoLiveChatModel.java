/*
 * Carries one chat or event message as public fields only, with no accessors or logic; unset int
 * fields default to 0 and String fields to null.
 */
package doctor.operations.video.model;

public class VideoLiveChatModel {

    public String msgContent;
    public String msgId;
    public int msgType;
    public String subMsgContent;
    public String eventTriggerName;
    public String eventTriggerId;
    public int eventType;
    public int liveState;
    public int beSheilded;
    public int personType;
    public String lessonId;
    public String byReplyName;
    public String imageURL;
    public String thumbnailImageURL;

}
