/*
 * Holds verification details with a few derived views: the expertise and introduction texts with
 * line feeds removed, a pass check on the profession picture audit status, and a mapping from
 * qualification codes 7 to 12 to degree labels.
 */
package doctor.electronic.prescription.data

//认证信息
data class VerifyInfoData(
    var areasOfExpertise: String? = "",       //擅长
    var idCard: String? = "",
    var introduce: String? = "",
    var professionPic: String? = "",
    var professionPicAuditStatus: String? = "",   //professionPic认证  Y 同意
    var qualification: Int? = 0,  //学历qualification
    var qualificationsImage: String? = "",  //职业图片
    var realName: String? = "",    //认证名字
    var titles: String? = ""      //titles 职称
) {
    /**
     * Drops every "\n" but not "\r", so "a\nb" becomes "ab"; it stays null when areasOfExpertise
     * is null.
     */
    val areasOfExpertiseTrim: String?                 //处理换行符

    get() {
        return areasOfExpertise?.replace("\n","")
    }

    val introduceTrim: String?

    get() {
        return introduce?.replace("\n","")
    }


    fun hasPassProfession() : Boolean {
        // The comparison is case-sensitive, so "y" or null returns false.
        if (professionPicAuditStatus == "Y"){
            return true
        }
        return false
    }

    /**
     * Codes outside 7 to 12 yield an empty string; for example, 8 gives 本科.
     */
    fun quaTypeToString(type : Int) :String  {
        return when(type) {
            7-> {
                "专科"
            }
            8-> {
                "本科"
            }
            9-> {
                "硕士研究生"
            }
            10 -> {
                "博士研究生"
            }
            11 -> {
                "硕导"
            }
            12 -> {
                "博导"
            }
            else-> {
                ""
            }
        }
    }
}
