/*
 * Binds one DrugPageItemData to a row, filling the name, a "¥"-prefixed retail price, the image
 * and a description line. Whether that line names the supplier depends on the flag set through
 * setShowSupplier.
 */
package doctor.electronic.prescription.ui.drug

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.displayCornerImage
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DrugPageItemData

class DrugAdapter(layoutResId: Int, list: MutableList<DrugPageItemData>?) :
    BaseQuickAdapter<DrugPageItemData, BaseViewHolder>(layoutResId, list) {

    /**
     * Nullable but tested with == true, so both null and false give the manufacturer-only
     * description.
     */
    private var mShowSupplier: Boolean? = false

    override fun convert(holder: BaseViewHolder, item: DrugPageItemData) {
        holder.setText(R.id.tv_name, item.remakeName())
        holder.setText(R.id.tv_price, "¥${item.retailPrice}")
        holder.getView<ImageView>(R.id.iv_img).let {
            // The scale type is set before the image load starts on this recycled view.
            it.scaleType = ImageView.ScaleType.CENTER
            it.displayCornerImage(item.image, 5)
        }
        if (mShowSupplier == true) {
            // With the flag on, a row reads like "（supplierName）manufacturer"; otherwise only the
            // manufacturer is shown.
            holder.setText(R.id.tv_des, "（${item.supplierName}）${item.manufacturer}")
        } else {
            holder.setText(R.id.tv_des, item.manufacturer)
        }
    }

    fun setShowSupplier(showSupplier: Boolean) {
        mShowSupplier = showSupplier
    }

}
