/*
 * String helpers for input checks and display: a lowercase-only email pattern check, a filter that
 * keeps only CJK ideographs, a length cap that adds "...", and a view-count formatter that shows
 * counts of five or more digits in units of 万. getExposureNum reads a colour from the static
 * context in BrivoNexConfig, which must be set before it is called.
 */
package com.brivonex.doctor.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.elvishew.xlog.XLog;
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * @param str 验证输入邮箱
     */
    public static boolean checkEmail(String str) {
        //定义验证规则
        String format = "^[a-z0-9]+([._\\\\-]*[a-z0-9])*@([a-z0-9]([-a-z0-9]*[a-z0-9])?\\.){1,63}[a-z0-9]+$";
        //正则表达式的模式
        Pattern p = Pattern.compile(format);
        Matcher m = p.matcher(str);
        //返回,判断是否满足规则
        return m.matches();
    }

    /**
     * @param str 只允许输入中文
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Everything outside U+4E00 to U+9FA5 is removed, including digits, Latin letters and CJK
        // punctuation; "ab中文1" becomes "中文".
        String regEx = "[^\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 限制字符长度
     *
     * @param str 原字符串
     * @param max 需要显示的字符长度
     * @return
     */
    public static String getStringMax(String str, int max) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str);
        // The "..." is appended whenever the length reaches max, even if nothing was deleted:
        // "abcde" with max 5 gives "abcde...".
        if (sb.length() >= max) {
            sb.delete(max, sb.length());
            sb.append("...");
        }
        return sb.toString();
    }

    /**
     * 商品浏览次数单位转换
     *
     * @param userTotalNum
     * @return
     */
    public static SpannableString getExposureNum(String userTotalNum) {
        //浏览量转换;
        if (StringUtils.isEmpty(userTotalNum)) {
            return new SpannableString("0");
        }
        // Only strings of five or more characters are converted; "9999" is returned as it is.
        if (userTotalNum.length() > 4) {
            SpannableString sub = null;
            try {
                //除以1000后四舍五入，再在末位前插入小数点得到以万为单位的数值，“万”字用灰色小字显示
                double newCount = Double.parseDouble(userTotalNum) / 1000d;
                // Rounding half-up to whole thousands keeps one decimal of 万: 12345 gives 12.345,
                // then 12, then "1.2万"; 15678 gives "1.6万".
                String all = (int) (new BigDecimal(newCount).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue()) + "";
                StringBuilder stringBuilder = new StringBuilder(all);
                stringBuilder.insert(all.length() - 1, ".");
                stringBuilder.append("万");

                sub = new SpannableString(stringBuilder);
                // After the dot is inserted the text is one character longer than all, so 万 sits
                // at index all.length()+1; both spans cover exactly that character.
                sub.setSpan(new ForegroundColorSpan(BrivoNexConfig.mContext.getResources().getColor(R.color.c_999999)), all.length() + 1, all.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sub.setSpan(new AbsoluteSizeSpan(12, true), all.length() + 1, all.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException e) {
                XLog.e(e.toString());
            }
            // A non-numeric string longer than four characters fails parseDouble, leaves sub null,
            // and so returns null.
            return sub;
        } else {
            return new SpannableString(userTotalNum);
        }
    }
}
