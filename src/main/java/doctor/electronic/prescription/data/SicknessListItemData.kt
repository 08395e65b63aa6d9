package doctor.electronic.prescription.data

import java.io.Serializable

/**
 * 开立处方创建：疾病挑选记录数据
 *
 * @property name           疾病名称
 * @property code           疾病编码
 * @property justShow       是否仅展示
 * @property hasSelect      是否被选
 * @property isAdd          是否是新添加数据
 */
data class SicknessListItemData(
    var name: String = "",
    var code: String = "",
    var justShow: Boolean = false,
    var hasSelect: Boolean = false,
    var isAdd: Boolean = false
) : Serializable
