/*
 * Opens the URL passed in the incentive_presentation extra in a web view, showing a progress
 * dialog until loading reports completion; the title bar's left icon closes the screen.
 */
package doctor.operations.promote.ui.others;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;

@Route(path = "/promote/IncentivePresentationActivity", extras = 100)
public class IncentivePresentationActivity extends BaseOperationsActivity {

    public DoctorTitleBar mTitleBar;
    public DoctorWebView mDoctorWebView;
    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.promote_reward_title);
        mDoctorWebView=findViewById(R.id.rewardWebView);

        mTitleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        mDoctorWebView.initWebView();
        String urlString = getIntent().getStringExtra("incentive_presentation");
        // The dialog is dismissed only when a progress callback reports 100, so a page that never
        // reaches 100 leaves it showing. The chrome client is set after loadUrl, but loading is
        // asynchronous, so it still receives the progress callbacks.
        showCommonSubmitDialog();
        mDoctorWebView.loadUrl(urlString);
        mDoctorWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    dismissCommonSubmiDialog();
                }
            }
        });
    }

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_incentive_presentation;
    }
}
