/*
 * Holds a doctor's studio profile as a serializable data class. List fields default to empty
 * lists, and the other fields are nullable or false. Its methods derive display values without
 * changing any field. One method checks whether the hospital and department text fits a one-line
 * width limit, which is smaller when the hospital level is shown. Two methods format the comment
 * and consult counts, with a 万 suffix from ten thousand up.
 */
package com.brivonex.studio.data

import android.content.Context
import com.brivonex.case_export.data.DiseaseItemData
import com.brivonex.utils.os.DensityUtil
import java.io.Serializable
import java.text.DecimalFormat

data class StudioData(
    var appraiseRate: String? = null,  //好评度
    var areasOfExpertise: String? = null, //特长标签字符串
    var awards: ArrayList<Award> = ArrayList(),//获奖
    var commentCount: Int? = null, //评论数（主页）
    var consultCount: Int? = null, //咨询数（主页）
    var departId: String? = null, //科室id
    var departments: String? = null, //科室名称
    var doctorCard: DoctorCard? = null, //医生名片
    var doctorHeadImg: String? = null, //头像
    var doctorId: String? = null, //医生id
    var educationExperiences: ArrayList<EducationExperience> = ArrayList(), //教育经历
    var honor: String? = null, //荣誉
    var hospitalLevel: String? = null, //医院等级(如三级甲等)
    var hospitalName: String? = null, //医院名称
    var illnessTagIds: String? = null,
    var illnessTags: ArrayList<DiseaseItemData> = ArrayList(),
    var introduce: String? = null, //介绍
    var personalHonors: ArrayList<PersonalHonor> = ArrayList(), //个人荣誉
    var professionLevel: String? = null, //职位(如主任医师)
    var publishWorks: ArrayList<PublishWork> = ArrayList(), //出版书籍/著作
    var realName: String? = null, //名字
    var researchAchievements: ArrayList<ResearchAchievement> = ArrayList(), //研究成果
    var reversionRate: String? = null, //复诊率
    var hasOnline: Boolean = false,//是否可画面诊断
    var showCharityStar: Boolean = false,//是否展示慈善之星
    var showHospitalLevel: Boolean = false,//是否展示医院等级
    var workExperiences: ArrayList<WorkExperience> = ArrayList(),  //工作经历
) : Serializable {

    /**医院与科室拼接后长度是否超出范围*/
    fun hospitalAndDepartmentToLong(context: Context): Boolean {
        // Null names become empty strings, so the joined text always keeps the separating space.
        val hospitalAndDepartment = (hospitalName ?: "") + " " + (departments ?: "")
        // The width limit is 200dp when the hospital level is shown and 240dp otherwise, converted
        // to pixels.
        val maxWidth = if (showHospitalLevel) DensityUtil.dp2px(context, 200) //最终一行总宽度
        else DensityUtil.dp2px(context, 240) //最终一行总宽度
        val dp2px = DensityUtil.getTextWith(
            context, hospitalAndDepartment, 12f
        )
        // Returns true only when the text width is strictly greater than the limit.
        return dp2px > maxWidth!!
    }

    fun getCommentCountStr(): String {
        // A null count gives an empty string, not "0".
        if (commentCount == null) return ""
        val count: Int = commentCount!!
        // For example, 9999 stays "9999". 12345 gives 1.2345, shown as "1.2万". 10000 gives "1万"
        // because #.# drops the trailing zero.
        return if (count < 10000) {
            count.toString()
        } else {
            "${DecimalFormat("#.#").format(count / 10000f)}万"
        }
    }

    fun getConsultCountStr(): String {
        // Uses the same rules as getCommentCountStr, applied to consultCount.
        if (consultCount == null) return ""
        val count: Int = consultCount!!
        return if (count < 10000) {
            count.toString()
        } else {
            "${DecimalFormat("#.#").format(count / 10000f)}万"
        }
    }
}
