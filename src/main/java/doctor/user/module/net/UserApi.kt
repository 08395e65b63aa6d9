package doctor.user.module.net

import com.brivonex.basenet.data.Response
import doctor.user.module.data.BusinessCardData
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Share settings come back as a list; callers pick entries by channelType, such as WEI_BO.
 */
interface UserApi {


    /**
     * 获取分享配置数据
     */
    @GET("d/app/v1/common/share/shareSetting")
    suspend fun getShareData(@QueryMap params: HashMap<String, Any>): Response<ArrayList<BusinessCardData>>?
}
