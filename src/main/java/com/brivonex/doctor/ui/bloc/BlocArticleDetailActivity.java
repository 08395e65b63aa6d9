/*
 * Shows one group article with its author header, its HTML body in a WebView, optional case
 * questions, and a paged list of forward records below. initView finds the views and builds the
 * presenter, and initData reads the launching intent, fills the header and requests the first page
 * of forwards. When that first page arrives, onDataLoaded asks the presenter for the article body,
 * and showArticleDetails then renders it as HTML. The forward button opens a share screen with
 * request code 32. A successful result reloads the forwards and marks the activity as changed, and
 * that flag goes back to the caller when the activity closes.
 */
package com.brivonex.doctor.ui.bloc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.api.model.BlocForwardModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.CircleImageView;
import com.brivonex.doctor.commonlibrary.widgets.DoctorWebView;

import app.core.doctor.model.bloc.entity.BlocData;
import app.core.doctor.presenter.bloc.contract.BlocIntroductoryPresenter;
import app.core.doctor.presenter.bloc.contract.BlocArticleDetailView;
import app.core.doctor.presenter.bloc.BlocIntroductoryPresenterImpl;
import com.brivonex.doctor.sdk.image.ImageLoader;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.doctor.ui.adapter.PatientItemCallback;
import com.brivonex.doctor.ui.adapter.ForwardListAdapter;
import com.brivonex.doctor.ui.adapter.CaseQuestionAdapter;
import com.brivonex.doctor.commonlibrary.utils.HtmlUtils;
import com.brivonex.utils.log.LogUtils;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class BlocArticleDetailActivity extends BaseDoctorActivity implements BlocArticleDetailView, RefreshListView.XListViewListener, View.OnClickListener {

	 private RefreshListView refreshListView;
	 private View loadStatusView;
	 /**
	  * Shared with the adapter, which wraps this same list: INIT and REFRESH responses clear it
	  * first, MORE responses append to it, and the adapter is then notified.
	  */
	 private List<BlocForwardModel> forwardList=new ArrayList<BlocForwardModel>();
	 private ForwardListAdapter adapter;
	 private View headerView;
	 private TextView forwardTextView;
	 /**
	  * Model passed in the intent; it supplies the article id, type and header fields, while
	  * articleModel holds the fuller model the presenter loads later.
	  */
	 private BlocArticleDetailsModel articleDetails;
	 private TextView hospitalTextView;
	 private TextView nameTextView;
	 private TextView timeTextView;
	 private CircleImageView logoImage;
	 private TextView titleTextView;
	 private DoctorWebView webView;
	 private RelativeLayout bottomLayout;
	 private BlocIntroductoryPresenter mPresenter;
	 private ListViewInScrollView historyListView;
	 private LinearLayout caseLayout;
	 private RelativeLayout doctorReviewsLayout;
	 /**
	  * Read from the intent, defaulting to 1; when it is 4, the list scrolls after the page
	  * finishes loading, and it is set to 4 after a successful forward.
	  */
	 private int caseDetailsType;
	 private ImageView shadowImage;
	 private BlocArticleDetailsModel articleModel;
	 private TextView forwardNumberTextView;
	 /**
	  * The forward count kept as a string: it is set from each INIT response and bumped by one
	  * after a forward, so "7" becomes "8".
	  */
	 private String forwardCount;
	 private boolean hasChanged=false;//是否进行转发操作
	 /**
	  * The value of the inherited page counter at the first request, restored after a forward so
	  * the list reloads from the start.
	  */
	 private int firstPage;
	 public NBSTraceUnit traceUnit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_bloc_article_detail;
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		// The intent must carry this extra, because articleDetails is dereferenced straight away
		// in the next lines.
		articleDetails = (BlocArticleDetailsModel) getIntent().getSerializableExtra("bloc_information");

		caseDetailsType = intent.getIntExtra("caseDetailsType" ,1);
		// initView hides the bottom bar and shadow, and only an article not yet forwarded shows
		// them here.
		if(!articleDetails.isForward){
			bottomLayout.setVisibility(View.VISIBLE);
			shadowImage.setVisibility(View.VISIBLE);
		}
		ImageLoader.loadImage(articleDetails.personImage, logoImage);
		timeTextView.setText("  发布于 " + articleDetails.blocArticleTime);
		nameTextView.setText(articleDetails.personName);
		hospitalTextView.setText(articleDetails.personHospital);
		titleTextView.setText(articleDetails.blocArticleTitle);
		showLoading();
		firstPage = page;
		// The INIT callback in onDataLoaded is what requests the article body, so the article
		// loads after its first page of forwards.
		mPresenter.loadForwardList(articleDetails.blocArticleId, page, LoadStatus.DataReqType.INIT);
	}

	@Override
	public void initView() {
		setTitleText("文章详情");
		// the presenter hands itself back through setPresenter
		new BlocIntroductoryPresenterImpl(this);
		forwardTextView = (TextView) findView(R.id.tv_forward);
		refreshListView = (RefreshListView) findView(R.id.mRefreshListView);
		loadStatusView = findView(R.id.mLoadStatus);
		forwardNumberTextView = (TextView) findView(R.id.tv_forward_number_bottom);
		bottomLayout = (RelativeLayout) findView(R.id.rl_buttom);
		shadowImage = (ImageView) findView(R.id.iv_shadow);

		// Hidden until initData or onDataLoaded decides from the forwarded flags.
		bottomLayout.setVisibility(View.GONE);
		shadowImage.setVisibility(View.GONE);
		refreshListView.setDivider(null);
		// Only load-more is active, and it drives onLoadMore, which requests the current page.
		refreshListView.setPullRefreshEnable(false);
		refreshListView.setXListViewListener(this);
		// The header holds the author info, title, WebView and case section, and it is added
		// before any adapter is set in onDataLoaded.
		headerView = View.inflate(this,R.layout.head_bloc_article_details,null);
		refreshListView.addHeaderView(headerView);
		hospitalTextView = (TextView) headerView.findViewById(R.id.tv_hospital);
		nameTextView = (TextView) headerView.findViewById(R.id.tv_article_name);
		timeTextView = (TextView) headerView.findViewById(R.id.tv_article_time);
		logoImage = (CircleImageView) headerView.findViewById(R.id.iv_article_logo);
		titleTextView = (TextView) headerView.findViewById(R.id.tv_article_title);
		webView = (DoctorWebView) headerView.findViewById(R.id.mWebView);
		// Keeps the header at least 300 pixels tall before the HTML has any content.
		webView.setMinimumHeight(300);
		historyListView = (ListViewInScrollView)headerView.findViewById(R.id.mLvHistory);
		caseLayout = (LinearLayout)headerView.findViewById(R.id.layout_case);
		doctorReviewsLayout = (RelativeLayout)headerView.findViewById(R.id.layout_doctor_reviews);
		setupWebView();
		forwardTextView.setOnClickListener(this);

	}


	/**
	 * Turns on JavaScript, DOM storage, zoom and overview layout, and uses text autosizing on
	 * KitKat and later with normal layout before that.
	 */
	private void setupWebView() {
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		} else {
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		}
		// A transparent background, with alpha 0 on the background drawable as well, lets the
		// header background show through the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getBackground().setAlpha(0);

		webView.setWebViewClient(new NBSWebViewClient() {

			@Override
			public void onPageStarted(WebView paramWebView, String paramString,
									  Bitmap paramBitmap) {
				LogUtils.tag(tag).log("onPageStarted");
				super.onPageStarted(paramWebView, paramString, paramBitmap);
			}

			@Override
			public void onPageFinished(WebView paramWebView, String paramString) {
				super.onPageFinished(paramWebView, paramString);
				// Closes the loading that initData started, so the spinner stays up until the
				// article HTML has rendered.
				loadStatusView.setVisibility(View.GONE);
				dismissLoading();
				// Type 4 waits 200 ms after the page finishes and then selects list position 2
				// through scrollRunnable.
				if(caseDetailsType==4){
						handler.postDelayed(scrollRunnable, 200);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtils.tag(tag).log("shouldOverrideUrlLoading"+url);
				// For app: links, the prefix is removed and the rest is split on "/", and five or
				// more parts are needed; for parts [a,b,c,55,2], the id is "55" and the type is 2.
				if(url.startsWith("app:")){
					ArticleModel article = new ArticleModel();
					String[] arr = StringUtils.split(url.replace("app:", ""), "/");
					if(arr!=null&&arr.length>4){
						String id = arr[3];
						String articleType = arr[4];
						article.setId(id);//文章id
						article.setArticlStatus(ArticleModel.STATUS_PUBLISHED);
						try {
							// A type that is not numeric makes the method return true without
							// opening anything, so the link is swallowed.
							article.setArticleType(Integer.parseInt(articleType));//文章类型
						} catch (NumberFormatException e) {
							return true;
						}
						openArticle(article);
					}
				}else{
					// Other URLs load inside this same WebView, and returning true stops the
					// WebView from loading them a second time.
					view.loadUrl(url);
					// Mirrors the load to the analytics helper so that it tracks the page.
					com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(view, url);
				}
				return true;
			}
		});
	}

	private void showCaseQuestions(List<QuestionModel> mQuestionModel) {
		// When the list is empty or missing, the case section and doctor reviews are hidden
		// instead.
		if(ListUtils.isNotEmpty(mQuestionModel)){

			for (QuestionModel model : mQuestionModel){
				// Every question is flagged as a case model before the adapter shows it.
				model.setCaseModel(true);
			}

			// The adapter is built on the first call only and is reused on later calls.
			if(caseAdapter==null){
				caseAdapter = new CaseQuestionAdapter(this, mQuestionModel);
			}
			historyListView.setAdapter(caseAdapter);
			caseLayout.setVisibility(View.VISIBLE);
			doctorReviewsLayout.setVisibility(View.VISIBLE);

			caseAdapter.setActionListener(new PatientItemCallback.ActionListener() {
				@Override
				public void onAction(int type, Object ob) {
					switch (type) {
						// Show original turns the mosaic off for the tapped item through
						// loadCaseQuestions.
						case CaseQuestionAdapter.ACTION_SHOW_ORIGINAL:
							CaseQuestionAdapter.ItemEvent gt = (CaseQuestionAdapter.ItemEvent) ob;
							loadCaseQuestions(gt.questions, gt.position, false);
							break;
					}
				}
			});
		}else {
			caseLayout.setVisibility(View.GONE);
			doctorReviewsLayout.setVisibility(View.GONE);
		}
	}



	/**
	 * Shows the case question at position with its mosaic on (mosaic true) or off (the original
	 * text), and redraws the questions.
	 */
	private void loadCaseQuestions(List<QuestionModel> questions, int position, boolean mosaic) {
		// position must be a valid index into questions, and the adapter then redraws every row.
		questions.get(position).setCase_mosaic(mosaic);
		caseAdapter.notifyDataSetChanged();
	}

	/**
	 * 加载文章内容详情
	 */
	@Override
	public void showArticleDetails(BlocArticleDetailsModel blocArticleDetailsModel) {

		// An empty result leaves the WebView and case section untouched.
		if(ListUtils.isNotEmpty(blocArticleDetailsModel)){
			// Stored because loadArticleHtml reads moodImg from this field, not from its argument.
			articleModel=blocArticleDetailsModel;
			String content =articleModel.blocArticleContent;
			if(ListUtils.isNotEmpty(articleModel.mQuestionModel)){
				showCaseQuestions(articleModel.mQuestionModel);
			}
			loadArticleHtml(content);
		}
	}



	/**
	 * 加载文章内容
	 */
	private void loadArticleHtml(String content) {
		// Empty content is replaced by a fixed default text, so the WebView always gets a body.
		if(ListUtils.isEmpty(content)){//当文章内容为空时
			content = "示例健康欢迎您";
		}
		String videoContent = HtmlUtils.parseContent(content);
		StringBuffer sb = new StringBuffer();
		// The mood image, when it has an sd path, goes before the article content inside the same
		// div.
		if(ListUtils.isNotEmpty(articleModel.moodImg)){
			if(StringUtils.isNotEmpty(articleModel.moodImg.getSd_path())){
				String moodHtml= HtmlUtils.buildImageHtml(articleModel.moodImg.getSd_path());
				sb.append(moodHtml);
			}
		}
		// The page fits the device width with user scaling off, caps images and iframes at full
		// width, and breaks long words so they don't overflow.
		String data = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;} iframe{max-width: 100%; width:auto; height:auto; }</style></head>" +
				"<body><div  style=\"word-break:break-all; word-wrap:break-word;\">" + sb.append(videoContent).toString() + "</div></body></html>";
		// The base URL is null, and the content is passed as UTF-8 HTML.
		webView.loadDataWithBaseURL(null, data, "text/html", "charset=UTF-8", null);
		// Reports the same load to the analytics helper.
		com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, data, "text/html", "charset=UTF-8", null);
	}


	@Override
	public void returnToList() {
		// The result intent carries isFlog, set to hasChanged, so the article list can tell
		// whether a forward happened here.
		Intent intent = new Intent(this, BlocArticleListActivity.class);
		intent.putExtra("isFlog",hasChanged);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onDataLoaded(BlocData data, LoadStatus.DataReqType type) {
		//关闭正在加载的视图
		refreshListView.stopLoading();
		// INIT also requests the article body, REFRESH only clears the list, and MORE and other
		// types append to what is already there.
		switch (type) {
			case INIT:
				mPresenter.loadArticleDetails(articleDetails.blocArticleId, articleDetails.articleType);
				forwardList.clear();
				break;
			case REFRESH:
				forwardList.clear();
				break;
			default:
				break;
		}

		if (ListUtils.isNotEmpty(data)) {
			List<BlocForwardModel> pList = data.forwardList;
			forwardList.addAll(pList);
			// hasNext takes the server's hasMore; the page advances only when more remain, so page
			// 1 with hasMore true becomes 2, and onLoadMore then asks for page 2.
			if (hasNext = data.hasMore) {
				refreshListView.setPullLoadEnable(true);
				page++;
			} else {
				refreshListView.setPullLoadEnable(false);
			}

			// INIT builds a fresh adapter holding the server's forward count, while later pages
			// only notify the existing adapter.
			if (type== LoadStatus.DataReqType.INIT) {
				forwardCount=(data.forwardCount)+"";
				adapter = new ForwardListAdapter(this, forwardList);
				adapter.setForwardCount(forwardCount);

				refreshListView.setAdapter(adapter);
				forwardNumberTextView.setText(forwardCount);
				// The server says this user already forwarded the article, so the forward bar is
				// hidden.
				if(data.forwarded){
					bottomLayout.setVisibility(View.GONE);
					shadowImage.setVisibility(View.GONE);
				}

			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}


	@Override
	public void setPresenter(BlocIntroductoryPresenter presenter) {
		// Called back from the presenter's constructor in initView, and it rejects a null
		// presenter.
		this.mPresenter = ListUtils.checkNotNull(presenter);
	}

	/**
	 * 刷新监听
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// page was already advanced in onDataLoaded, so this asks for the next unread page.
		mPresenter.loadForwardList(articleDetails.blocArticleId, page, LoadStatus.DataReqType.MORE);
	}

	@Override
	public void onBackPressed() {
		// Back press returns the same isFlog result as returnToList.
		Intent intent = new Intent(this, BlocArticleListActivity.class);
		intent.putExtra("isFlog",hasChanged);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Request 32 comes from forwardArticle. The INIT reload runs through onDataLoaded,
			// loadArticleDetails and loadArticleHtml again, and when that page finishes, the type
			// 4 scroll fires. The INIT response also overwrites the count that was bumped here.
			if(requestCode==32){
				bottomLayout.setVisibility(View.GONE);
				shadowImage.setVisibility(View.GONE);
				caseDetailsType=4;
				forwardCount=Integer.parseInt(forwardCount)+1+"";
				page = firstPage;
				mPresenter.loadForwardList(articleDetails.blocArticleId, page, LoadStatus.DataReqType.INIT);
				hasChanged=true;
			}
		}
	}

	/**
	 * 错误项码
	 *
	 */
	@Override
	public void onError(ErrorItem errorItem) {
		dismissLoading();
		showError(errorItem);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView is hidden first and then destroyed once the activity is gone.
		webView.setVisibility(View.GONE);
		webView.destroy();
	}

	/** Forwards the article through its share page (BlocArticleShareActivity), request 32. */
	private void forwardArticle(BlocArticleDetailsModel model) {
		Intent intent = new Intent();
		// The share screen is started by its class name string, with the model in the same extra
		// key this screen reads.
		intent.setClassName(this, "com.brivonex.doctor.ui.bloc.BlocArticleShareActivity");
		intent.putExtra("bloc_information", model);
		startActivityForResult(intent, 32);
	}

	/**
	 * Created while the activity is constructed, so it posts to that thread's looper;
	 * scrollRunnable runs there.
	 */
	private Handler handler=new Handler();
	private Runnable scrollRunnable=new Runnable() {
		@Override
		public void run() {
			refreshListView.setSelection(2);
		}
	};

	private CaseQuestionAdapter caseAdapter;

	//Activity 生命周期管理
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		// The WebView's onResume is found and called by reflection, and any lookup or call failure
		// is only printed, so resuming goes on.
		try {
			Method m = webView.getClass().getMethod("onResume");
			m.invoke(webView, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The same reflective call is used for onPause, with failures only printed.
		try {
			Method m = webView.getClass().getMethod("onPause");
			m.invoke(webView, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key events are reported to the tracing agent and then handled normally.
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		// The restart is bracketed by begin and end tracing calls around the normal restart.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onStart() {
		// The tracing state monitor is told of each start and stop before the base class handles
		// it.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	};

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Enter and exit tracing calls bracket the click, and only the forward button is handled
		// between them.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.tv_forward:
				forwardArticle(articleDetails);
				break;

		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		NBSActionInstrumentation.onClickEventExit();
	}
}
