package com.brivonex.login_export.data

/**
 * Every property has a default, so it can be built with no arguments. Nullable strings start as
 * empty text, but null may still be assigned, so readers must handle both. Since all fields are
 * vars, changing one changes equals and hashCode.
 */
data class UserInfo(
    var userId: String? = "",
    var realName: String? = "",
    var weiboNickName: String? = "",
    var phoneNum: String? = "",
    var headImgUrl: String? = "",
    var gender: String? = "",
    var auditStatus: String? = "", //审核状态
    var areasOfExpertise: String? = "",  //擅长
    var isChineseNationality: Boolean = true,  //是否中国国籍
    var departId: String? = "", //科室Id
    var departments: String? = "", //坐诊科室
    var jobTitle: String? = "",  //职称
    var workUnit: String? = "", //医院
    var areaType: String? = "",  //地区类型  国内 和 国外
    var profession: String? = "",  //执业证书等级
    var saasUrl: String? = "",  //用户地址
    var shareUrl: String? = "",
    var clinicName: String? = "",  //诊所名称
    var prescriptionRightStatus: String = "",  //处方权
    var prescriptionRightSwitch: Boolean = false,  //抗菌药物处方权
    var prescriptionAbility: Boolean = false,  //开方权
    var auditOpinion: String? = "",  //审核意见
    var caOpenId: String? = "",  //家庭医生id
    var caClientId: String? = "",  //客户端id
    var followPlanSwitch: Boolean = false,  //随访计划：默认 false
    var joinDoctorDayState: Int = 0,  //加入医生福利日的状态 0：未填写申请函，1：审核通过，2：待审核，3：审核不通过（审核失败）
    var preWeiwenImg: String? = "",  //医生工作照片
    var consultUpdate: Boolean? = false,  //用户可输入的咨询标题是否可改
    var annualAuditRecordStatus: String? = ""  //签名证书状态  0：待审核，1：审核通过，2：审核不通过，3：未签名证书 4审核中
)
