/*
 * Lists the resources of one pack identified by the "pack_id" extra and forwards taps on list
 * items to detail screens. initData creates the presenter, attaches an adapter over the shared
 * mData list, shows the loading state and requests the pack; onNewIntent repeats the request for a
 * new id. getDataSucceed replaces mData's contents and refreshes the adapter, getError reports the
 * error, and both return the status view to its normal state. The adapter reports item taps back
 * through adapterViewListener.
 */
package doctor.operations.promote.ui.others;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.AdapterViewListener;
import doctor.operations.promote.adapter.MyResourcesAdapter;
import doctor.operations.promote.api.packs.data.PacksData;
import doctor.operations.promote.model.PromoteResourcesModel;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/promote/packsDetails", extras = 100)
public class PacksDetailsActivity extends BaseOperationsActivity implements PromoteContract.PacksView, AdapterViewListener {

    public DoctorTitleBar mTitleBar;
    public ListView packResourceList;
    public LoadStatusView loadStatusView;
    public MyResourcesAdapter mAdapter;
    /**
     * The adapter is built over this same list, so the list is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<PromoteResourcesModel> mData = new ArrayList<>();
    public PromoteContract.Presenter mPresenter;
    public String packId;
    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_packs_details;
    }

    @Override
    public void initView() {

        mTitleBar = getView(R.id.promote_packs_details_title);
        packResourceList = getView(R.id.promote_packs_resource_list);
        loadStatusView = getView(R.id.loadStatusView);
        // Registers the list as the content the status view swaps with its loading display.
        loadStatusView.mNormalDataView = packResourceList;

        mTitleBar.setCommonLeftIv(R.drawable.common_nav_back);
        mTitleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                PacksDetailsActivity.this.finish();
            }

            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void initData() {
        new PromotePresenter(this);

        mAdapter = new MyResourcesAdapter(this, mData);
        packResourceList.setAdapter(mAdapter);

        packId = getIntent().getStringExtra("pack_id");

        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        mAdapter.setAdapterViewListener(this);
        mPresenter.getPacksDetails(packId);
    }

    @Override
    public void getError(ErrorItem errorItem) {

        handleErrorAction(errorItem);
        // Without this reset a failed request would leave the loading display up; the previous
        // list contents stay as they were.
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        packId = intent.getStringExtra("pack_id");
        loadStatusView.updateDataStatus(LoadStatus.DataStatus.LOADING);
        mPresenter.getPacksDetails(packId);
    }

    @Override
    public void getDataSucceed(PacksData data) {

        // Cleared first so a reload for another pack does not append to the old items; with no
        // paper list the screen shows an empty list.
        mData.clear();

        if(BeanUtils.isNotEmpty(data.getPaperLists())){
            mData.addAll(data.getPaperLists());
        }
        mAdapter.notifyDataSetChanged();

        loadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
    }

    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void adapterViewListener(int type, Object data) {

        // Empty payloads are dropped before the String casts below.
        if(BeanUtils.isEmpty(data)) return;

        // 1: resource details, 0: last month achievements
        if (type == 1){

            // Any type other than 1 or 0 is ignored; in both handled cases data must be a String
            // or the cast fails.
            ARouter.getInstance().build("/promote/resourcesDetails").withString("resource_id", (String)data).navigation();
        } else if (type == 0){

            ARouter.getInstance().build("/promote/lastMonth").withString("resource_time", (String)data).navigation();
        }
    }
}
