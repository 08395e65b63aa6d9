/*
 * Holds two nullable selection flags and a user id, all defaulting to null.
 */
package com.brivonex.community.data

data class CheckSubjectData(

        var hasSelectIdentity: Boolean? = null,

        var hasSelectSubject: Boolean? = null,

        val userId: String? = null

)
