/*
 * Turns the case-binding check into navigation from the analysis button. Nothing happens when the
 * response has no data. A bound article with numberDifference set first asks the user to confirm a
 * reset. Every other case opens the case details straight away through the fragment.
 */
package com.garlelin.consult.ui.consult.detail.consultstatus

import com.garlelin.consult.data.DiseaseData
import com.brivonex.basenet.data.Response
import com.brivonex.dialog.comm.CommDialog

class UpdateFinishDiseaseAction(
    private val response: Response<DiseaseData>,
    private val fragment: StatusFragment
) : () -> Unit {
    override fun invoke() {
        if (response.data != null) {
            if (response.data?.bindArticle == true) {//已发表
                // Only this branch asks first; choosing the negative button closes the dialog
                // without navigating.
                if (response.data?.numberDifference == true) {//有编辑弹提示
                    //确定是否更新你的病例回顾
                    CommDialog.Builder(fragment.context)
                        .setTitle("确定更新你的病例回顾吗？")
                        .setContent("您已编辑过此咨询案例，如确定更新，您的病例回顾历史数据将会被重置")
                        .setNegativeButton("取消") {
                            it.dismiss()
                        }
                        .setPositiveButton("确定") {
                            it.dismiss()
                            fragment.goToCaseDetails(response.data?.articleId)
                        }
                        .show()
                } else {
                    fragment.goToCaseDetails(response.data?.articleId)
                }
            } else {//未发表，新建病例
                // articleId is passed through unchanged here, even if it is null.
                fragment.goToCaseDetails(response.data?.articleId)
            }
        }
    }
}
