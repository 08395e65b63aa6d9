package doctor.operations.mutually;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import android.content.Context;
import android.os.Handler;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import core.support.common.view.span.ImageLoader;

import com.brivonex.doctor.sdk.utils.StringUtils;

import java.util.Objects;

import module.operation.mutual.presenter.friend.DoctorHomeHelper;
import kit.base.app.link.UrlClickSpan;

/**
 * @ClassName: BaseMutuallyActivity
 * @Description: activity
 */
public abstract class BaseMutuallyActivity extends BaseDoctorActivity {
    /**
     * Subclasses supply the layout through getLayoutResId; this override only forwards to it.
     */
    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    /**
     * This field is not assigned in this class, so whoever uses it must set it first.
     */
    public DoctorHomeHelper helper;

    public abstract int getLayoutResId();


    /**
     * The cast is unchecked: asking for the wrong view type fails later, at the caller's
     * assignment, with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findRequiredView(View view, int id) {
        View found = view.findViewById(id);
        if (found != null) {
            return (T) found;
        } else {
            // A missing id throws instead of returning null. The message shows the id in hex.
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(id) + " doesn't exist");
        }
    }

    public void setHtmlText(TextView textView, String content) {
        // Empty content returns before the null check, so a null textView is only reported when
        // there is content to show.
        if (StringUtils.isEmpty(content)) return;
        Objects.requireNonNull(textView, "Textview is null!!!");
        textView.setText(Html.fromHtml(content));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        // Links are only rewritten when the parsed text is Spannable. Otherwise the plain text
        // stays as set.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            // The URL spans are read from the original text before clearSpans runs on the copy, so
            // they are still there to be found.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Every span is dropped here, including HTML styling, and only the links are added
            // back as UrlClickSpan.
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                UrlClickSpan myURLSpan = new UrlClickSpan(url.getURL());
                // The start and end offsets come from the original text. They still fit because
                // the copy has the same characters.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(style);
        }
    }

    // 变色方法
    public void highlightText(TextView textView, int start, int length, int color) {
        // The text is trimmed first, so start counts from the first non-space character. For
        // example, "  abc" with start 0 colours "a".
        String charSequence = textView.getText().toString().trim();
        Spanned spanned = ImageLoader.highlight(charSequence, start, length, color);
        textView.setText(spanned);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindListeners();
        initEvent();
        initListeners();
        setupViews();
    }

    /*
     * The mutually screens name their context, log tag, page counters, handler and listener hooks in
     * these forms; they join them to the common base (initView and initData run inside onCreate, then
     * the listener hooks in this order).
     */
    public Context context = this;
    public String tag = TAG;
    public String logTag = TAG;
    public int pageNo = 1;
    public int mPage = 1;

    @Override
    public void initData() {
    }

    public void bindListeners() {
    }

    public void initEvent() {
    }

    public void initListeners() {
    }

    public void setupViews() {
    }

    public Handler getMainHandler() {
        return getHandler();
    }

    public Handler getUiHandler() {
        return getHandler();
    }

    /** A list or detail that failed to load: the error is handled as everywhere else. */
    public void showErrorStatus(ErrorItem errorItem) {
        showError(errorItem);
    }

    public void startLoading() {
        showLoading();
    }

    public void stopLoading() {
        hideLoading();
    }

    /**
     * The text view that stands in for the folded article body holds the article's feed as its
     * tag and shows only when there is a feed.
     */
    public void setWebViewHeightTagHolder(TextView holder, String feed) {
        holder.setTag(feed);
        holder.setVisibility(StringUtils.isEmpty(feed) ? View.GONE : View.VISIBLE);
    }

    public void handleError(ErrorItem errorItem) {
        showError(errorItem);
    }
}
