/*
 * Leaf of the region tree, with no child list below it.
 */
package com.brivonex.commlib.data

data class CountySeatListBean(
    var dictValue: String = "",

    var dictId: String = "",

    var dictDesc: String = "",

    var dictCode: String = ""
)
