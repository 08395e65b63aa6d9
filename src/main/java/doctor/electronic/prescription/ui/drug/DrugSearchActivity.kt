/*
 * Searches drugs by keyword and shows them in a paged list with pull-to-refresh and load-more.
 * Typing is debounced by a 500 ms timer, so a search runs only after input pauses. The timer, the
 * search button, the keyboard search key and pull-to-refresh all reset mNextPageNum to 1 before
 * calling refreshData, while load-more keeps the stored next page. Tapping a row opens the drug's
 * instructions in a web page. Tapping add opens the drug use screen, first warning if the supplier
 * differs, and that screen's OK result is passed back to the caller.
 */
package doctor.electronic.prescription.ui.drug

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.os.DensityUtil
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DrugPageItemData
import doctor.electronic.prescription.databinding.PrescriptionDrugSearchActivityBinding
import doctor.electronic.prescription.net.PrescriptionViewModel

/**
 * 描述: 搜索药品
 */
@Route(path = "/prescription/DrugSearchActivity", extras = 100)
class DrugSearchActivity :
    BaseBindingTitleActivity<PrescriptionDrugSearchActivityBinding>() {

    /**
     * Holds rows gathered across pages and is given to the adapter; row clicks index into it by
     * position.
     */
    private val mDrugList = arrayListOf<DrugPageItemData>()
    private var mViewModel: PrescriptionViewModel? = null
    private lateinit var mDrugAdapter: DrugAdapter
    /**
     * Page to request next: 1 means a fresh search that replaces the list, and any other value
     * makes load-more append. It is updated from each response's nextPageNum.
     */
    private var mNextPageNum = 1
    /**
     * Raised on every refreshData call; a response whose captured id no longer matches is ignored,
     * so a slow earlier search cannot overwrite a newer one.
     */
    private var mRequestId = 0
    private lateinit var mTimer: CountDownTimer

    /**
     * When set and different from a tapped drug's supplier, a confirmation dialog is shown before
     * the drug use screen opens.
     */
    private var mSupplier: String? = null
    private var mDrugStoreCode: String? = null
    /**
     * Sent with every search request together with mBusinessType.
     */
    private var mBusinessId: String? = null
    private var mBusinessType: String? = null

    /**
     * Filled from the intent's router_bundle extra by the injector and read once in initView.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    @SuppressLint("CheckResult")
    override fun initView() {
        baseRootDelegate.titleBar?.gone()

        extras?.apply {
            mDrugStoreCode = this.getString("bundle_drug_store_code")
            mSupplier = this.getString("bundle_drug_supplier")
            mBusinessId = this.getString("bundle_drug_businessId")
            mBusinessType = this.getString("bundle_drug_businessType")
        }

        // Only onFinish matters. Each text change cancels the countdown and restarts it after the
        // edit, so only a 500 ms pause after the last keystroke starts a page-1 search.
        mTimer = object : CountDownTimer(500, 500) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                mNextPageNum = 1
                refreshData()
            }
        }

        mDrugAdapter = DrugAdapter(R.layout.prescription_item_drug, mDrugList)
        mDrugAdapter.setShowSupplier(true)

        val decoration =
            LinearItemDecoration(
                this, 2, getColors(R.color.C_F5F7FD)
            )
        decoration.setLeftMargin(5)
        decoration.setRightMargin(5)
        mBinding.rvList.addItemDecoration(decoration)
        mBinding.rvList.adapter = mDrugAdapter

        //editText显示键盘
        mBinding.etSearch.postDelayed({
            // Focus is requested before the soft input is shown so the keyboard attaches to the
            // search field.
            mBinding.etSearch.isFocusable = true
            mBinding.etSearch.isFocusableInTouchMode = true
            mBinding.etSearch.requestFocus()
            KeyboardUtil.showSoftInput(mBinding.etSearch, this)
        }, 500)
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initData() {
        // Load-more starts out marked as having no more data, since nothing has been searched yet.
        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshData() {
        val keyword = getTrimText(mBinding.etSearch)
        // The id is raised before the empty check, so clearing the keyword also makes any
        // in-flight response stale.
        val requestId = ++mRequestId
        // An empty keyword clears the list without a request; for example, deleting all text lets
        // the debounce timer land here.
        if (keyword.isEmpty()) {
            mDrugAdapter.data.clear()
            mDrugAdapter.notifyDataSetChanged()
            return
        }
        showLoadingDialog()
        mViewModel?.getDrugPage(keyword, mNextPageNum, "all", mBusinessId, mBusinessType)
            ?.observe(this) {
                // The first callback hides the loading dialog and stops the refresh and load-more
                // indicators; the second handles the page data.
                it.handleResponse({
                    dismissLoadingDialog()
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }, {
                    it.data?.apply {
                        // Stale response from an older search; drop it.
                        if (requestId != mRequestId) return@apply
                        // Page 1 replaces earlier results, while later pages append.
                        if (mNextPageNum == 1) {
                            mDrugAdapter.data.clear()
                            mDrugList.clear()
                        }
                        if (!this.rows.isNullOrEmpty()) {
                            mDrugList.addAll(this.rows!!)
                        }

                        // No rows at all: show an empty view with a no-such-drug tip, sized to 78%
                        // of screen height (a 2000 px screen gives 1560 px), and stop load-more.
                        if (mDrugList.isEmpty()) {
                            mDrugAdapter.data.clear()
                            mDrugAdapter.notifyDataSetChanged()
                            val emptyView = LayoutInflater.from(this@DrugSearchActivity)
                                .inflate(R.layout.commlib_net_empty, null)
                            emptyView.findViewById<TextView>(R.id.tv_tip).text =
                                "您所加入的社区无该药品"
                            val lp = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            lp.height =
                                (DensityUtil.getScreenHeight(this@DrugSearchActivity) * 0.78).toInt()
                            emptyView.layoutParams = lp
                            mDrugAdapter.setEmptyView(emptyView)
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mDrugAdapter.setList(mDrugList)
                        }

                        // With a next page, store the server's page number for the next load-more;
                        // for example, page 1 with nextPageNum 2 makes load-more request page 2.
                        if (this.hasNext()) {
                            mNextPageNum = this.nextPageNum
                        } else {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }, {})
            }
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            mNextPageNum = 1
            refreshData()
        }

        // Keeps mNextPageNum, so the request fetches the following page and appends it.
        mBinding.refreshLayout.setOnLoadMoreListener {
            refreshData()
        }

        mBinding.ivBack.clickDelay {
            finish()
        }

        // Hides the keyboard and runs a fresh page-1 search.
        mBinding.tvSearch.clickDelay {
            mNextPageNum = 1
            KeyboardUtil.hideSoftInput(this)
            refreshData()
        }

        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mNextPageNum = 1
                refreshData()
                return@setOnEditorActionListener true
            }
            false
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mTimer.cancel()
            }

            override fun afterTextChanged(s: Editable?) {
                mTimer.start()
            }

        })

        mDrugAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // Opens the drug's url with a fixed instructions title in the shared web page screen.
            bundle.putString("h5_url", mDrugList[position].url)
            bundle.putString("h5_title", "药品说明")
            ARouter.getInstance()
                .build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }

        mDrugAdapter.addChildClickViewIds(R.id.tv_add_prescription)
        // Before adding, the drug's supplier is compared with the current one; with no current
        // supplier, any drug goes straight to the drug use screen.
        mDrugAdapter.setOnItemChildClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as DrugPageItemData
            //所选药品与当前药品库不同时，先提示
            if (data.supplier != mSupplier && !mSupplier.isNullOrEmpty()) {
                showSupplierDialog(data.id)
                return@setOnItemChildClickListener
            }
            gotoDrugUseActivity(data.id)
        }
    }

    /**
     * Opens the drug use screen with request code 1002 for the chosen drug and the current store
     * code; its result is handled in onActivityResult.
     */
    fun gotoDrugUseActivity(
        drugId: Long
    ) {
        val bundle = Bundle()
        bundle.putLong("bundle_drug_id", drugId)
        bundle.putString("bundle_drug_store_code", mDrugStoreCode)
        ARouter.getInstance().build("/prescription/DrugUseActivity")
            .withBundle("router_bundle", bundle)
            .navigation(this, 1002)
    }

    /**
     * Warns in red-and-grey text that one prescription may only hold drugs from one store and that
     * earlier drugs will be cleared. Confirming still opens the drug use screen.
     */
    fun showSupplierDialog(drugId: Long) {
        val content = Html.fromHtml(
            "<font color='#333333'>很抱歉，</font>" +
                    "<font color='#FF0000'>一张处方只能开同一药品库中的药品</font>" +
                    "<font color='#333333'>。若您坚持添加此药品，则</font>" +
                    "<font color='#FF0000'>您之前添加的药品将清除</font>" +
                    "<font color='#333333'>，请确认是否添加？</font>", Html.FROM_HTML_MODE_COMPACT
        )
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(content)
        CommDialog.Builder(this)
            .setContent(spannableStringBuilder)
            .setNegativeButton("取消") { dialog ->
                dialog.dismiss()
            }
            .setPositiveButton("坚持添加") { dialog ->
                dialog.dismiss()
                gotoDrugUseActivity(drugId)
            }.show()
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copies position, drug detail and store code from the drug use result into a new intent,
        // returns it to this screen's caller and closes the search. A missing position defaults to
        // -1.
        if (RESULT_OK == resultCode && requestCode == 1002) {
            val intent = Intent()
            intent.putExtra(
                "bundle_adapter_position",
                data?.getIntExtra("bundle_adapter_position", -1)
            )
            intent.putExtra(
                "bundle_drug_detail_data",
                data?.getSerializableExtra("bundle_drug_detail_data")
            )
            intent.putExtra(
                "bundle_drug_store_code",
                data?.getStringExtra("bundle_drug_store_code")
            )
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
