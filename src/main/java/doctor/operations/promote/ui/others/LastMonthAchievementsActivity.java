/*
 * Shows one month's achievement summary for the resource time passed in the "resource_time" extra,
 * loading it through a PromotePresenter and rendering the result. initView binds the views and
 * click handlers, then initData (or onNewIntent for an instance that is reused) reads the time,
 * shows a blocking dialog and asks the presenter for data. The presenter answers through
 * getLastMonthDataSucceed or getError, and both dismiss that dialog. The pack id taken from the
 * response is stored so that a tap on the pack card can open the pack details screen with it.
 */
package doctor.operations.promote.ui.others;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.api.lastmonth.data.LastMonthDetailsData;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;

@Route(path = "/promote/lastMonth", extras = 100)
public class LastMonthAchievementsActivity extends BaseOperationsActivity implements PromoteContract.LastMonthView {

    public TextView lastMonth, articleNum, exceedNum, packName, resourceNum, exposureTv, emptyPacks;
    public ImageView packImage;
    public DoctorTitleBar mTitleBar;
    public PromoteContract.Presenter mPresenter;
    public RelativeLayout packLayout;
    /**
     * time holds the requested "resource_time" extra; packId stays null until a successful load
     * and decides whether the pack card can navigate.
     */
    public String time, packId;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_last_month_achiecements;
    }

    @Override
    public void initView() {

        mTitleBar = getView(R.id.promote_last_month_title);
        lastMonth = getView(R.id.promote_last_month);
        articleNum = getView(R.id.promote_last_month_article_num);
        exceedNum = getView(R.id.promote_last_month_exceed);
        packImage = getView(R.id.promote_last_month_packs_image);
        packName = getView(R.id.promote_last_month_packs_name);
        resourceNum = getView(R.id.promote_last_month_resource_num);
        exposureTv = getView(R.id.promote_last_month_exposure);
        emptyPacks = getView(R.id.emptyPacks);
        packLayout = getView(R.id.promote_last_month_packs_layout);

        mTitleBar.setCommonLeftIv(R.drawable.common_nav_back);
        mTitleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                LastMonthAchievementsActivity.this.finish();
            }

            @Override
            public void onClick(View view) {

            }
        });

        packLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before any successful load, or when the response had no pack id, the tap does
                // nothing; otherwise the id goes out as the "pack_id" extra that
                // PacksDetailsActivity reads.
                if (StringUtils.isEmpty(packId)) return;

                ARouter.getInstance().build("/promote/packsDetails").withString("pack_id", packId).navigation();
            }
        });
    }

    @Override
    public void initData() {
        // mPresenter is only assigned in setPresenter, so the request below depends on this
        // constructor handing the presenter back through that method.
        new PromotePresenter(this);

        time = getIntent().getStringExtra("resource_time");
        // The dialog is shown before each request and dismissed in both getError and
        // getLastMonthDataSucceed, so every request must end in one of those callbacks.
        showCommonSubmitDialog();
        mPresenter.getLastMonthData(time);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reloads for the new time when an existing instance receives another intent, repeating
        // the dialog-then-request steps of initData.
        time = intent.getStringExtra("resource_time");
        showCommonSubmitDialog();
        mPresenter.getLastMonthData(time);
    }

    @Override
    public void getError(ErrorItem errorItem) {

        dismissCommonSubmiDialog();
        handleErrorAction(errorItem);
    }

    @Override
    public void getLastMonthDataSucceed(LastMonthDetailsData data) {

        dismissCommonSubmiDialog();

        // A null response still dismisses the dialog above but leaves every field, and packId,
        // unchanged.
        if (data == null) return;

        String lastMonthStr = String.format(getResources().getString(R.string.promote_last_month_achiecements_hint), data.getMonth());
        lastMonth.setText(lastMonthStr);

        articleNum.setText(String.valueOf(data.getLastMonthArticleCount()));

        // Stored before the visibility checks so the pack card's click handler sees the same id
        // that decided whether the card is shown.
        packId = data.getGitId();

        // With an empty percent the exceed text is not touched, so it keeps whatever it showed
        // before, such as a value from an earlier load.
        if (StringUtils.isNotEmpty(data.getLastMonthPercentCount())) {
            String exceedStr = String.format(getResources().getString(R.string.promote_last_month_percent_count), data.getLastMonthPercentCount());
            exceedNum.setText(exceedStr);
        }

        // An empty pack id hides the pack card and shows the empty-packs text instead; the name,
        // resource count and exposure fields are only filled when there is a pack.
        if (StringUtils.isEmpty(data.getGitId())) {
            emptyPacks.setVisibility(View.VISIBLE);
            packLayout.setVisibility(View.GONE);
        } else {
            emptyPacks.setVisibility(View.GONE);
            packLayout.setVisibility(View.VISIBLE);

            packName.setText(data.getLastMonthRecurceName());

            String resourceCountStr = String.format(getResources().getString(R.string.promote_last_month_resource_count), data.getLastResourceCount());
            resourceNum.setText(resourceCountStr);

            String exposureStr = String.format(getResources().getString(R.string.promote_last_month_exposure), data.getLastExposureCount());
            exposureTv.setText(exposureStr);
        }
    }

    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
