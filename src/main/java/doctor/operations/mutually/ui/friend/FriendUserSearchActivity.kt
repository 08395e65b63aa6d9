/*
 * Runs a friend-user search screen that shows past search terms as wrapping chips. The terms are
 * kept in AppContextHolder as one comma-joined string under "key_mutually_search_history". A
 * keyboard search saves the term to that string first, then opens
 * "/mutually/FriendSearchSuccessActivity" with the term as "mutually_router_search_key". Tapping a
 * chip opens the same route. The clear button and onRestart both use historyAdapter, which is
 * lateinit and only assigned in setupViews.
 */
package doctor.operations.mutually.ui.friend

import android.view.inputmethod.EditorInfo

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import doctor.operations.mutually.BaseMutuallyActivity
import doctor.operations.mutually.R

import com.brivonex.app.context.AppContextHolder
import com.brivonex.toast.comm.ToastUtils

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.doctor.sdk.utils.StringUtils

import mutually.module.core.constant.MutuallyConsts
import mutually.module.core.ui.adapter.SearchHistoryAdapter

@Route(path = "/mutually/FriendUserSearchActivity")
class FriendUserSearchActivity : BaseMutuallyActivity() {
    private lateinit var historyAdapter: SearchHistoryAdapter
    /**
     * Holds the same list object that setupViews hands to the adapter, so clearing it also empties
     * what the adapter shows. onRestart swaps in a new list and passes it to the adapter through
     * setList.
     */
    private var searchHistory: MutableList<String> = ArrayList()
    private val et_user_search by lazy { findViewById<EditText>(R.id.et_user_search) }
    private val iv_clear_history by lazy { findViewById<ImageView>(R.id.iv_clear_history) }
    private val rv_history by lazy { findViewById<RecyclerView>(R.id.rv_history) }
    private val tv_cancel by lazy { findViewById<TextView>(R.id.tv_cancel) }

    private fun loadSearchHistory() : MutableList<String> {
        val historyString = AppContextHolder.getString("key_mutually_search_history", "")
        // 历史记录以逗号分隔，末尾的空项会被去掉
        val stringList = historyString!!.split(Regex(",")).dropLastWhile { it.isEmpty() }
        val searchHistory = ArrayList<String>(stringList)
        if (searchHistory.size == 1 && searchHistory[0] == "") {
            searchHistory.clear()
        }
        return searchHistory
    }

    /**
     * Moves inputText to the front, drops an earlier identical entry, keeps at most
     * SEARCH_HISTORY_NUM entries and writes each one back followed by a comma. For example, stored
     * "b,a," plus input "a" splits to [b, a], loses "a", becomes [a, b] and is saved as "a,b,".
     */
    private fun saveSearchHistory(inputText: String) {
        val historyString = AppContextHolder.getString("key_mutually_search_history", "")
        val stringList = historyString!!.split(Regex(",")).dropLastWhile { it.isEmpty() }
        val searchArrayHistory = ArrayList<String>(stringList)

        if (searchArrayHistory.size > 0) {
            run {
                for (i in 0 until searchArrayHistory.size) {
                    if (inputText == searchArrayHistory[i]) {
                        // 避免重复
                        searchArrayHistory.removeAt(i)
                        // Leaving the loop right after the removal matters: the index range was
                        // fixed at the old size, so going on would read past the shortened list.
                        return@run
                    }
                }
            }
            // 往前添加顺序
            searchArrayHistory.add(0, inputText)
            // 保留固定数量
            if (searchArrayHistory.size > MutuallyConsts.SearchHistoryConfig.SEARCH_HISTORY_NUM) {
                // Only one entry is removed, since each call adds exactly one.
                searchArrayHistory.removeAt(searchArrayHistory.size - 1)
            }

            val searchHistoryString = StringBuilder()
            for (j in 0 until searchArrayHistory.size) {
                searchHistoryString.append(searchArrayHistory[j] + ",")
            }
            AppContextHolder.putString("key_mutually_search_history", searchHistoryString.toString())
        } else {
            // With no stored history, the term is saved without a trailing comma;
            // loadSearchHistory reads "a" and "a," as the same single entry.
            AppContextHolder.putString("key_mutually_search_history", inputText)
        }
    }

    override fun setupViews() {
        val mFlexboxLayoutManager = FlexboxLayoutManager(this)
        rv_history.layoutManager = mFlexboxLayoutManager
        // Wrapping lets the history chips flow onto new lines instead of one long row.
        mFlexboxLayoutManager.flexWrap = FlexWrap.WRAP
        searchHistory = loadSearchHistory()
        historyAdapter = SearchHistoryAdapter(R.layout.mutually_adapter_search_history, searchHistory)
        rv_history.adapter = historyAdapter
        et_user_search.setOnEditorActionListener { _, actionId, _ ->
            // 搜索功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputText = et_user_search.text.toString().trim()
                if (StringUtils.isEmpty(inputText)) {
                    ToastUtils.show(getResources().getString(R.string.mutually_search_input_empty))
                } else {
                    // Only the stored string is updated here, not the in-memory searchHistory; the
                    // chips catch up when onRestart reloads them.
                    saveSearchHistory(inputText)
                    ARouter.getInstance().build("/mutually/FriendSearchSuccessActivity")
                        .withString("mutually_router_search_key", inputText)
                        .navigation()
                }
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs.
            false
        }
        // A chip tap searches directly and does not reorder the stored history.
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val searchKey = adapter.getItem(position) as String
            ARouter.getInstance().build("/mutually/FriendSearchSuccessActivity")
                .withString("mutually_router_search_key", searchKey)
                .navigation()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.mutually_activity_friend_user_search
    }

    override fun initView() {
        tv_cancel.setOnClickListener {
            finish()
        }
        iv_clear_history.setOnClickListener {
            // With the key gone, the next load reads the "" default and yields an empty list.
            AppContextHolder.remove("key_mutually_search_history")
            searchHistory.clear()
            historyAdapter.notifyDataSetChanged()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloading here shows terms saved just before navigating away, and clearing the field
        // leaves the screen ready for a new search.
        if (null != searchHistory && null != historyAdapter && et_user_search != null) {
            this.searchHistory.clear()
            this.searchHistory = loadSearchHistory()
            this.historyAdapter.setList(this.searchHistory)
            et_user_search.setText("")
        }
    }
}
