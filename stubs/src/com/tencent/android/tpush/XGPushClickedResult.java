// Stand-in for Tencent TPNS (com.tencent.android.tpush, not served): a notification the user acted on.
package com.tencent.android.tpush;

/**
 * Only title, content, custom content and action type; the TPNS class also has a message id.
 */
public class XGPushClickedResult {
    private final String title;
    private final String content;
    private final String customContent;
    private final long actionType;

    public XGPushClickedResult(String title, String content, String customContent, long actionType) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.actionType = actionType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", content=" + content + ", actionType=" + actionType + "]";
    }
}
