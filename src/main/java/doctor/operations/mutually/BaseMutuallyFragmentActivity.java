package doctor.operations.mutually;

import android.text.Spanned;
import android.widget.TextView;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.brivonex.doctor.ui.BaseDoctorFragmentActivity;
import core.support.common.view.span.ImageLoader;


/**
 * @ClassName: BaseMutuallyFragmentActivity
 * @Description: activity
 */
public abstract class BaseMutuallyFragmentActivity extends BaseDoctorFragmentActivity {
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

    /*
     * The mutually screens with tabs name their fragment manager, log tag, listener hooks and the
     * events their tabs send in these forms; they join them to the common base.
     */
    public FragmentManager fragmentManager;
    public String tag = TAG;
    public String logTag = TAG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        bindListeners();
        initEvent();
    }

    @Override
    public void initData() {
    }

    public void bindListeners() {
    }

    public void initEvent() {
    }

    public Handler getMainHandler() {
        return getHandler();
    }

    /** An event sent by one of the screen's tabs (a count, a changed list, a forward). */
    public void onEventReceived(Object data, int code) {
    }
}
