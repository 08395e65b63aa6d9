// Stand-in for Tencent TPNS (com.tencent.android.tpush, not served): a notification the SDK showed.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String title;
    private final String content;

    public XGPushShowedResult(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [title=" + title + ", content=" + content + "]";
    }
}
