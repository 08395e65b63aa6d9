/*
 * Shows the steps of one promotion task. The task id comes from the router bundle, the view model
 * fetches the task details, and the screen shows the task name and the HTML step description, the
 * latter in a WebView with a JavaScript bridge. initData uses the taskId set in initView and the
 * mViewModel set in initViewModel, and the network retry calls initData again. The finish button
 * uses the last loaded details to jump to their redirect URL and then closes the screen.
 */
package doctor.operations.promote.ui.others

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.jump.JumpUtil
import com.brivonex.web.js.CommNativeJs
import com.brivonex.web.utils.WebHtmlUtil
import com.brivonex.web_export.WebViewSetting

import doctor.operations.promote.databinding.PromoteActivityTaskWebBinding
import doctor.operations.promote.model.TaskDetailsModel
import doctor.operations.promote.net.PromoteViewModel

import kotlin.jvm.JvmField

@Route(path = "/promote/TaskWebActivity", extras = 100)
class TaskDetailsActivity : BaseBindingTitleActivity<PromoteActivityTaskWebBinding>() {

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Stays 0 when no bundle arrived or the bundle lacks the "KET_TASK" key, and the request then
     * asks for task "0".
     */
    var taskId: Int? = 0
    lateinit var mViewModel: PromoteViewModel
    /**
     * Holds the last loaded details. It stays null until a response with data arrives, and the
     * finish button reads it.
     */
    var taskDetailsModel: TaskDetailsModel? = null

    override fun initView() {
        getBaseRootDelegate().apply {
            titleBar?.setTitle("操作步骤")
            setNetRetryClick {
                showLoading()
                initData()
            }
        }
        extras?.run {
            taskId = getInt("KET_TASK", 0)
        }

        mBinding.webTask.apply {
            WebViewSetting.setDefaultWebSettings(this@TaskDetailsActivity, this)
            // This bridge name must match the one passed to webImageClick in initData.
            addJavascriptInterface(CommNativeJs(this@TaskDetailsActivity), "WEB_JS_METHOD")
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PromoteViewModel::class.java)
    }

    override fun supportNetLayout(): Boolean = true

    override fun initData() {
        mViewModel.taskDetail(taskId.toString()).observe(this) { response ->
            handleResponse(
                response,
                {
                    getBaseRootDelegate().showContent()
                },
                {
                    // Only non-null data fills the screen, and the WebView is loaded only when the
                    // step description is non-empty.
                    response.data?.let {
                        taskDetailsModel = it
                        mBinding.tvTaskName.text = taskDetailsModel?.taskName
                        if (!taskDetailsModel?.stepDescription.isNullOrEmpty()) {
                            mBinding.webTask.apply {
                                loadDataWithBaseURL(
                                    null,
                                    WebHtmlUtil.get()
                                        .addHtmlStyle(taskDetailsModel?.stepDescription),
                                    "text/html",
                                    "charset=UTF-8",
                                    null
                                )
                                // Delayed 500 ms so the image click hookup runs after the HTML has
                                // had time to load, using the bridge registered in initView.
                                postDelayed({
                                    WebHtmlUtil.get().webImageClick(
                                        mBinding.webTask, "WEB_JS_METHOD"
                                    )
                                }, 500)
                            }
                        }
                    }
                }
            )
        }
    }

    override fun initListener() {
        mBinding.tvFinish.clickDelay {
            // Nothing happens until details with a redirect URL have loaded. After the jump, the
            // screen closes.
            taskDetailsModel?.redirectUrl?.let {
                JumpUtil.get().jumpTo(it, "55555")
                finish()
            }
        }
    }

}
