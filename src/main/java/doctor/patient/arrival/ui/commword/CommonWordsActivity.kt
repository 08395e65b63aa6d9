/*
 * Paged list of saved common phrases with swipe-to-delete. Pages come from
 * ArrivalViewModel.getCommonReplyPage and go to the base class's mListObserver. Tapping a row
 * returns the phrase and closes the screen. The title bar's right button and each row's edit icon
 * open the edit screen with request code 10002, and onResume reloads the list when mIsFirstIn is
 * false, so edits show up on return.
 */
package doctor.patient.arrival.ui.commword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.newlist.BaseNewListActivity
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.os.DensityUtil
import com.brivonex.web_export.event.PhraseSelectEvent
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import doctor.patient.arrival.R
import doctor.patient.arrival.data.CommonWordsListData
import doctor.patient.arrival.net.ArrivalViewModel
import org.greenrobot.eventbus.EventBus

@Route(path = "/arrival/CommonWordsActivity")
class CommonWordsActivity : BaseNewListActivity<CommonWordsListData>() {

    private var mViewModel: ArrivalViewModel? = null

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[ArrivalViewModel::class.java]
    }

    override fun initRecyclerView() {
        mRecyclerView?.setBackgroundColor(getColors(R.color.C_F5F7FD))
        mRecyclerView?.setSwipeMenuCreator(mSwipeMenuCreator)
        mRecyclerView?.setOnItemMenuClickListener(mDeleteListener)
        mAdapter = (
            CommonWordsAdapter(
                R.layout.arrival_item_common_words,
                mutableListOf()
            )
        )
        mRecyclerView?.adapter = mAdapter
        baseRootDelegate.getTitleBar()?.run {
            //标题设置
            setTitle("常用语")
            rightView.text = "新增"
            setRightColor(getColors(R.color.C_423BB8))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    ARouter.getInstance().build("/arrival/EditCommonWordsActivity")
                        .navigation(this@CommonWordsActivity, 10002)
                }

            })
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CommonWordsListData
            val intent = Intent()
            // The phrase is delivered two ways, under bundle_common_words in the result Intent and
            // inside a PhraseSelectEvent, so both a startActivityForResult caller and an EventBus
            // subscriber receive it.
            intent.putExtra("bundle_common_words", item.content)
            setResult(Activity.RESULT_OK, intent)
            EventBus.getDefault().post(PhraseSelectEvent(item.content))
            finish()
        }
        // Only iv_edit is registered, so the child-click listener below fires just for that icon.
        mAdapter.addChildClickViewIds(R.id.iv_edit)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CommonWordsListData
            val bundle = Bundle()
            // Sending the current content and id in router_bundle makes the edit screen work on an
            // existing phrase, while the title bar's right button opens it with no bundle.
            bundle.putString("bundle_common_words", item.content)
            bundle.putString("bundle_common_words_id", item.id)
            ARouter.getInstance().build("/arrival/EditCommonWordsActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, 10002)
        }
    }

    /**
     * 创建和设置是滑动菜单
     */
    private val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val deleteItem: SwipeMenuItem = SwipeMenuItem(this)
            .setBackground(R.color.C_FF0000)
            .setText(getString(R.string.comm_delete))
            .setTextColor(getColors(R.color.C_FFFFFF))
            .setWidth(DensityUtil.dp2px(this, 80))
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        // Only a right-side menu holding a single delete item is built, and no left menu is added.
        rightMenu.addMenuItem(deleteItem)
    }

    /**
     * RecyclerView的Item的Menu点击监听
     */
    private val mDeleteListener: OnItemMenuClickListener =
        OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            // The menu is closed whatever the direction, but only a right-side click deletes.
            if (menuBridge.direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                val bean = mAdapter.getItem(adapterPosition) as CommonWordsListData
                deleteCommonWords(bean.id, adapterPosition)
            }
        }

    override fun getListData() {
        mViewModel?.let {
            it.getCommonReplyPage(mNextPageNum)?.observe(this, mListObserver)
        }
    }

    override fun onResume() {
        // Reloading here makes changes saved on the edit screen appear on return, while the first
        // resume is skipped.
        if (!mIsFirstIn) {
            getListData()
        }
        super.onResume()
    }

    /**
     * 删除沟通用语
     */
    private fun deleteCommonWords(id: String?, position: Int) {
        // The server is asked to delete first. Only on success is the row at the swiped position
        // removed locally, and if no rows remain the base empty view is shown instead of
        // reloading.
        mViewModel?.let {
            it.deleteCommonReply(id)?.observe(this, { result ->
                handleResponse(result, suc = {
                    showToast("删除成功")
                    mAdapter.remove(position)
                    if (mAdapter.data.size == 0) {
                        baseRootDelegate.showEmpty()
                    }
                })
            })
        }
    }
}
