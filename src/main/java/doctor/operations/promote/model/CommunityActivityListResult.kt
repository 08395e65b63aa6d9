/*
 * One page of community activity rows, built on CommonResult; only nextPageNum is non-null, and
 * the other fields may be null.
 */
package doctor.operations.promote.model

import com.brivonex.doctor.commonlibrary.entity.Pageable
import com.brivonex.doctor.sdk.net.okhttp.CommonResult

data class CommunityActivityListResult(
    val pageable: Pageable?,
    val rows: ArrayList<CommunityActivityModel>?,
    val total: String?,
    val nextPageNum: Int
) : CommonResult()
