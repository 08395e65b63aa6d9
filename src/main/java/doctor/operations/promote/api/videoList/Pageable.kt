/*
 * Page number and page size that come with a paged list result.
 */
package doctor.operations.promote.api.videoList

data class Pageable(
   val page: Int,
   val size: Int
)
