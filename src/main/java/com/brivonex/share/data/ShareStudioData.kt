/*
 * Holds a serializable doctor studio profile for sharing, with nullable scalar fields and lists
 * that default to empty. Two formatters turn the nullable comment and consult counts into display
 * text, abbreviating values of 10000 or more into units of 万 with at most one decimal. A third
 * method measures the hospital and department line against a width budget to decide whether it
 * wraps. None of the methods change any field.
 */
package com.brivonex.share.data

import android.content.Context
import com.brivonex.utils.os.DensityUtil
import java.io.Serializable
import java.text.DecimalFormat

/** 被分享的医生工作室数据 */
data class ShareStudioData(
        /** 评价率 */
        var appraiseRate: String? = null,
        /** 擅长领域 */
        var areasOfExpertise: String? = null,
        /** 获得的荣誉 */
        var awards: ArrayList<Award> = ArrayList(),
        var commentCount: Int? = null,
        var consultCount: Int? = null,
        /** 科室ID */
        var departId: String? = null,
        /** 科室名称 */
        var departments: String? = null,
        var doctorCard: DoctorCard? = null,
        /** 医生头像url */
        var doctorHeadImg: String? = null,
        /** 医生id */
        var doctorId: String? = null,
        /** 教育经历 */
        var educationExperiences: ArrayList<EducationExperience> = ArrayList(),
        /** 荣誉 */
        var honor: String? = null,
        /** 医院等级标签 */
        var hospitalLevel: String? = null,
        /** 医院名称 */
        var hospitalName: String? = null,
        /** 自定义疾病标签ID */
        var illnessTagIds: String? = null,
        /** 擅长疾病标签 */
        var illnessTags: ArrayList<ShareDiseaseItemData> = ArrayList(),
        /** 欢迎语 */
        var introduce: String? = null,
        /** 三好榜荣誉 */
        var personalHonors: ArrayList<PersonalHonor> = ArrayList(),
        /** 职业等级名称 */
        var professionLevel: String? = null,
        /** 医生发表的作品 */
        var publishWorks: ArrayList<PublishWork> = ArrayList(),
        /** 真实姓名 */
        var realName: String? = null,
        /** 医生发表的科研成果 */
        var researchAchievements: ArrayList<ResearchAchievement> = ArrayList(),
        /** 周回复率 */
        var reversionRate: String? = null,
        /** 是否有上线的详情标签 */
        var hasOnline: Boolean = false,
        /** 慈善之星展示 */
        var showCharityStar: Boolean = false,
        /** 是否展示医院等级标签 */
        var showHospitalLevel: Boolean = false,
        /** 工作经历 */
        var workExperiences: ArrayList<WorkExperience> = ArrayList()
) : Serializable {

    /**
     * 判断医院与科室是否需要换行
     * @param context 用于测量文字宽度
     * @return 是否需要换行
     */
    fun hospitalAndDepartmentToLong(context: Context): Boolean {
        // Null names become empty strings, so the joined text always keeps the single separating
        // space.
        val str = (hospitalName ?: "") + " " + (departments ?: "")
        // The width budget is 40dp narrower when the hospital level tag is shown.
        val maxWidth = if (showHospitalLevel) DensityUtil.dp2px(context, 200) else DensityUtil.dp2px(context, 240)
        val tv = DensityUtil.getTextWith(context, str, 12f)
        // The comparison is strict, so text exactly as wide as the budget counts as fitting on one
        // line.
        return tv > maxWidth
    }

    fun getCommentCountStr(): String {
        if (commentCount != null) {
            val commentCount = this.commentCount
            val str: String = commentCount!!.toString()
            // Counts below 10000, including negative ones, are shown as plain digits.
            return if (this.commentCount!! < 10000) {
                str
            } else {
                val df = DecimalFormat("#.#")
                // Float division keeps the fraction: 12345 becomes 1.2345, which "#.#" formats as
                // "1.2", giving "1.2万".
                val d = this.commentCount!! / 10000f
                // The "#" pattern drops a zero fraction, so 10000 gives "1万" rather than "1.0万".
                df.format(d) + "万"
            }
        }
        // A null count gives an empty string, not "0".
        return ""
    }

    fun getConsultCountStr(): String {
        return if (consultCount != null) {
            if (consultCount!! < 10000) {
                consultCount.toString()
            } else {
                // Uses the same threshold and format as the comment count, so 20000 gives "2万".
                DecimalFormat("#.#").format(consultCount!! / 10000f) + "万"
            }
        } else ""
    }
}
