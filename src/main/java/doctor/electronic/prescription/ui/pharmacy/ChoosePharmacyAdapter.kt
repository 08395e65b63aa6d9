/*
 * Binds each pharmacy row to the store's name and shows its logo as a circular image through
 * displayCircleImage. It is built on the com.old.adapter base classes, not the adapter library
 * used by the list screens.
 */
package doctor.electronic.prescription.ui.pharmacy

import android.widget.ImageView

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.image.loader.displayCircleImage

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DrugStoreData

class ChoosePharmacyAdapter(layoutRes: Int, data: MutableList<DrugStoreData>) :
    BaseQuickAdapter<DrugStoreData, BaseViewHolder>(layoutRes, data) {

    override fun convert(holder: BaseViewHolder, item: DrugStoreData) {
        holder.setText(R.id.tv_name, item.drugStoreName)
        val imageView = holder.getView<ImageView>(R.id.iv_avatar)
        imageView.displayCircleImage(item.logo)
    }
}
