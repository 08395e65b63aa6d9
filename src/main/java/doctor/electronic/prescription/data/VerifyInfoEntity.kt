/*
 * Holds the fields of a doctor's verification form, and turns stored major and education codes
 * into display names using the dictionary lists that travel with it. The name-list getters feed a
 * picker with every dictionary name in order. The string getters look up the currently stored code
 * in the matching list.
 */
package doctor.electronic.prescription.data

data class VerifyInfoEntity(
    var accountType: String = "",
    var submitType: String = "",
    var education: String? = null,
    var educationDictList: ArrayList<DictionaryItemData>? = null,
    var graduationSchool: String? = null,
    var hospitalCertificateDate: String? = null,
    var hospitalIdPhoto: String? = null,
    var caCertificateScreenshot: String? = null,
    var hospitalCertificateImages: ArrayList<String>? = null,
    var hospitalCertificateIssuer: String? = null,
    var hospitalCertificateNo: String? = null,
    var hospitalCertificateOrganization: String? = null,
    var hospitalCertificateType: String? = null,
    var workingYears: String? = null,
    var major: String? = null,
    var majorDictList: ArrayList<DictionaryItemData>? = null,
    var email: String? = null,
    var reason: String? = null,
    var status: String? = null,
    var internetHospital: String? = null,
    var internetHospitalNameEnum: String? = null
) {
    //专业
    fun getMajorNameList(): ArrayList<String> {
        // Builds a new list on each call, one name per dictionary entry in list order, duplicates
        // included. It is empty when majorDictList is null or empty.
        val list = ArrayList<String>()
        majorDictList?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    list.add("${item.dictName}")
                }
            }
        }
        return list
    }

    //专业值
    fun getMajorStr(): String {
        if (!(this.major.isNullOrEmpty())) {
            majorDictList?.let {
                if (it.isNotEmpty()) {
                    it.forEach { item ->
                        if (major == item.code) {
                            // Returns from the whole function at the first entry whose code equals
                            // major, so with duplicate codes the earliest wins. For example, major
                            // "2" against codes ["1","2"] gives the second entry's name.
                            return "${item.dictName}"
                        }
                    }
                }
            }
        }
        // Also reached when no entry matches, so callers cannot tell an unknown code from an unset
        // one.
        return ""
    }

    //学历数组
    fun getEducationNameList(): ArrayList<String> {
        // Works the same way as getMajorNameList, reading educationDictList instead.
        val list = ArrayList<String>()
        educationDictList?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    list.add("${item.dictName}")
                }
            }
        }
        return list
    }

    //学历值
    fun getEducationStr(): String {
        if (!(education.isNullOrEmpty())) {
            educationDictList?.let {
                if (it.isNotEmpty()) {
                    it.forEach { item ->
                        if (education == item.code) {
                            // The first matching education code wins, just as in getMajorStr.
                            return "${item.dictName}"
                        }
                    }
                }
            }
        }
        return ""
    }
}
