package app.core.doctor.common.base.fragment;

import android.os.Bundle;

import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragment;

/**
 * A page of a screen that shows one tab at a time, its host adding, showing and hiding it. The
 * page is opened for picking one item or several ("key_multiple").
 */
public abstract class ArticleTabItem extends BaseCommonFragment {

    public static final String KEY_MULTIPLE = "key_multiple";

    protected static <T extends ArticleTabItem> T withMultiple(T tab, boolean multiple) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_MULTIPLE, multiple);
        tab.setArguments(args);
        return tab;
    }

    /** Whether several items may be picked (the host's 确定 returns them) or one pick returns at once. */
    public boolean isMultiple() {
        return getArguments() != null && getArguments().getBoolean(KEY_MULTIPLE, false);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
