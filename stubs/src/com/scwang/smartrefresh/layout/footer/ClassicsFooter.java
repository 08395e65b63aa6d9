// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the classic text footer, the served 2.x one, with the 1.x shared texts for "finished" and
// "no more data" (REFRESH_FOOTER_FINISH/NOTHING) applied when it shows those states.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter implements RefreshFooter {
    public static String REFRESH_FOOTER_FINISH = null;
    public static String REFRESH_FOOTER_NOTHING = null;

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyTexts() {
        if (REFRESH_FOOTER_FINISH != null) mTextFinish = REFRESH_FOOTER_FINISH;
        if (REFRESH_FOOTER_NOTHING != null) mTextNothing = REFRESH_FOOTER_NOTHING;
    }

    @Override
    public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
        applyTexts();
        return super.onFinish(layout, success);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        applyTexts();
        return super.setNoMoreData(noMoreData);
    }
}
