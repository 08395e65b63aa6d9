package doctor.operations.promote.widgets

import android.content.Context
import android.view.LayoutInflater
import android.widget.ArrayAdapter

import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog

import doctor.operations.promote.databinding.PromoteDialogCommunityBottomFunctionBinding
import doctor.operations.promote.model.CommunityType

/**
 * Bottom sheet listing the ways to contribute to a community activity (write an article, upload a
 * video, pick a published article or video, live). A tap hands the chosen entry's type code (an
 * Int) to the callback's onConfirm and closes the sheet; "取消" (cleanTv) closes it without a choice.
 */
class CommunityBottomFunctionDialog(context: Context, private val types: List<CommunityType>) : CommonDialog(context) {

    private lateinit var binding: PromoteDialogCommunityBottomFunctionBinding

    override fun init(context: Context) {
        super.init(context)
        binding = PromoteDialogCommunityBottomFunctionBinding.inflate(LayoutInflater.from(context))
        mView = binding.root
    }

    override fun show() {
        binding.mTvTitle.text = "选择投稿方式"
        binding.cleanTv.text = "取消"
        binding.mLv.adapter = ArrayAdapter(mContext, android.R.layout.simple_list_item_1, types.map { it.name })
        binding.mLv.setOnItemClickListener { _, _, position, _ ->
            callback?.onConfirm(position, types[position].type)
            dismiss()
        }
        binding.cleanTv.setOnClickListener {
            callback?.onCancel(0)
            dismiss()
        }
        if (!isShowing) showDialog(DIALOG_BOTTOM, mView)
    }

    override fun dismiss() {
        dismissDialog(DIALOG_BOTTOM, mView)
    }
}
