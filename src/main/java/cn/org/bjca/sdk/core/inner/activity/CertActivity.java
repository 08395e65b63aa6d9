/*
 * Portrait-only screen that shows the details of the CertBean passed in the intent under
 * "certBean". It sets its layout first, installs its own header, finds the six text views and
 * appends each bean field to the label already in its view. The back menu item and goBack both
 * finish the screen.
 */
package cn.org.bjca.sdk.core.inner.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.org.bjca.sdk.core.inner.bean.CertBean;
import cn.org.bjca.sdk.core.utils.ResUtil;

public class CertActivity extends BaseYwxActivity {


    private Activity mActivity;


    private TextView mTvName, mTvSex, mTvType, mTvUnit, mTvTimeStart, mTvTimeEnd;

    private String mClientId, mUserId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mActivity = this;
        // Must come before initHeaderView and initView, since both look up views in this layout.
        setContentView(ResUtil.getLayoutId(this, "mo_ywx_module_activity_cert"));
        initHeaderView();
        initView();
        initDataView();
    }

    @Override
    public int getHeaderCustomLayoutId() {
        // A non-zero id makes initHeaderView inflate this layout into the header container instead
        // of styling the default header.
        return ResUtil.getLayoutId(this, "mo_ywx_module_actionbar_cert");
    }


    private void initView() {
        mTvName = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_name"));
        mTvSex = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_sex"));
        mTvType = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_type"));
        mTvUnit = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_unit"));
        mTvTimeStart = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_time_start"));
        mTvTimeEnd = (TextView) findViewById(ResUtil.getId(this, "mo_ywx_module_id_tv_time_end"));
    }

    private void initDataView() {

        // The caller must put a CertBean under this key; without it, bean is null and the next
        // line throws.
        CertBean bean = (CertBean) getIntent().getSerializableExtra("certBean");

        // Each line keeps the label from the layout and appends the value, so a label "Name:"
        // shows as "Name:" followed by the name.
        mTvName.setText(mTvName.getText() + bean.getName());
        mTvSex.setText(mTvSex.getText() + bean.getSex());
        mTvType.setText(mTvType.getText() + bean.getIdTypeDes());
        mTvUnit.setText(mTvUnit.getText() + bean.getUnit());
        mTvTimeStart.setText(mTvTimeStart.getText() + bean.getStartTime());
        mTvTimeEnd.setText(mTvTimeEnd.getText() + bean.getEndTime());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // Returning true for every item consumes all menu selections, not only the home button.
        return true;
    }


    /**
     * The (View) signature is the form Android requires for a layout onClick handler.
     */
    public void goBack(View view) {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
