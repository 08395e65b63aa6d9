package kit.base.app.link;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A link in a doctor's Weibo text: a tap opens its address in the app's web page, the link drawn
 * without underline.
 */
public class UrlClickSpan extends ClickableSpan {
    private final String url;

    public UrlClickSpan(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onClick(View widget) {
        ARouter.getInstance().build("/common/DoctorH5Activity").withString("web_url", url).withString("web_title", "").navigation();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
