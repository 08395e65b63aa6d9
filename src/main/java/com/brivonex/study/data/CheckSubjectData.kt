/*
 * Carries a user id and nullable flags for identity and subject selection.
 */
package com.brivonex.study.data

data class CheckSubjectData(
    var hasSelectIdentity: Boolean? = null,
    var hasSelectSubject: Boolean? = null,
    val userId: String? = null
)
