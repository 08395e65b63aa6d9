package app.core.doctor.model.bloc.entity;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * What forwarding a group-doctor article to Weibo shows (BlocShareInfoApi): the card's kind
 * (shareType 1 a title, text and small picture, else a title over a big picture), the author's
 * Weibo post being forwarded (doctorName, weiboText) and the suggested words (editText).
 */
public class BlocShareInfo extends CommonResult {
    public int shareType;
    public String title;
    public String content;
    public String imageUrl;
    public String doctorName;
    public String weiboText;
    public String editText;
}
