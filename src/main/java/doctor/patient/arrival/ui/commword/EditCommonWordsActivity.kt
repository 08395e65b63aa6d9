/*
 * Lets the user add a new reusable phrase or edit an existing one, then hands the saved record
 * back to the screen that opened it. initView reads the text and optional id from mExtras, so
 * mExtras must already be filled by the companion injector. An empty or missing id selects add
 * mode, which sets the title and makes save send a create request. Otherwise save sends an update
 * for that id. A successful response with data is returned through setResult, and the screen then
 * closes.
 */
package doctor.patient.arrival.ui.commword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.utils.keyboard.KeyboardUtil
import doctor.patient.arrival.R
import doctor.patient.arrival.data.CommonWordsListData
import doctor.patient.arrival.databinding.ArrivalActivityEditCommonWordsBinding
import doctor.patient.arrival.net.ArrivalViewModel
import kotlin.jvm.JvmField

@Route(path = "/arrival/EditCommonWordsActivity")
class EditCommonWordsActivity :
    BaseBindingTitleActivity<ArrivalActivityEditCommonWordsBinding>() {

    /**
     * Stays null when the caller passed no "router_bundle" extra, and the screen then opens empty
     * in add mode.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var mExtras: Bundle? = null

    var mViewModel: ArrivalViewModel? = null
    var mCommonWords: String? = ""
    /**
     * Null or empty means add mode and a non-empty value means update mode, both for the title and
     * for which request save sends.
     */
    var mCommonWordsId: String? = ""


    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ArrivalViewModel::class.java)
    }

    override fun initView() {
        mCommonWords = mExtras?.getString("bundle_common_words")
        mCommonWordsId = mExtras?.getString("bundle_common_words_id")

        // With no text in the bundle nothing is prefilled and the counter keeps its layout value,
        // while the text "hello" puts the cursor at 5 and shows "5/300".
        mCommonWords?.let {
            mBinding.etEdit.setText(it)
            mBinding.etEdit.setSelection(it.length)
            mBinding.tvNum.text = "${it.length}/300"
        }

        // Focus, the soft keyboard and the cursor position are applied 500 ms after initView, and
        // the selection is set again then so the cursor ends after any prefilled text.
        mBinding.etEdit.postDelayed({
            mBinding.etEdit.isFocusable = true
            mBinding.etEdit.isFocusableInTouchMode = true
            mBinding.etEdit.requestFocus()
            KeyboardUtil.showSoftInput(mBinding.etEdit, this)
            mCommonWords?.let { wordLength ->
                mBinding.etEdit.setSelection(wordLength.length)
            }
        }, 500L)

        baseRootDelegate.titleBar?.let { titleBar ->
            if (mCommonWordsId.isNullOrEmpty()) {
                titleBar.setTitle("添加常用语")
            } else {
                titleBar.setTitle("编辑常用语")
            }
            titleBar.setRightTitle("保存")
            titleBar.setRightColor(getColors(R.color.C_423BB8))
            titleBar.getRightView().setOnClickListener {
                val msg = getTrimText(mBinding.etEdit)
                // An empty trimmed entry shows a toast and sends no request.
                if (msg.isEmpty()) {
                    showToast("常用语不能为空")
                    return@setOnClickListener
                }
                if (mCommonWordsId.isNullOrEmpty()) {
                    // The response is observed with this activity as lifecycle owner, and only a
                    // success carrying non-null data returns to the caller, so the screen
                    // otherwise stays open.
                    mViewModel?.createCommonReply(msg)?.observe(this) {
                        handleResponse(it, suc = {
                            it.data?.let { data ->
                                toCommonWordsListActivity(data)
                            }
                        })
                    }
                }else{
                    // Same flow as create, but it also passes the existing id so that record is
                    // changed.
                    mViewModel?.updateCommonReply(msg, mCommonWordsId)?.observe(this) {
                        handleResponse(it, suc = {
                            it.data?.let { data ->
                                toCommonWordsListActivity(data)
                            }
                        })
                    }
                }
            }

        }

    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.etEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Recomputed on each edit from the full text length, so 12 characters show
                // "12/300", and the 300 here only appears in the display.
                mBinding.tvNum.text = "${s.toString().length}/300"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }


    /**
     * Puts content and id under the same keys this screen reads from its input bundle, marks the
     * result RESULT_OK and closes the screen.
     */
    fun toCommonWordsListActivity(it: CommonWordsListData) {
        val intent = Intent()
        intent.putExtra("bundle_common_words", it.content)
        intent.putExtra("bundle_common_words_id", it.id)
        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
