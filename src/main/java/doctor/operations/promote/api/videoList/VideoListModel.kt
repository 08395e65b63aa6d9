/*
 * Holds one entry of a paged resource list: its ids, cover images, title, share text, counters and
 * boolean flags such as like and recommendation state.
 */
package doctor.operations.promote.api.videoList

data class VideoListModel(
   val contentType: String,
   val deliveryNum: Int,
   val hasCommentedPatientReport: Boolean,
   val hasLike: Boolean,
   val hasShareWeiboTT: Boolean,
   val isRecomend: Boolean,
   val isWriteCase: Boolean,
   val mid: String,
   val paperCover: String,
   val paperCover2: String,
   val paperId: String,
   val paperTitle: String,
   val resourceTypeNum: Int,
   val shareContent: String
)
