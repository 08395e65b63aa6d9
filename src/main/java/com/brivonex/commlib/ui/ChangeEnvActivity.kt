/*
 * Lets the user pick a backend environment or enter a custom URL. initData builds the environment
 * list with the current one marked as selected, and loads the URL history stored as JSON in
 * preferences. A custom or history URL is posted as a CustomUrlEvent on EventBus, and then the
 * screen closes. Confirming an environment opens a dialog whose confirm button switches the
 * environment and exits the app. initListener needs the lateinit adapters that initData creates,
 * so initData must run first.
 */
package com.brivonex.commlib.ui

import com.brivonex.basenet.EnvHelper
import com.brivonex.commlib.R
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.data.EnvItemData
import com.brivonex.commlib.data.UrlHistoryData
import com.brivonex.commlib.databinding.CommlibEnvChangeBinding
import com.brivonex.commres.onViewClick
import com.brivonex.database.prefs.PrefsHelper
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.service.app.AppManager
import com.brivonex.utils.json.JsonUtils
import com.brivonex.web_export.event.CustomUrlEvent
import org.greenrobot.eventbus.EventBus

class ChangeEnvActivity: BaseBindingTitleActivity<CommlibEnvChangeBinding>() {

    private lateinit var mEnvAdapter: EnvListAdapter
    /**
     * The env adapter shares this list, and the hasSelected flags on its items are the selection
     * state that the confirm button later reads.
     */
    private val mEnvList = ArrayList<EnvItemData>()

    /**
     * The history adapter shares this list; it is filled from preferences and grows when a custom
     * URL is confirmed.
     */
    private val mUrlHistoryList = ArrayList<String>()
    private lateinit var mUrlHistoryAdapter: UrlHistoryAdapter

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("环境切换")
        mBinding.tvMoreDetail.text = "环境切换将会带来哪些变化? \n 1、后台业务请求接口地址会有切换(已完成)\n 2、App升级地址的切换（已完成）\n 3、Mock工具是否集成与入口展示（已完成）\n" +
                "4、听云性能检测统计入库的地址会有切换（待定）\n5、神策统计数据入库地址与日志打印与否会有切换（待定）\n 6、腾讯推送的服务会有切换（待定）"
    }

    override fun initData() {
        mEnvList.clear()
        mEnvList.add(EnvItemData(EnvHelper.getEnvName("dev"), "dev", false))
        mEnvList.add(EnvItemData(EnvHelper.getEnvName("test"), "test", false))
        mEnvList.add(EnvItemData(EnvHelper.getEnvName("rebuildDev"), "rebuildDev", false))
        mEnvList.add(EnvItemData(EnvHelper.getEnvName("rebuildTest"), "rebuildTest", false))
        mEnvList.add(EnvItemData(EnvHelper.getEnvName("uat"), "uat", false))
        mEnvList.add(EnvItemData(EnvHelper.getEnvName("product"), "product", false))

        // Only an entry whose envValue equals the current env is marked; if none matches, nothing
        // starts selected.
        for (it in 0 until mEnvList.size) {
            if (mEnvList[it].envValue == EnvHelper.getCurrentEnv()) {
                mEnvList[it].hasSelected = true
            }
        }
        mEnvAdapter = EnvListAdapter(R.layout.commlib_env_change_item, mEnvList)
        mBinding.rvEnvList.adapter = mEnvAdapter

        // The empty default means no history is stored, so parsing is skipped.
        val historyUrlStr = PrefsHelper.getString("CUSTOM_URL_HISTORY", "")
        if (historyUrlStr.isNotEmpty()) {
            JsonUtils.fromJson<UrlHistoryData>(historyUrlStr, UrlHistoryData::class.java)?.let {
                // A null or empty historyList leaves the history list empty.
                if (!it.historyList.isNullOrEmpty()) {
                    mUrlHistoryList.addAll(it.historyList!!)
                }
            }
        }
        mUrlHistoryAdapter = UrlHistoryAdapter(R.layout.commlib_url_history_item, mUrlHistoryList)
        mBinding.rvUrlHistory.adapter = mUrlHistoryAdapter
    }

    override fun initViewModel() {
    }
    override fun initListener() {
        mBinding.tvAddPrefix.onViewClick {
            mBinding.etCustomUrl.setText("http://www.")
            mBinding.etCustomUrl.setSelection(11)
        }

        mBinding.tvCustomSure.onViewClick {
            val customUrl = getTrimText(mBinding.etCustomUrl)
            if (customUrl.isEmpty()) {
                showToast("自定义输入URL为空")
                return@onViewClick
            }
            // Entering the same URL twice stores it twice.
            mUrlHistoryList.add(customUrl)
            val urlData = UrlHistoryData(mUrlHistoryList)
            // The whole list is serialized again and overwrites the stored JSON under the same
            // key.
            PrefsHelper.setString("CUSTOM_URL_HISTORY", JsonUtils.toJson(urlData))
            EventBus.getDefault().post(CustomUrlEvent(customUrl))

            finish()
        }

        mUrlHistoryAdapter.setOnItemClickListener { _, _, position ->
            val urlHis = mUrlHistoryList[position]
            EventBus.getDefault().post(CustomUrlEvent(urlHis))
            finish()
        }

        // Single choice: every flag is cleared before the tapped item is set, and then the whole
        // list is redrawn.
        mEnvAdapter.setOnItemClickListener { adapter, _, position ->
            for (i in 0 until mEnvList.size) {
                mEnvList[i].hasSelected = false
            }
            mEnvList[position].hasSelected = true
            mEnvAdapter.notifyDataSetChanged()
        }

        mBinding.tvEnvCancel.onViewClick {
            finish()
        }
        mBinding.tvEnvSure.onViewClick {
            // If several items are flagged, the last one in the loop wins; with none flagged the
            // value stays empty.
            var envValue = ""
            for (item in mEnvList) {
                if (item.hasSelected) {
                    envValue = item.envValue.orEmpty()
                }
            }

            CommDialog.Builder(this)
                .setTitle("环境切换")
                .setContent("已切换为：${EnvHelper.getEnvName(envValue)}\n" +
                        "点击确定后将会自动关闭App并生效\n" +
                        "然后请重新打开App")
                .setCancelListener {
                    it.dismiss()
                }.setConfirmListener {
                    it.dismiss()
                    // The switch happens before the screen closes and the app exits, so the new
                    // environment applies when the app is opened again.
                    EnvHelper.switchEnv(envValue)
                    finish()
                    AppManager.getInstance().appExit()
                }.show()
        }
    }
}
