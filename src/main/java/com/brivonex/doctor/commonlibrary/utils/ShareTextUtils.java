package com.brivonex.doctor.commonlibrary.utils;

/** The text of a share post. */
public class ShareTextUtils {

    /**
     * The share text: the text the doctor wrote when there is one, else the subject in 【】 and
     * the intro; parts that are empty are left out.
     */
    public static String buildShareText(String subject, String intro, String shareText) {
        if (shareText != null && !shareText.trim().isEmpty()) {
            return shareText;
        }
        StringBuilder text = new StringBuilder();
        if (subject != null && !subject.isEmpty()) {
            text.append('【').append(subject).append('】');
        }
        if (intro != null && !intro.isEmpty()) {
            text.append(HtmlUtils.delHtmlTag(intro));
        }
        return text.toString();
    }
}
