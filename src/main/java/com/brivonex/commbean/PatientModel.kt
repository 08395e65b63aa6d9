/*
 * Holds one patient's record as a flat set of mutable, mostly nullable properties that can travel
 * as a single object through Java serialization.
 */
package com.brivonex.commbean

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so callers can build an empty instance and fill fields later.
 * Each list field starts as its own empty ArrayList, never null, and tagging starts as a non-null
 * empty string. Java serialization writes every non-transient field, so the nested model types
 * held here must also be Serializable, or writing an instance that has such a field set fails.
 */
open class PatientModel(
        var id: String? = null, var objID: String? = null, var userID: String? = null, var sex: String? = null, var phone: String? = null, var birth: String? = null,
        var age: String? = null, var provinceName: String? = null, var cityName: String? = null, var address: String? = null, var lastUpdate: String? = null,
        var provinceId: String? = null, var realName: String? = null, var nickName: String? = null, var weiboNickName: String? = null, var weixinNickName: String? = null,
        var height: String? = null,  var weight: String? = null, var bloodPressure: String? = null, var bloodType: String? = null, var drugAllergy: String? = null,
        var medicalHistory: String? = null   , var referral :Boolean = false ,  var askTime :String? = null , var mUserPhoto :PhotoModel? = null ,
        var headimage :String? = null ,  var label :String? = null , var mLabelModels :ArrayList<LabelModel> = ArrayList() , var tagging :String = "" , var mid :String? = "" , var drId :String? = null,
        var patientId :String? = null , var createTime :String? = null , var note :String? = null , var select :Boolean = true ,
        var canSelect :Boolean = false , var mFromModels :ArrayList<FromModel> = ArrayList() , var fromFormat :String? = null ,var mDescriptionModels :ArrayList<DescriptionModel> = ArrayList() ,
        var isFirstAdd :Boolean = false ,
        var lastConsultID :String? =null ,
        var lastConsultTime :String? =null ,
        var illnessTagList :ArrayList<DiseaseModel> = ArrayList() ,
        var icd11TagList :ArrayList<DiseaseModel> = ArrayList() ,
        var increaseType :String? =null ,
        var trueName : String? = null,
        var PhotoPicURL :String? = null,
        var typeSelect :IntArray? = null,
        var serverSelect :IntArray? = null

                    ) :Serializable {

}
