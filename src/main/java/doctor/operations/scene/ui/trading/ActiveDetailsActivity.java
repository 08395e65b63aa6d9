/*
 * Shows one trading activity's details and its consult list, filled by callbacks from a
 * TradingPresenter. initView builds the title bar, the scroll content and four adapters over lists
 * the activity owns. initData then creates the presenter, which reaches mPresenter through
 * setPresenter before any request is made, and asks for the details and the consults.
 * setDetailsData writes the texts and lists and picks the status panel and bottom bar from
 * doctorStatus. The bottom button opens the setting screen only in the sign-up and to-be-completed
 * states, and a RESULT_OK from that screen or a new intent loads the data again.
 */
package doctor.operations.scene.ui.trading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshScrollView;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.adapter.ConsultActivityAdapter;
import doctor.operations.scene.adapter.StarSponsorAdapter;
import doctor.operations.scene.api.trading.data.ActiveDetailsResult;
import doctor.operations.scene.databinding.SceneScrollConsultDetailsBinding;
import doctor.operations.scene.model.StarSponsorModel;
import doctor.operations.scene.presenter.trading.TradingContract;
import doctor.operations.scene.presenter.trading.TradingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商业活动详情（全部）：活动介绍、时间、可服务患者数、捐赠/赞助/明星、奖励规则和咨询列表。
 * 可报名或已报名时，底部按钮进入活动设置（SettingConsultActivity），设置保存后回到这里重新加载。
 */
@Route(path = "/scene/ActiveDetailsActivity")
public class ActiveDetailsActivity extends BaseSceneActivity implements TradingContract.DetailsView, View.OnClickListener {

    /** Request code of the setting screen; a RESULT_OK from it reloads the details. */
    public static final int REQUEST_SETTING = 1;

    /**
     * Read from the "trading_id" extra in initView and replaced in onNewIntent; every presenter
     * request takes it, and getStringExtra gives null when the extra is missing.
     */
    public String tradingId;
    /**
     * Stays null until TradingPresenter is built in initData, so nothing may call the presenter
     * before initData.
     */
    public TradingContract.Presenter mPresenter;
    public RefreshScrollView mScrollView;
    public SceneScrollConsultDetailsBinding content;
    public View loadingImage;
    public View bottomLayout;
    public android.widget.TextView bottomButton;
    public android.widget.TextView bottomText;
    /**
     * The last detail result; it is null until the first setDetailsData, and onClick ignores the
     * button while it is null.
     */
    public ActiveDetailsResult mResult;

    /**
     * The adapters are built on these same final list objects, so each result is copied into them
     * with clear and addAll and then announced with notifyDataSetChanged rather than swapping in a
     * new list.
     */
    public final List<StarSponsorModel> starModels = new ArrayList<>();
    public final List<StarSponsorModel> sponsorModels = new ArrayList<>();
    public final List<StarSponsorModel> donationModels = new ArrayList<>();
    public final List<ConsultListModel> consultModels = new ArrayList<>();
    public StarSponsorAdapter starAdapter, sponsorAdapter, donationAdapter;
    public ConsultActivityAdapter consultAdapter;

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_event_details_all;
    }

    @Override
    public void initView() {
        tradingId = getIntent().getStringExtra("trading_id");
        mTitleBar = getView(R.id.scene_title_bar);
        mTitleBar.getCommonLeftIv().setOnClickListener(v -> finish());
        mScrollView = getView(R.id.scene_refreshScrollView);
        loadingImage = getView(R.id.scene_loading_image);
        bottomLayout = getView(R.id.scene_bottom_layout);
        bottomButton = getView(R.id.scene_button);
        bottomText = getView(R.id.scene_bottom_text);
        // The detail content is inflated on its own and handed to the refresh scroll view;
        // pull-to-load and pull-to-refresh are then turned off, so the view only scrolls.
        content = SceneScrollConsultDetailsBinding.inflate(getLayoutInflater());
        mScrollView.setView(content.getRoot());
        mScrollView.setPullLoadEnable(false);
        mScrollView.setPullRefreshEnable(false);
        // The bottom bar starts hidden and only setDetailsData shows it, for the states that allow
        // an action.
        bottomLayout.setVisibility(View.GONE);
        bottomButton.setOnClickListener(this);

        starAdapter = new StarSponsorAdapter(this, starModels);
        starAdapter.setType(StarSponsorAdapter.STAR_TYPE);
        content.sceneListStar.setAdapter(starAdapter);
        sponsorAdapter = new StarSponsorAdapter(this, sponsorModels);
        sponsorAdapter.setType(StarSponsorAdapter.SPONSOR_TYPE);
        content.sceneListSponsor.setAdapter(sponsorAdapter);
        donationAdapter = new StarSponsorAdapter(this, donationModels);
        donationAdapter.setType(StarSponsorAdapter.DONATION_TYPE);
        content.sceneListDonation.setAdapter(donationAdapter);
        consultAdapter = new ConsultActivityAdapter(this, consultModels);
        content.sceneConsultList.setAdapter(consultAdapter);
        // the status view stands for the consult list while it loads or when it is empty
        content.sceneMLoadStatusView.mNormalDataView = content.sceneConsultList;

        // 赞助和捐赠项目打开公益项目详情
        AdapterView.OnItemClickListener projectClick = (parent, view, position, id) -> {
            // The item comes from the clicked list's adapter because one listener serves both the
            // sponsor and the donation lists; the instanceof check skips anything that is not a
            // StarSponsorModel.
            Object item = parent.getAdapter().getItem(position);
            if (item instanceof StarSponsorModel) {
                ARouter.getInstance().build("/scene/CommonwealDetailsActivity")
                        .withSerializable("public_welfare_projects_model", (StarSponsorModel) item)
                        .navigation();
            }
        };
        content.sceneListSponsor.setOnItemClickListener(projectClick);
        content.sceneListDonation.setOnItemClickListener(projectClick);
        // 咨询打开咨询详情
        content.sceneConsultList.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes consultModels, the list the consult adapter was built on, and
            // CONSULT_TYPE is always "DR_ADVICE" from this screen.
            ConsultListModel item = consultModels.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("CONSULT_ID", item.getId());
            bundle.putString("CONSULT_TYPE", "DR_ADVICE");
            ARouter.getInstance().build("/consult/ConsultDetailActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation();
        });
    }

    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new TradingPresenter(this);
        // The consult list shows its loading state until setConsultList sets it to EMPTY or
        // NORMAL.
        content.sceneMLoadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        // INIT marks the first load; onActivityResult asks again with REFRESH.
        mPresenter.getDtails(tradingId, LoadStatus.DataReqType.INIT);
        mPresenter.getConsultData(tradingId);
    }

    @Override
    public void setPresenter(TradingContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem errorItem) {
        // Closes the submit dialog that onActivityResult shows before reloading, so a failed
        // reload does not leave it on screen.
        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }

    @Override
    public void setDetailsData(ActiveDetailsResult result, LoadStatus.DataReqType type) {
        // Closes the dialog shown for a reload; on the first load none was shown.
        dismissCommonSubmiDialog();
        mResult = result;
        loadingImage.setVisibility(View.GONE);
        content.sceneDetailsTitle.setText(result.title);
        content.sceneDetailsContent.setText(result.description);
        content.sceneQuestionsTime.setText(result.consultTime);
        content.sceneAnswerTime.setText(result.answerTime);
        // Numbers go through String.valueOf because setText with a bare int would take it as a
        // string resource id.
        content.scenePatientsNum.setText(String.valueOf(result.patientNum));
        content.sceneMoneyNum.setText(String.valueOf(result.moneyNum));
        content.sceneExperienceNum.setText(String.valueOf(result.goldNum));

        // Each of the three lists is refilled from the result and hidden together with its title
        // when it has no rows.
        fill(starModels, result.starModels, starAdapter, content.sceneTvStar, content.sceneListStar);
        fill(sponsorModels, result.sponsorModels, sponsorAdapter, content.sceneTvSponsor, content.sceneListSponsor);
        fill(donationModels, result.donationModels, donationAdapter, content.sceneDonation, content.sceneListDonation);

        // Every status panel and the bottom bar are hidden first, so a reload after the status
        // changes leaves none of the previous state's views showing; each case then turns on only
        // its own, and an unknown status leaves all of them hidden.
        content.sceneOffLayout.setVisibility(View.GONE);
        content.sceneOngoingLayout.setVisibility(View.GONE);
        content.sceneAlreadySignUp.setVisibility(View.GONE);
        content.sceneSignUpLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        bottomText.setVisibility(View.GONE);
        switch (result.doctorStatus) {
            // Both states that show the bottom button are the same two that onClick acts on:
            // signing up, or changing the settings once signed up.
            case ActiveDetailsResult.StateType.CAN_SIGN_UP:
                content.sceneSignUpLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomButton.setText("立即报名");
                break;
            case ActiveDetailsResult.StateType.TO_BE_COMPLETED:
                content.sceneAlreadySignUp.setVisibility(View.VISIBLE);
                content.sceneOngoingLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomButton.setText("活动设置");
                break;
            // Waiting for confirmation and waiting for settlement share the ongoing panel and a
            // fixed hint, with no button.
            case ActiveDetailsResult.StateType.TO_BE_CONFIRM:
            case ActiveDetailsResult.StateType.TO_BE_SETTLED:
                content.sceneOngoingLayout.setVisibility(View.VISIBLE);
                bottomText.setVisibility(View.VISIBLE);
                bottomText.setText("3个工作日内客服会对您做的活动做确认，若确认已完成，系统会为您结算本次活动的奖励！");
                break;
            // The finished states use the off panel with their own image; three messages carry a
            // value from the result, e.g. totalGold 50 gives "结算金额【50】", and noCompletedReason and
            // closeReason fill the brackets the same way.
            case ActiveDetailsResult.StateType.HAS_BEEN_SETTLED:
                content.sceneOffLayout.setVisibility(View.VISIBLE);
                content.sceneActivityOffImage.setImageResource(R.mipmap.scene_has_been_settled);
                content.sceneOffInformation.setText("恭喜您，本次活动已结算，结算金额【" + result.totalGold + "】已打入您的钱包账户，请注意查收");
                break;
            case ActiveDetailsResult.StateType.UNDONE:
                content.sceneOffLayout.setVisibility(View.VISIBLE);
                content.sceneActivityOffImage.setImageResource(R.mipmap.scene_undone_image);
                content.sceneOffInformation.setText("很遗憾，您由于【" + result.noCompletedReason + "】未完成本次活动，不能获取相应奖励，请知悉！");
                break;
            case ActiveDetailsResult.StateType.HAS_BEEN_EXPIRED:
                content.sceneOffLayout.setVisibility(View.VISIBLE);
                content.sceneActivityOffImage.setImageResource(R.mipmap.scene_has_been_expired);
                content.sceneOffInformation.setText("很遗憾，报名时间已截止，本活动已过期，期待与您下次合作！");
                break;
            case ActiveDetailsResult.StateType.HAS_BEEN_CLOSE:
                content.sceneOffLayout.setVisibility(View.VISIBLE);
                content.sceneActivityOffImage.setImageResource(R.mipmap.scene_has_been_close);
                content.sceneOffInformation.setText("尊敬的医生，我们很抱歉的通知您，由于【" + result.closeReason + "】本次活动已被关闭，请知悉。");
                break;
            case ActiveDetailsResult.StateType.QUOTA_IS_FULL:
                content.sceneOffLayout.setVisibility(View.VISIBLE);
                content.sceneActivityOffImage.setImageResource(R.mipmap.scene_quota_is_full);
                content.sceneOffInformation.setText("很抱歉，本次活动参与名额已满，如参与名额增加，欢迎您再次报名！");
                break;
            default:
                break;
        }
    }

    /** Refills one list from the result; the list and its title are hidden when it has no rows. */
    private void fill(List<StarSponsorModel> rows, List<StarSponsorModel> from, StarSponsorAdapter adapter,
                      View title, View list) {
        // A null or empty source leaves rows empty, so title and list go GONE; e.g. two stars give
        // two rows and both become VISIBLE.
        rows.clear();
        if (BeanUtils.isNotEmpty(from)) {
            rows.addAll(from);
        }
        adapter.notifyDataSetChanged();
        int visibility = rows.isEmpty() ? View.GONE : View.VISIBLE;
        title.setVisibility(visibility);
        list.setVisibility(visibility);
    }

    @Override
    public void setConsultList(List<ConsultListModel> al) {
        consultModels.clear();
        if (BeanUtils.isNotEmpty(al)) {
            consultModels.addAll(al);
        }
        consultAdapter.notifyDataSetChanged();
        // An empty or null list shows the EMPTY state in place of the list; any rows show the list
        // itself.
        content.sceneMLoadStatusView.updateDataStatus(consultModels.isEmpty()
                ? LoadStatus.DataStatus.EMPTY : LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void onClick(View v) {
        // The button opens the setting screen only while signing up or signed up and still to be
        // completed, and does nothing before the details have arrived.
        if (v.getId() == R.id.scene_button && mResult != null
                && (mResult.doctorStatus == ActiveDetailsResult.StateType.CAN_SIGN_UP
                || mResult.doctorStatus == ActiveDetailsResult.StateType.TO_BE_COMPLETED)) {
            // 报名或修改设置
            ARouter.getInstance().build("/scene/SettingConsultActivity")
                    .withString("trading_id", tradingId)
                    .navigation(this, REQUEST_SETTING);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reload shows the submit dialog, which setDetailsData or getError then
        // closes; the consult list is not asked for again here.
        if (requestCode == REQUEST_SETTING && resultCode == Activity.RESULT_OK) {
            showCommonSubmitDialog();
            mPresenter.getDtails(tradingId, LoadStatus.DataReqType.REFRESH);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; both requests then run
        // again for the new id, as in initData.
        setIntent(intent);
        tradingId = intent.getStringExtra("trading_id");
        mPresenter.getDtails(tradingId, LoadStatus.DataReqType.INIT);
        mPresenter.getConsultData(tradingId);
    }
}
