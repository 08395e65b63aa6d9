/*
 * Shows a list of drug stores and relays a chosen drug back to whoever opened this screen. The
 * store list comes from PrescriptionViewModel and drives the state layout into empty, content or
 * error. Tapping a store opens DrugListActivity for a result with request code 1002, passing the
 * store's code. When that screen returns RESULT_OK, its position, drug detail and store code
 * extras are copied into this activity's own result, and the activity finishes.
 */
package doctor.electronic.prescription.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.BaseTitleActivity
import doctor.electronic.prescription.R
import doctor.electronic.prescription.adapter.ChoosePharmacyAdapter
import doctor.electronic.prescription.data.DrugStoreData
import doctor.electronic.prescription.net.PrescriptionViewModel
import kotlinx.android.synthetic.main.prescription_activity_choose_pharmacy.*

@Route(path = "/prescription/ChoosePharmacyActivity", extras = 299)
class ChoosePharmacyActivity : BaseTitleActivity() {
    private var mViewModel: PrescriptionViewModel? = null
    private var mChoosePharmacyAdapter: ChoosePharmacyAdapter? = null

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initView() {
        mStateLayoutManager.apply {
            titleBar?.setTitle("选择药房")
            // Retry after an error shows the loading view and requests the list again.
            setNetRetryClick(View.OnClickListener {
                showLoading()
                getDrugStoreList()
            })
        }
    }

    override fun initData() {
        mChoosePharmacyAdapter = ChoosePharmacyAdapter(R.layout.prescription_item_pharmacy, mutableListOf())
        rv_pharmacy.adapter = mChoosePharmacyAdapter
        getDrugStoreList()
    }

    override fun initListener() {
        // The cast holds because the adapter is filled only with DrugStoreData, through addData.
        mChoosePharmacyAdapter?.setOnItemClickListener { adapter, _, position ->
            val drugStoreData = adapter.getItem(position) as DrugStoreData
            val bundle = Bundle()
            bundle.putString("bundle_drug_store_code", drugStoreData.drugStoreCode)
            // Request code 1002 must match the check in onActivityResult, or the chosen drug is
            // never passed back.
            ARouter.getInstance()
                .build("/prescription/DrugListActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this@ChoosePharmacyActivity, 1002)
        }
    }

    /**
     * 获取药房列表
     */
    private fun getDrugStoreList() {
        // If mViewModel is still null, no request is made and the state layout is left unchanged.
        mViewModel?.getDrugStoreList()?.observe(this, object : Observer<Response<ArrayList<DrugStoreData>>> {
            override fun onChanged(response: Response<ArrayList<DrugStoreData>>) {
                response.handleResponse(success = {
                    val apply = response.data
                    if (apply == null || apply.isEmpty()) {
                        mStateLayoutManager.showEmpty()
                    } else {
                        mStateLayoutManager.showContent()
                        // addData appends to the adapter's current items rather than replacing
                        // them.
                        mChoosePharmacyAdapter?.addData(apply)
                    }
                }, error = {
                    mStateLayoutManager.showError()
                })
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.prescription_activity_choose_pharmacy

    override fun useStateLayout(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored, so this screen stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            val intent = Intent()
            // If the key is absent from the returned intent, -1 is stored as the position.
            intent.putExtra("bundle_adapter_position", data?.getIntExtra("bundle_adapter_position", -1))
            intent.putExtra(
                "bundle_drug_detail_data",
                data?.getSerializableExtra("bundle_drug_detail_data")
            )
            intent.putExtra("bundle_drug_store_code", data?.getStringExtra("bundle_drug_store_code"))
            // The same extra keys are reused, so the caller reads this result the same way it
            // would read DrugListActivity's.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
