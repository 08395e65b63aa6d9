package doctor.operations.mutually;

import android.text.Spanned;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragmentActivity;

import core.support.common.view.span.ImageLoader;

/**
 * @ClassName: BaseMutuallyFragmentActivity
 * @Description: activity
 */
public abstract class BaseMutuallyFragmentActivity extends BaseCommonFragmentActivity {
    /**
     * Subclasses supply the layout through getLayoutResId; this override only forwards to it.
     */
    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }


    public abstract int getLayoutResId();

    // 变色方法
    public void highlightText(TextView textView, int start, int length, int color) {
        // Offsets apply to the trimmed text. Leading spaces are removed before start is counted.
        String charSequence = textView.getText().toString().trim();
        Spanned spanned = ImageLoader.highlight(charSequence, start, length, color);
        textView.setText(spanned);
    }
}
