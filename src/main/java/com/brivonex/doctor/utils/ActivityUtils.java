/*
 * Static helpers for screens. They colour a character range of a TextView with a
 * ForegroundColorSpan, turn server ResultItem records into PhotoModel objects, and build short
 * share text from article HTML. setText returns the SpannableString it sets, so a caller can pass
 * it back in to colour several ranges one after another. converPhotos runs each element through
 * converPhoto, and converShareContent relies on getArticleSub for the cutting.
 */
package com.brivonex.doctor.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.utils.HtmlUtils;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公用activity 工具类
 */
public class ActivityUtils {

    /**
     * The new SpannableString is built from the view's current text, so spans already on that text
     * are kept alongside the new colour. start and end index that text and must lie within its
     * length, or setSpan throws.
     */
    public static void setSpannableText(TextView tv, int start, int end, int color) {
        SpannableString sp = new SpannableString(tv.getText());
        sp.setSpan(new ForegroundColorSpan(color), start, end, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
    }

    /**
     * 可对sp进行连续设置某一段文字的颜色的，也可对新的sp进行设置颜色
     *
     * @param tv   需要进行设置颜色的textview
     * @param s    需要进行设置颜色的开始位置索引
     * @param e    需要进行设置颜色的结束位置索引
     * @param grey 需要进行设置的颜色
     * @param sp   需要进行颜色设置的spannableString对象，null的情况需要对新的String进行设置颜色
     */
    public static SpannableString setText(TextView tv, int s, int e, int grey, SpannableString
            sp) {
        // With no sp, the text is rebuilt from the trimmed plain string. Existing spans are
        // dropped, and indices count from the trimmed text: for "  ab", s=0 colours 'a'.
        if (sp == null) {   //使用textview中获取的
            sp = new SpannableString(tv.getText().toString().trim());    //对整个Text进行设置
        }
        sp.setSpan(new ForegroundColorSpan(grey),
                s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The passed-in sp is changed in place and returned, so later calls with it keep the
        // earlier colours.
        tv.setText(sp);
        return sp;
    }

    /**
     * 实体类转化
     *
     * @param shopDetailImg
     * @return
     */
    public static com.brivonex.commbean.PhotoModel converPhoto(ResultItem shopDetailImg) {
        // A null record still yields a PhotoModel, not null, but with no layout mode or URLs set.
        if (shopDetailImg == null) {
            return new com.brivonex.commbean.PhotoModel();
        }

        com.brivonex.commbean.PhotoModel photo = new com.brivonex.commbean.PhotoModel();
        photo.setMODE_Layout(PhotoModel.MODE_TWO);
        photo.setPic_Id(shopDetailImg.getString("picId"));
        photo.setUrl_small(shopDetailImg.getString("sPicId"));
        photo.setUrl_medium(shopDetailImg.getString("mPicId"));
        photo.setUrl_large(shopDetailImg.getString("bPicId"));
        photo.setUrl(shopDetailImg.getString("oPicId"));
        return photo;
    }

    /**
     * 实体类转化
     *
     * @param photos
     * @return
     */
    public static List<com.brivonex.commbean.PhotoModel> converPhotos(List<ResultItem> photos) {
        // The list is never null and keeps the input order; input that BeanUtils.isNotEmpty
        // rejects gives an empty list.
        List<com.brivonex.commbean.PhotoModel> list = new ArrayList<>();
        if (BeanUtils.isNotEmpty(photos)) {
            for (ResultItem photojsonObject : photos) {
                list.add(converPhoto(photojsonObject));
            }
        }
        return list;
    }

    public static String converShareContent(ArticleModel articleBean) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("#科普大作战#");
        // The "..." is appended even when getArticleSub cut nothing; a null articleBean throws
        // NullPointerException.
        stringBuffer.append(getArticleSub(50, articleBean.getContent()));
        stringBuffer.append("...");
        return stringBuffer.toString();
    }

    public static String getArticleSub(int total, String content) {
        // Tags are stripped before cutting, so total counts visible text rather than markup.
        String getShareContent = HtmlUtils.delHtmlTag(content);
        return StringUtils.getSubstring(getShareContent, total);
    }
}
