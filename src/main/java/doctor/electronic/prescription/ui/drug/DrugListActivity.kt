/*
 * Shows drugs in tabs, one per supplier type fetched through PrescriptionViewModel, and relays a
 * drug chosen in search back to whoever opened this screen. initView reads the store code,
 * supplier, business id and business type from the router bundle. These values are reused for each
 * tab's DrugListFragment and for the search screen. The response handled in initData feeds
 * analyticData, which builds fragments and titles in matching order. tabInit then wires the
 * ViewPager, the tab strip and the page listener that reloads the entered tab.
 */
package doctor.electronic.prescription.ui.drug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.widget.TextSizePagerTitleView
import com.brivonex.utils.os.DensityUtil
import doctor.electronic.prescription.R
import doctor.electronic.prescription.databinding.PrescriptionActivityDrugListBinding
import doctor.electronic.prescription.net.PrescriptionViewModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/prescription/DrugListActivity", extras = 100)
class DrugListActivity : BaseBindingTitleActivity<PrescriptionActivityDrugListBinding>() {

    /**
     * Set by ARouter injection from the launching Intent's "router_bundle" extra; when absent it
     * stays null and the four fields below stay null too.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * The fragment at index i belongs to tab title i, and refreshData indexes it with mCurrentTab,
     * so both orders must stay in step.
     */
    private val mFragments = mutableListOf<LazyFragment>()
    private lateinit var mCommonNavigatorAdapter: CommonNavigatorAdapter
    private var mViewModel: PrescriptionViewModel? = null

    private var mDrugStoreCode: String? = null
    private var mSupplier: String? = null
    private var mBusinessId: String? = null
    private var mBusinessType: String? = null
    /**
     * Index of the selected page, starting at 0 and changed only by the page-change listener in
     * tabInit.
     */
    private var mCurrentTab = 0

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("药品列表")
        extras?.let {
            mDrugStoreCode = it.getString("bundle_drug_store_code")
            mSupplier = it.getString("bundle_drug_supplier")
            mBusinessId = it.getString("bundle_drug_businessId")
            mBusinessType = it.getString("bundle_drug_businessType")
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initData() {
        // The first lambda dismisses the loading dialog and shows content, the second builds the
        // tabs, and the third shows the error view.
        mViewModel?.querySupplierTypeList()?.observe(this) {
            it.handleResponse({ dismissLoadingDialog();baseRootDelegate.showContent() }, {
                // The cast to a list is unchecked; analyticData then expects every element to be a
                // map holding String "key" and "value" entries.
                it.data?.let { data ->
                    analyticData(data as ArrayList<Any>)
                }
            }, {
                baseRootDelegate.showError()
            })
        }
    }


    override fun initListener() {
        // Sends the same four values to the search screen under request code 1002, the code
        // onActivityResult checks for.
        mBinding.llSearch clickDelay {
            val bundle = Bundle()
            bundle.putString("bundle_drug_store_code", mDrugStoreCode)
            bundle.putString("bundle_drug_supplier", mSupplier)
            bundle.putString("bundle_drug_businessType", mBusinessType)
            bundle.putString("bundle_drug_businessId", mBusinessId)
            ARouter.getInstance().build("/prescription/DrugSearchActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, 1002)
        }
    }

    fun analyticData(data: ArrayList<Any>) {
        // Cleared first so a repeated response replaces the tabs rather than appending to them.
        mFragments.clear()
        val titleArray = arrayListOf<String>()
        // Example: [{key:"a",value:"A"},{key:"b",value:"B"}] yields fragments of type a and b at
        // indexes 0 and 1 with titles A and B. An element missing either entry, or holding a
        // non-String, makes its cast throw.
        data.forEach { arrayItem ->
            val map = arrayItem as Map<Any, Any>
            val value = map["value"] as String
            val valueKey = map["key"] as String
            val itemFragment = DrugListFragment.newInstance(
                type = valueKey,
                currentSelSupplier = mSupplier,
                businessId = mBusinessId,
                businessType = mBusinessType
            )
            mFragments.add(itemFragment)
            titleArray.add(value)
        }
        tabInit(titleArray)
    }


    fun tabInit(titleList: ArrayList<String>) {

        val adapter = FragmentLazyPagerAdapter(supportFragmentManager, mFragments, titleList)
        mBinding.viewPager.adapter = adapter
        // The limit equals the tab count, so every page is kept alive; for example, 4 tabs keep
        // all 4 fragments.
        mBinding.viewPager.offscreenPageLimit = titleList.size

        val commonNavigator = CommonNavigator(this)
        mCommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = TextSizePagerTitleView(context, 13, 13)
                colorTransitionPagerTitleView.setPadding(DensityUtil.dip2px(this@DrugListActivity,35f),0,DensityUtil.dip2px(this@DrugListActivity,35f),0)
                colorTransitionPagerTitleView.normalColor =
                    this@DrugListActivity.getColors(R.color.C_999999)
                colorTransitionPagerTitleView.selectedColor =
                    this@DrugListActivity.getColors(R.color.C_333333)
                // Guards against an index past the titles; the view is then returned with no text.
                if (index < titleList.size) {
                    colorTransitionPagerTitleView.text = titleList[index]
                }
                // Tapping a title changes the page, which fires onPageSelected below and so
                // reloads that tab.
                colorTransitionPagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtil.dp2px(this@DrugListActivity,15).toFloat()
                indicator.lineHeight = DensityUtil.dp2px(this@DrugListActivity,2).toFloat()
                indicator.setColors(this@DrugListActivity.getColors(R.color.C_423BB8))
                return indicator
            }
        }

        commonNavigator.adapter = mCommonNavigatorAdapter
        mBinding.tabLayout.navigator = commonNavigator
        // Keeps the tab strip's indicator in step with page selections, animating over 300 ms with
        // an overshoot.
        val mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        mFragmentContainerHelper.setDuration(300)
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // On each page change, this syncs the indicator, records the index and reloads the
            // newly shown tab.
            override fun onPageSelected(position: Int) {
                mFragmentContainerHelper.handlePageSelected(position)
                mCurrentTab = position
                refreshData()
            }
        })
    }


    override fun supportNetLayout() = true

    fun refreshData() {
        // The cast holds because analyticData only adds DrugListFragment instances; an index
        // outside mFragments would throw here.
        val mDrugFragment = mFragments[mCurrentTab] as DrugListFragment
        mDrugFragment.refreshData(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pass the drug picked on the search page back to the caller
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // Copies the position (defaulting to -1 if the extra is absent, or null if data is
            // null), the detail object and the store code. Finishing then hands the result to this
            // screen's own caller.
            val intent = Intent()
            intent.putExtra(
                "bundle_adapter_position",
                data?.getIntExtra("bundle_adapter_position", -1)
            )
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
