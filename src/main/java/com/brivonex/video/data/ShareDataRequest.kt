/*
 * Mutable share-request holder whose every field defaults to null, so callers fill in only the
 * values they have.
 */
package com.brivonex.video.data

data class ShareDataRequest(var articleId: String? = null,
                            var fromType: String? = null,
                            var relation: Relation? = null,
                            var userId: String? = null,
                            var articleShareChannelType:String?=null
)
