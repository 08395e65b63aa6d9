/*
 * One page of resources: its paging info, the page's entries and a total count.
 */
package doctor.operations.promote.api.videoList

data class VideoListResult(
   val pageable: Pageable,
   val popResourecList: List<VideoListModel>,
   val total: Int
)
