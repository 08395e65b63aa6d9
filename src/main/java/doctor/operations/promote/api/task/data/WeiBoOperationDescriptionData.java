/*
 * Holds the share content of a Weibo task as private fields, each read and written only through
 * its getter and setter pair, with no logic of its own. Being Serializable, a whole instance can
 * be put into an Intent or Bundle extra; that also needs the list of pictures to be serializable.
 */
package doctor.operations.promote.api.task.data;

import com.brivonex.commbean.PhotoModel;

import java.io.Serializable;
import java.util.List;

/**
 * What a Weibo task asks the doctor to post or forward (shareContent): the text before and after
 * the doctor's own words, the text to send, the forwarded text, the send time and type, the
 * "App" variants of the texts and the pictures to attach.
 */
public class WeiBoOperationDescriptionData implements Serializable {

    /**
     * An int, so an answer without it leaves 0.
     */
    private int taskType;
    private String prefixContent;
    private String suffixContent;
    private String sendContent;
    private String sendTime;
    /**
     * The field, getter and setter all spell the name the same way; keep them matched when
     * changing it.
     */
    private String forwardConetntsendContent;
    private String sendType;
    /**
     * The App variants sit beside the plain texts; nothing here chooses between them.
     */
    private String prefixContentApp;
    private String suffixContentApp;
    private String sendContentApp;
    /**
     * Null until set; no empty default is created.
     */
    private List<PhotoModel> imgs;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getPrefixContent() {
        return prefixContent;
    }

    public void setPrefixContent(String prefixContent) {
        this.prefixContent = prefixContent;
    }

    public String getSuffixContent() {
        return suffixContent;
    }

    public void setSuffixContent(String suffixContent) {
        this.suffixContent = suffixContent;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    /**
     * sendTime and sendType are kept as text, not parsed here.
     */
    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getForwardConetntsendContent() {
        return forwardConetntsendContent;
    }

    public void setForwardConetntsendContent(String forwardConetntsendContent) {
        this.forwardConetntsendContent = forwardConetntsendContent;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getPrefixContentApp() {
        return prefixContentApp;
    }

    public void setPrefixContentApp(String prefixContentApp) {
        this.prefixContentApp = prefixContentApp;
    }

    public String getSuffixContentApp() {
        return suffixContentApp;
    }

    public void setSuffixContentApp(String suffixContentApp) {
        this.suffixContentApp = suffixContentApp;
    }

    public String getSendContentApp() {
        return sendContentApp;
    }

    public void setSendContentApp(String sendContentApp) {
        this.sendContentApp = sendContentApp;
    }

    /**
     * Returns the stored list itself, so a caller's change to it changes this object.
     */
    public List<PhotoModel> getImgs() {
        return imgs;
    }

    public void setImgs(List<PhotoModel> imgs) {
        this.imgs = imgs;
    }
}
