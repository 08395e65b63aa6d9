/*
 * Shows a guide web page chosen by the "guide_page_type" intent extra, with an optional bottom
 * button bar. initData configures the WebView, reveals the button bar and shadow when
 * "isShow_guideButton" is true, then loads the URL and title for the known guide type. The submit
 * button routes onward only for that same type and always closes this screen. The title bar's left
 * icon simply finishes.
 */
package doctor.operations.scene.ui.guide;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.basenet.H5UrlConfig;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.web_export.constant.WebConst;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;

@Route(path = "/scene/GuidePageActivity")
public class GuidePageActivity extends BaseSceneActivity {

    public DoctorTitleBar      mTitleBar;
    public RelativeLayout      layoutBottom;
    public TextView            submitButton;
    public WebView             mWebView;
    public ImageView           ivShadow;

    /**
     * This default is replaced in initData by the intent extra.
     */
    public String              guideType = "scene_subject_guide";
    public boolean             isShowButton = false;

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_guide_page;
    }

    @Override
    public void initView(){
        mTitleBar = (DoctorTitleBar) getView(R.id.titleBar);
        layoutBottom = (RelativeLayout) getView(R.id.scene_bottom_layout);
        submitButton = (TextView) getView(R.id.scene_submit_button);
        mWebView = (WebView) getView(R.id.scene_mWebView);
        ivShadow = (ImageView) getView(R.id.scene_iv_shadow);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "scene_subject_guide" opens FreeIndexActivity. Any other type just closes
                // the page.
                switch (guideType){
                    case "scene_subject_guide":
                        ARouter.getInstance().build("/scene/FreeIndexActivity").navigation();
                        break;
                    default:
                        break;
                }
                // The screen finishes after the button press whether or not a route matched.
                finish();
            }
        });
        mTitleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void initData(){
        isShowButton = getIntent().getBooleanExtra("isShow_guideButton",false);
        guideType = getIntent().getStringExtra("guide_page_type");
        // JavaScript and network images are enabled, and the user agent comes from WebConst,
        // before any URL is loaded.
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUserAgentString(WebConst.INSTANCE.getUserAgent(mWebView));
        // When the flag is false, the bar and shadow keep whatever visibility the layout gives
        // them.
        if (isShowButton){
            layoutBottom.setVisibility(View.VISIBLE);
            ivShadow.setVisibility(View.VISIBLE);
        }
        // Only "scene_subject_guide" loads a page and sets a title. Other values leave the WebView
        // empty and the title unchanged.
        switch (guideType){
            case "scene_subject_guide":
                mWebView.loadUrl(H5UrlConfig.INSTANCE.getSubjectGuide());
                mTitleBar.getCommon_tilte_text().setText(getResources().getString(R.string.scene_subject));
                break;
            default:
                break;
        }
    }
}
