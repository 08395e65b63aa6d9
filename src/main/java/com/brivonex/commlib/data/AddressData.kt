/*
 * Top of a three-level region tree whose entries can appear as rows in a picker view.
 */
package com.brivonex.commlib.data

import com.contrarywind.interfaces.IPickerViewData

data class AddressData(
    var dictValue: String = "",

    var dictId: String = "",

    var dictDesc: String = "",

    var dictCode: String = "",

    var list: ArrayList<CityListBean> = ArrayList()
) : IPickerViewData {
    /**
     * Each picker row is labelled with dictDesc.
     */
    override fun getPickerViewText(): String {
        return dictDesc
    }
}
