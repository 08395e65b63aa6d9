/*
 * Shows the home menu as a list of grouped menu items and routes taps to their targets. `initView`
 * first fills the list from a JSON cache in key-value storage, and `lazyInit` then fetches fresh
 * data that replaces both the list and the cache. `mOriginList` holds the latest data and
 * `mMenuList`, the adapter's list, is refilled from it. Menu taps with a permission code go
 * through a server check before navigation, and `mAuthLoading` stops overlapping checks.
 * `refreshRedDotUi` writes red-dot flags into the held menu items and copies some guide flags into
 * the shared login data.
 */
package com.brivonex.home.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.home.R
import com.brivonex.home.databinding.HomeListFragmentBinding
import com.brivonex.home.net.HomeViewModel
import com.brivonex.home.ui.adapter.HomeListAdapter
import com.brivonex.jump.JumpUtil
import com.brivonex.login_export.interceptor.CheckUserPermission
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.json.JsonUtil

class HomeListFragment : BaseBindingTitleFragment<HomeListFragmentBinding>() {
    private lateinit var mHomeListAdapter: HomeListAdapter
    lateinit var mLoginSer: LoginService
    /**
     * Stays null until `initViewModel` runs; every call goes through `?.` and does nothing before
     * then.
     */
    private var mViewModel: HomeViewModel? = null
    /**
     * Set true when a permission request starts and cleared only in the first callback given to
     * `handleResponse`, so taps are ignored in between.
     */
    private var mAuthLoading = false
    /**
     * This is the list passed to the adapter; it is cleared and refilled in place and never
     * reassigned.
     */
    private var mMenuList = arrayListOf<com.brivonex.home.data.MenuListData>()
    private val mOriginList = arrayListOf<com.brivonex.home.data.MenuListData>()
    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        mHomeListAdapter = HomeListAdapter(R.layout.home_list_item, mMenuList)
        mBinding.rvMenu.adapter = mHomeListAdapter
        // 通过 ARouter 获取登录服务
        mLoginSer = ARouter.getInstance().navigation(LoginService::class.java)
        // 首次进入先在本地读取缓存的数据
        updateMenuListUI(getCacheMenuList())
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun supportNetLayout() = false

    override fun initListener() {
        mHomeListAdapter.addChildClickViewIds(
            R.id.ll_strategy
        )
        // The position indexes `mMenuList`; a tap does nothing when that group has no
        // `usageGuide`.
        mHomeListAdapter.setOnItemChildClickListener { _, _, position ->
            mMenuList[position].usageGuide?.let {
                JumpUtil.get().jumpTo(it)
            }
        }
        mHomeListAdapter.setHomeListAdapterListener(object : HomeListAdapter.HomeListAdapterListener {
            override fun onMenuClick(model: com.brivonex.home.data.MenuItemData) {
                checkLimitsOfAuthority(model)
            }

        })
    }

    /**
     * Items without a permission code skip the server and open `linkUrl` directly; other items
     * wait for the server's verdict.
     */
    fun checkLimitsOfAuthority(currentItem: com.brivonex.home.data.MenuItemData) {
        // 如果接口拦截中，拦截了本次点击，继续拦截
        if (mAuthLoading) return
        // 如果权限码为空，直接跳转建议地址，建议地址为空，土司提示。
        if (currentItem.purviewCode.isNullOrEmpty()) {
            if (!currentItem.linkUrl.isNullOrEmpty()) {
                JumpUtil.get().jumpTo(currentItem.linkUrl)
            } else {
                showToast("跳转地址为空")
            }
            return
        }
        currentItem.purviewCode?.let {
            mAuthLoading = true
            // Each tap observes a newly returned LiveData, so `mAuthLoading` is the only guard
            // against repeated requests.
            mViewModel?.checkMenuIdentity(it)?.observe(this) { response ->
                handleResponse(response, {
                    mAuthLoading = false
                }, {
                    response?.data?.let { data ->
                        // 允许进入当前页面，直接按照建议地址跳转
                        if (data.isPurview == true) {
                            gotoCurrentItem(currentItem)
                        } else {
                            // The dialog needs both a prompt and a URL. With an empty prompt and a
                            // URL, the page opens directly; with no URL, only a toast is shown.
                            if (data.windowPromptContent.isNullOrEmpty() || data.jumpUrl.isNullOrEmpty()) {
                                if (!data.jumpUrl.isNullOrEmpty()) {
                                    JumpUtil.get().jumpTo(data.jumpUrl)
                                } else {
                                    showToast("获取进入页面权限失败")
                                }
                            } else {
                                CheckUserPermission.showCertifiedPhysicianDialog(
                                    data.windowPromptContent,
                                    data.jumpUrl
                                )
                            }
                        }
                    }
                }, {
                    showToast(response.message)
                })
            }
        }
    }

    /**
     * The second `jumpTo` argument is passed only for the `doctor_lesson` and `brand_institute`
     * types; `canJump` decides first whether any jump happens.
     */
    fun gotoCurrentItem(bean: com.brivonex.home.data.MenuItemData) {
        if (JumpUtil.get().canJump(bean.linkUrl)) {
            when (bean.menuTypeEnum) {
                "doctor_lesson" -> {
                    JumpUtil.get().jumpTo(
                        bean.linkUrl,
                        "doctor_lesson"
                    )
                }

                "brand_institute" -> {
                    JumpUtil.get().jumpTo(bean.linkUrl, "brand_institute")
                }

                else -> {
                    JumpUtil.get().jumpTo(bean.linkUrl)
                }
            }
        } else {
            showToast("未找到跳转地址")
        }
    }

    override fun lazyInit() {
        getMenuList()
    }

    /**
     * The first call passes 0, and each failure retries while the count is at most 5. Counts 0
     * through 5 trigger retries and a failure at 6 stops, so there are 7 requests at most.
     */
    fun getMenuList(retryTimes: Int = 0) {
        mViewModel?.getMenuList()?.observe(this) { response ->
            handleResponse(response, {}, {
                updateMenuListUI(response.data)
                setCacheMenuList(response.data)
            }, {
                if (retryTimes <= 5) {
                    getMenuList(retryTimes + 1)
                }
            })
        }
    }

    /**
     * A null or empty list hides the recycler but leaves `mOriginList` and `mMenuList` unchanged,
     * so any items from the cache stay behind the hidden view.
     */
    fun updateMenuListUI(list: ArrayList<com.brivonex.home.data.MenuListData>?) {
        if (!list.isNullOrEmpty()) {
            // 首页数据不为空，刷新界面
            if (mBinding.rvMenu.visibility != View.VISIBLE) {
                mBinding.rvMenu.visible()
            }
            // 解析当前数据，刷新界面
            mOriginList.clear()
            mOriginList.addAll(list)
            parsingMenuData()
        } else {
            // 首页数据为空，隐藏界面
            mBinding.rvMenu.gone()
        }
    }

    /**
     * Returns an empty list when the key is missing or empty, when parsing yields null or when the
     * parsed list is empty. The key must match the one in `setCacheMenuList`.
     */
    fun getCacheMenuList(): ArrayList<com.brivonex.home.data.MenuListData> {
        DataUtil.getString("SAVE_MENU_DATA", "")?.let { cacheStr ->
            if (cacheStr.isNotEmpty()) {
                val cacheData =
                    JsonUtil.parseJsonToObj(cacheStr, com.brivonex.home.data.SaveMenuData::class.java)
                if (cacheData != null && !cacheData.cacheMenuList.isNullOrEmpty()) {
                    return cacheData.cacheMenuList!!
                }
            }
        }
        return arrayListOf()
    }

    /**
     * Null or empty responses are never written, so an earlier cache survives an empty server
     * reply.
     */
    fun setCacheMenuList(menuList: ArrayList<com.brivonex.home.data.MenuListData>?) {
        if (!menuList.isNullOrEmpty()) {
            DataUtil.setString(
                "SAVE_MENU_DATA",
                JsonUtil.parseObjToJson(com.brivonex.home.data.SaveMenuData(menuList))
            )
        }
    }

    /**
     * Copies element references, so `mMenuList` holds the same item objects as `mOriginList`; an
     * empty origin leaves the adapter list as it was.
     */
    fun parsingMenuData() {
        if (!mOriginList.isNullOrEmpty()) {
            mMenuList.clear()
            mMenuList.addAll(mOriginList)
            mHomeListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing until menu data has loaded. Each processing entry is matched against every menu
     * item of every group, and the login data is saved once at the end.
     */
    fun refreshRedDotUi(list: java.util.ArrayList<com.brivonex.home.data.ProcessingData>) {
        if (!mOriginList.isNullOrEmpty()) {
            val loginSer =
                ARouter.getInstance().navigation(LoginService::class.java) as LoginService
            val loginData = loginSer.getLoginData()
            list.forEach {
                mOriginList.forEach { menuData ->
                    menuData.menuList.forEach { menu ->
                        it.processingData?.let { red ->
                            if (menu.menuTypeEnum == it.menuTypeEnum) {
                                // Only items of the entry's type receive that entry's red-dot
                                // value.
                                menu.hasRed = red
                            }
                            // This branch runs for every item regardless of type match, so each
                            // entry with data copies these four types' guide flags into the login
                            // data again.
                            when (menu.menuTypeEnum) {
                                "brand_spread" -> {
                                    loginData.hasBackUser = menu.hasBackUser
                                    loginData.hasEnterBrandGuidePage = menu.hasGuidePage
                                }
                                "topic_activity" -> {
                                    loginData.hasJoinFreeSubject = menu.hasGuidePage
                                }
                                "business_activity" -> {
                                    loginData.hasEnterBusinessActivity = menu.hasGuidePage
                                }
                                "public_consult" -> {
                                    loginData.hasConsult = menu.hasGuidePage
                                }
                            }
                        }
                    }
                }
            }
            loginSer.updateLoginData(loginData)
            // Because `mMenuList` shares its item objects with `mOriginList`, the `hasRed` changes
            // above show up here.
            mHomeListAdapter.setList(mMenuList)
        }
    }
}
