/*
 * Pairs a nullable id with a nullable sort number, both required.
 */
package com.brivonex.studio.data

data class MoveModelData(
        var id: String?,
        var sortNo: Int?
)
