/*
 * Loads pharmacies through PrescriptionViewModel and lets the user pick one to browse its drugs.
 * getDrugStoreList does nothing while mViewModel is null, so initViewModel has to have run before
 * any load. The load result switches the base layout between content, empty and error states, and
 * the retry action reloads. Picking a pharmacy opens DrugListActivity for a result with request
 * code 1002. A successful result is passed back to this activity's caller before it finishes.
 */
package doctor.electronic.prescription.ui.pharmacy

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DrugStoreData
import doctor.electronic.prescription.databinding.PrescriptionActivityChoosePharmacyBinding
import doctor.electronic.prescription.net.PrescriptionViewModel

@Route(
    path = "/prescription/ChoosePharmacyActivity",
    extras = 100
)
class ChoosePharmacyActivity :
    BaseBindingTitleActivity<PrescriptionActivityChoosePharmacyBinding>() {

    var mViewModel: PrescriptionViewModel? = null
    var mChoosePharmacyAdapter: ChoosePharmacyAdapter? = null

    override fun supportNetLayout(): Boolean = true

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("选择药房")
        // The retry shows the loading state first, and the observer then replaces it with content,
        // empty or error.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getDrugStoreList()
        }
    }

    override fun initData() {
        mChoosePharmacyAdapter =
            ChoosePharmacyAdapter(R.layout.prescription_item_pharmacy, arrayListOf())
        mBinding.rvPharmacy.adapter = mChoosePharmacyAdapter
        getDrugStoreList()
    }

    override fun initListener() {
        // If initData has not created the adapter yet, the ?. skips the call and no click listener
        // is ever set.
        mChoosePharmacyAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as DrugStoreData
            val bundle = Bundle()
            bundle.putString("bundle_drug_store_code", data.drugStoreCode)
            ARouter.getInstance().build("/prescription/DrugListActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, 1002)
        }
    }

    fun getDrugStoreList() {
        // Each call observes a fresh LiveData from the view model. Successful data is appended
        // with addData rather than replacing the rows.
        mViewModel?.getDrugStoreList()?.observe(this) { response ->
            handleResponse(response, suc = {
                val list = response.data
                if (!list.isNullOrEmpty()) {
                    baseRootDelegate.showContent()
                    mChoosePharmacyAdapter?.addData(list)
                } else {
                    baseRootDelegate.showEmpty()
                }
            }) {
                baseRootDelegate.showError()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1002 is relayed. A cancelled or other result leaves this
        // screen open.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            val intent = Intent()
            // The position falls back to -1 when the extra is missing. If data is null, all three
            // relayed extras are null.
            intent.putExtra("bundle_adapter_position", data?.getIntExtra("bundle_adapter_position", -1))
            intent.putExtra(
                "bundle_drug_detail_data",
                data?.getSerializableExtra("bundle_drug_detail_data")
            )
            intent.putExtra("bundle_drug_store_code", data?.getStringExtra("bundle_drug_store_code"))
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
