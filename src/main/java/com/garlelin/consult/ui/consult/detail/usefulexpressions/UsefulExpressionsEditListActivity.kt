/*
 * Shows the saved useful expressions in a swipeable list. Each row has a red delete button in its
 * right swipe menu, and tapping a row opens the add screen with that entry passed in. initView
 * wires the swipe menu and creates the adapter over mUsefulExpList, and initData refills that list
 * from the view model's getUsefulExpressions result. A delete calls the view model by id and then
 * runs initData again, and onResume also reloads the list.
 */
package com.garlelin.consult.ui.consult.detail.usefulexpressions

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.net.ConsultViewModel
import com.brivonex.basenet.handleResponse
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeRecyclerView

@com.alibaba.android.arouter.facade.annotation.Route(path = "/consult/UsefulExpressionsEditListActivity")
class UsefulExpressionsEditListActivity : com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity<com.garlelin.consult.databinding.ConsultUsefulExpressionsEditActivityBinding>(),
    com.yanzhenjie.recyclerview.OnItemMenuClickListener {

    /**
     * The adapter is built over this list. Both the row click and the swipe menu index into it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    private val mUsefulExpList = ArrayList<com.garlelin.consult.data.UsefulExpressionsItemData>()
    private var mUsefulExpAdapter: UsefulExpListAdapter? =
        null
    private var mViewModel: ConsultViewModel? = null

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("常用语")
        mBinding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
        mBinding.recyclerView.setOnItemMenuClickListener(this)
        mUsefulExpAdapter = UsefulExpListAdapter(
            R.layout.consult_useful_expressions_list_item,
            mUsefulExpList
        )
        mBinding.recyclerView.adapter = mUsefulExpAdapter
    }

    /**
     * Gives every row's right menu exactly one item: a red delete button as wide as the dp62
     * dimension and as tall as the row. It is a property initializer, so it already exists when
     * initView passes it to the recycler view.
     */
    private val mSwipeMenuCreator =
        com.yanzhenjie.recyclerview.SwipeMenuCreator { _, swipeRightMenu, _ ->
            val width = resources.getDimensionPixelSize(R.dimen.dp62)
            swipeRightMenu.addMenuItem(
                com.yanzhenjie.recyclerview.SwipeMenuItem(this)
                    .setBackgroundColor(getColors(R.color.C_FF0000))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun onResume() {
        // Reloads on every resume except while mIsFirstIn is true.
        if (!mIsFirstIn) {
            initData()
        }
        super.onResume()
    }

    override fun initData() {
        mViewModel?.getUsefulExpressions()?.observe(this@UsefulExpressionsEditListActivity) {
            it.handleResponse(
                star = {
                    baseRootDelegate.showContent()
                },
                suc = {
                    mUsefulExpList.clear()
                    it.data?.rows?.let { list ->
                        if (!list.isNullOrEmpty()) {
                            mUsefulExpList.addAll(list)
                        }
                    }
                    mUsefulExpAdapter?.setNewData(mUsefulExpList)
                }
            )
        }
    }

    override fun initListener() {
        // This only registers if initView has already created the adapter; while the adapter is
        // null, the ?. call skips it.
        mUsefulExpAdapter?.setOnItemClickListener { _, view, position ->
            val rows = mUsefulExpList[position]
            val bundle = Bundle()
            // The tapped entry is serialized under USEFUL_EXPRESSIONS_DATA inside the
            // router_bundle extra.
            bundle.putSerializable("USEFUL_EXPRESSIONS_DATA", rows)
            ARouter.getInstance().build("/consult/UsefulExpressionsAddActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
    }

    override fun onItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
        menuBridge.closeMenu()
        // Only the right menu holds an item, so only that direction triggers a delete.
        if (menuBridge.direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            deleteUsefulExpressions(mUsefulExpList[adapterPosition].id)
        }
    }

    fun deleteUsefulExpressions(id: String?) {
        showLoadingDialog()
        // The loading dialog shown above is dismissed in the star callback. On success the whole
        // list is fetched again rather than the row being removed locally.
        mViewModel?.deleteUsefulExpressions(id)?.observe(this) {
            it.handleResponse(
                star = {
                    dismissLoadingDialog()
                },
                suc = {
                    initData()
                }
            )
        }
    }
}
