/*
 * Shows a web page under a title bar in one of three modes chosen from intent extras: a
 * returning-user guide, a first-time guide, or any URL and title passed in the intent, with
 * is_backUse taking precedence over guide. A progress dialog stays up until loading reaches 100.
 * After each page finishes, script is run to relabel the page's button for returning users or hide
 * it in URL mode. Page script can call goPromoteIndex through the JavaScript bridge to leave the
 * screen.
 */
package doctor.operations.promote.ui.others;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.index.data.IndexData;
import doctor.operations.promote.api.index.data.NewIndexListData;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;

@Route(path = "/promote/web")
public class PromoteWebActivity extends BaseOperationsActivity implements PromoteContract.IndexView {

	public DoctorTitleBar mTitleBar;
	public DoctorWebView mWebView;
	public PromoteContract.Presenter mPresenter;
	/**
	 * Read once in initData and consulted again by onPageFinished and goPromoteIndex.
	 */
	public boolean guide, isBackUser;
	public CardView mCardView;
	public TextView bottomButton;

	@Override
	public void initView() {
		mTitleBar = (DoctorTitleBar) getView(R.id.promote_web_title);
		mWebView = (DoctorWebView) getView(R.id.promote_web_webView);
		mCardView = (CardView) getView(R.id.promote_guide_cardView);
		bottomButton = (TextView) getView(R.id.promote_guide_finish_bt);

		mTitleBar.setCommonLeftIv(R.drawable.common_nav_back);
		mTitleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
			@Override
			public void onClickLeft() {
				finish();
			}

			@Override
			public void onClick(View v) {

			}
		});
	}

	@Override
	public void initData() {
		guide = getIntent().getBooleanExtra("guide", false);
		isBackUser = getIntent().getBooleanExtra("is_backUse", false);
		mCardView.setVisibility(View.GONE);
		// Runs before any loadUrl so settings and the bridge are in place for the first page.
		initWebView();
		if (isBackUser) {
			mTitleBar.setTitle(getResources().getString(R.string.promote_title));
			mWebView.loadUrl("https://app.promote.example/static/app/brandPromotion/brandGuide.html");
		} else if (guide) {
			mTitleBar.setTitle(getResources().getString(R.string.promote_title));
			// In first-time guide mode the stored login data gets its hasEnterBrandGuidePage flag
			// set to false and is written back.
			LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
			LoginData loginData = loginService.getLoginData();
			loginData.setHasEnterBrandGuidePage(false);
			loginService.updateLoginData(loginData);
			mWebView.loadUrl("https://app.promote.example/static/app/brandPromotion/brandGuide.html");
			// mPresenter is only assigned in setPresenter, so getIndexData relies on that having
			// happened during construction; its results are ignored by the empty callbacks below.
			new PromotePresenter(this);
			mPresenter.getIndexData();
		} else {
			String webUrl = getIntent().getStringExtra("web_url");
			String webTitle = getIntent().getStringExtra("web_title");
			mTitleBar.setTitle(webTitle);
			mWebView.loadUrl(webUrl);
		}
		showCommonSubmitDialog();
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// The dialog closes only once progress reaches 100.
				if (newProgress == 100) {
					dismissCommonSubmiDialog();
				}
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any SSL error cancels the load instead of proceeding.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Guide mode leaves the button as is; the returned script values are ignored.
				if (isBackUser) {
					mWebView.evaluateJavascript("javascript:modifyButtonText('联系医助开通')", new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {

						}
					});
				} else if (!guide) {
					mWebView.evaluateJavascript("javascript:hideButton()", new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {

						}
					});
				}
			}
		});
	}

	@SuppressLint("AddJavascriptInterface")
	private void initWebView() {
		mWebView.initWebView();
		// Compatibility mode lets the WebView load some insecure resources inside secure pages, as
		// the platform defines it.
		mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		// Exposes this activity's JavascriptInterface methods to page script under the name
		// "test".
		mWebView.addJavascriptInterface(this, "test");
	}

	/**
	 * Returning users are sent to the doctor assistant route, everyone else to the promote index;
	 * either way this screen finishes.
	 */
	@JavascriptInterface
	public void goPromoteIndex() {
		if (isBackUser) {
			ARouter.getInstance().build("/mine/DoctorAssistant").navigation();
			finish();
		} else {
			ARouter.getInstance().build("/promote/PromoteIndexActivity").navigation();
			finish();
		}
	}

	@Override
	public int getLayout_id() {
		return R.layout.promote_activity_promote_web;
	}

	@Override
	public void setPresenter(PromoteContract.Presenter presenter) {
		mPresenter = presenter;
	}

	/**
	 * Index and list results and errors are not acted on here.
	 */
	@Override
	public void getIndexDataSucceed(IndexData dataItem) {

	}

	@Override
	public void getListDataSucceed(NewIndexListData dataItem) {

	}

	@Override
	public void getError(ErrorItem errorItem) {

	}
}
