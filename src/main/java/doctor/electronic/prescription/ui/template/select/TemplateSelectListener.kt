package doctor.electronic.prescription.ui.template.select

import doctor.electronic.prescription.data.TemplateListData

/** A template row was tapped in the template picker. */
interface TemplateSelectListener {
    fun templateSelectItemClick(templateListData: TemplateListData, position: Int)
}
