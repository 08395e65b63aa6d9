/*
 * Lets the user mask (打码) or unmask stretches of case text, then hands the result back to the
 * caller. initData reads the text and any earlier mosaic positions from the router bundle and
 * keeps two forms of the text: mContent, the plain text shown on screen, and mFormatSb, a copy in
 * which masked ranges are wrapped in "[" and "]". Picking a selection and tapping the popup menu
 * masks that range and attaches a Clickable span. Tapping a Clickable span unmasks its range. Both
 * actions go through formatTag, which appends to mMosaicList and edits the brackets in mFormatSb.
 * Submit returns mFormatSb and mMosaicList under the same keys used for input, with RESULT_OK.
 */
package com.brivonex.caseanalyse.ui.analysis

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.case_export.utils.MosaicUtils
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.databinding.CaseAddMosaicActivityBinding
import com.brivonex.commbean.MosaicPosition
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.extand.gone
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.html.HtmlUtil
import kotlin.jvm.JvmField

/**
 * ARouter opens this screen by this path, and CaseMosaicActivity$$ARouter$$Autowired fills extras
 * from "router_bundle".
 */
@Route(path = "/case/AddMosaicActivity")
class CaseMosaicActivity : BaseBindingTitleActivity<CaseAddMosaicActivityBinding>() {

    /**
     * 数据
     */
     @Autowired(name = "router_bundle")
     @JvmField
     var extras:Bundle? = null

    /**
     * Log of toggles: formatTag appends one entry per mask or unmask and never removes any. Y
     * marks a masked entry. getSpannableInfo replays the entries in order.
     */
    var mMosaicList:ArrayList<MosaicPosition>? = null
    /**
     * Plain text after HTML and case tags are stripped. The start and end offsets in
     * MosaicPosition index into this string.
     */
    var mContent:String? = ""
    /**
     * Holds only the most recently created Clickable.
     */
    var mClickable:Clickable? = null
    /**
     * Assigned by getSpannableInfo or by the menu click before any Clickable exists, so
     * Clickable.onClick always finds it set.
     */
    lateinit var mSpannable:SpannableString
    /**
     * Bracket-marked copy of the text; it is the value returned as MOSICAL_TEXT.
     */
    var mFormatSb = StringBuffer()


    @SuppressLint("InflateParams")
    override fun initData() {
        val v: View? = baseRootDelegate.titleBar
        v?.let {
            it.gone()
        }
        // 获取 文字内容 以及 已打码的坐标
        extras?.apply {
            mContent = getString("MOSICAL_TEXT")
            val serializable = getSerializable("MOSICAL_POSITION_LIST")
            mMosaicList = if (serializable == null) ArrayList() else serializable as ArrayList<MosaicPosition>?
        }
        // Null or empty content gives an empty buffer, so formatTag then works on empty strings.
        mFormatSb = if((mContent == null)  || (mContent?.length == 0)) StringBuffer("") else StringBuffer(HtmlUtil.get().delHtmlTag(MosaicUtils.replaceCaseTags(mContent!!).toString()))
        mContent = HtmlUtil.get().delHtmlTag(mContent)
        mContent = MosaicUtils.cleanCaseTags(mContent)
        val view: View = this.layoutInflater.inflate(R.layout.case_tpl_select_menu, null)
        val menuTv = view.findViewById<TextView>(R.id.select_menu)
        mBinding.mSelectText.popupMenuView = view
        mBinding.mSelectText.setDefaultSelectionColor(0xFFFFE1E4.toInt())
        // Both branches show mContent, but only a non-empty list is replayed to restore earlier
        // masks.
        if (mMosaicList == null || mMosaicList!!.isEmpty()) {
        mBinding.mSelectText.text = mContent
        } else {
            mBinding.mSelectText.text = mContent
            getSpannableInfo(mBinding.mSelectText, mMosaicList!!)
        }
        // Without LinkMovementMethod, ClickableSpan instances never receive taps.
        mBinding.mSelectText.movementMethod = LinkMovementMethod.getInstance()
        // 敏感词处理
        menuTv.setOnClickListener { // 当前选中对象
            val ce = mBinding.mSelectText.getCursorSelection()
            val selectText = ce.selectedText.toString()
            mSpannable = SpannableString(mBinding.mSelectText.getText())
            var start = ce.start
            var end = ce.end
            // A selection dragged backwards reports start after end, for example 8 and 3. The two
            // are swapped to give the range 3..8 that setSpan and formatTag expect.
            if (start > end) {
                val temp: Int
                temp = start
                start = end
                end = temp
            }
            /**
             * 设置背景色
             */
            val mBackgroundColorSpan: BackgroundColorSpan =
                BackgroundColorSpan(getColors(R.color.C_F3F3F3))
            // Background and foreground both use C_F3F3F3, so the masked characters are drawn in
            // the same colour as their background and cannot be read.
            mSpannable.setSpan(mBackgroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mClickable = Clickable(start, end, selectText)
            mSpannable.setSpan(mClickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val span = ForegroundColorSpan(getColors(R.color.C_F3F3F3))
            // 设置前景颜色
            mSpannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // SpannableString copies the spans already on the text, so earlier masks survive this
            // update.
            mBinding.mSelectText.setText(mSpannable)
            mBinding.mSelectText.hideCursor()
            formatTag(true, start, end, selectText)
        }
        mBinding.masaicSubmit.setOnClickListener {
            val intent = Intent()
            intent.putExtra("MOSICAL_TEXT", "$mFormatSb")
            intent.putExtra("MOSICAL_POSITION_LIST",mMosaicList)
            setResult(RESULT_OK, intent)
            finish()
        }
        mBinding.mosaicCacel.setOnClickListener { finish() }
    }

    /**
     * 已打码的内容
     */
    fun getSpannableInfo(tempTe: TextView, mList: ArrayList<MosaicPosition>) {
        mSpannable = SpannableString(tempTe.getText())
        for (i in mList) {
            if (i.Y) { //已打码
                // Entries with a null selectText are skipped entirely.
                if (i.selectText != null) {
                    val mBackgroundColorSpan =
                        BackgroundColorSpan(getColors(R.color.C_F3F3F3))
                    mSpannable.setSpan(
                        mBackgroundColorSpan,
                        i.start,
                        i.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val span = ForegroundColorSpan(getColors(R.color.C_F3F3F3))
                    mSpannable.setSpan(span, i.start, i.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mClickable = Clickable(i.start, i.end, i.selectText)
                    mSpannable.setSpan(mClickable, i.start, i.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else { // 未打码
                if (i.selectText != null) {
                    val span = ForegroundColorSpan(getColors(R.color.C_999999))
                    // Only a Clickable with exactly these bounds is removed; a span covering a
                    // different range stays clickable.
                    mSpannable.getSpans(i.start, i.end, Clickable::class.java).filter { it.start == i.start && it.end == i.end }.forEach { mSpannable.removeSpan(it) }
                    mSpannable.setSpan(
                        span,
                        i.start,
                        i.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val mBackgroundColorSpan =
                        BackgroundColorSpan(getColors(R.color.C_FFFFFF))
                    mSpannable.setSpan(
                        mBackgroundColorSpan,
                        i.start,
                        i.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tempTe.text = mSpannable
        }
    }

    override fun initView() {
    }


    /**
     * The empty updateDrawState stops ClickableSpan applying its default link colour and
     * underline, so the mask colours stay as set.
     */
    inner class Clickable(
        val start: Int, val end: Int,
        val selectText: String
    ) :
        ClickableSpan(), View.OnClickListener {
        override fun updateDrawState(ds: TextPaint) {}
        /**
         * Removes itself so the same range cannot be unmasked twice, repaints the range as
         * readable grey on white, and records the unmask.
         */
        override fun onClick(v: View) { //取消打码
            if (selectText.isNotEmpty()) {
                ToastUtils.show("取消打码")
            }
            //            动态移除
            mSpannable.removeSpan(this)
            //            然后重新设置前景色和背景色
            val span = ForegroundColorSpan(getColors(R.color.C_999999))
            mSpannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val mBackgroundColorSpan: BackgroundColorSpan =
                BackgroundColorSpan(getColors(R.color.C_FFFFFF))
            mSpannable.setSpan(
                mBackgroundColorSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.mSelectText.text = mSpannable
            formatTag(false, start, end, selectText)
        }

    }

    /**
     * 记录坐标并更新格式化文本中的 [ ] 标记，tag_add 是否打码，star 开始，end 结束
     */
    fun formatTag(tag_add: Boolean, star: Int, end: Int, selectText: String?) {
        if (mMosaicList == null || mMosaicList!!.isEmpty()) {
            mMosaicList = ArrayList<MosaicPosition>()
        }
        // Every toggle adds an entry, so the same range can appear several times, once masked and
        // once unmasked.
        mMosaicList!!.add(MosaicPosition(star, end, selectText.orEmpty(), tag_add))
        // 未加标记的内容截取到 star
        val strNoncaseTage: String =
            StringBuffer(if(mContent == null || mContent!!.isEmpty()) "" else mContent).subSequence(0, star).toString()
        val strBuffer = StringBuffer(strNoncaseTage)
        // 当前内容substring和标识内容substring是否一致
        val currentNoncaseTage: String = mFormatSb.substring(0, markedPrefixEnd(star))
        if (strNoncaseTage == currentNoncaseTage) {
            if (tag_add) {
                // Example: "abcdef" with star 2 and end 4 becomes "ab[cdef". The "[" shifts every
                // later index by one, so the "]" goes at 5, giving "ab[cd]ef".
                mFormatSb.insert(star, "[")
                mFormatSb.insert(end + 1, "]")
            } else {
                // Example: "ab[cd]ef" with star 2 and end 4. Removing the "[" at 2 gives
                // "abcd]ef", which moves the "]" to index 4, where it is removed to give "abcdef".
                if (mFormatSb.substring(star, star + 1) == "[") {
                    mFormatSb.replace(star, star + 1, "")
                }
                if (mFormatSb.length > end) {
                    if (mFormatSb.substring(end, end + 1) == "]") {
                        mFormatSb.replace(end, end + 1, "")
                    }
                } else {
                    val keal = mFormatSb.length
                    if (mFormatSb.substring(star, star + 1) == "]") {
                        mFormatSb.replace(keal, keal, "")
                    }
                }
            }
        } else {
            // Copies each bracket from the marked prefix into the plain prefix at the same index.
            // For example, plain "abc" against "[ab]c" becomes "[ab]c".
            for (i in currentNoncaseTage.toCharArray().indices) {
                if (currentNoncaseTage.toCharArray()[i] == '[') {
                    strBuffer.insert(i, "[")
                } else if (currentNoncaseTage.toCharArray()[i] == ']') {
                    strBuffer.insert(i, "]")
                }
            }
            val start = strBuffer.length
            val strLen = strBuffer.length
            if (tag_add) {
                strBuffer.insert(start, "[")
                strBuffer.append(selectText)
                strBuffer.append("]")
                // Example: mFormatSb "[ab]c[de]f" cannot arise here, so take "[ab]cdef" masking
                // 3..5 with "de". strBuffer becomes "[ab]c[de]", and replacing the first 7
                // characters "[ab]cde" gives "[ab]c[de]f".
                mFormatSb.replace(0, strBuffer.length - 2, strBuffer.toString())
            } else {
                strBuffer.append(selectText)
                // The extra 2 covers the two brackets being dropped. Example: "[ab]c[de]f"
                // unmasking "de" builds "[ab]cde" (length 7), and replacing the first 9 characters
                // gives "[ab]cdef".
                mFormatSb.replace(0, strBuffer.length + 2, strBuffer.toString())
            }
        }
    }

    /**
     * Index in mFormatSb after plainLen unmarked characters, including any "]" that follows them.
     */
    private fun markedPrefixEnd(plainLen: Int): Int {
        var count = 0
        var i = 0
        // Keeps stepping past a "]" that directly follows the counted characters. For example,
        // "[ab]cd" with plainLen 2 returns 4, so the closing bracket counts as part of the prefix.
        while (i < mFormatSb.length && (count < plainLen || mFormatSb[i] == ']')) {
            if (mFormatSb[i] != '[' && mFormatSb[i] != ']') count++
            i++
        }
        return i
    }

    override fun initViewModel() {

    }

    override fun initListener() {

    }

    override fun supportNetLayout(): Boolean {
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        mBinding.mSelectText.hideCursor()
    }


}
