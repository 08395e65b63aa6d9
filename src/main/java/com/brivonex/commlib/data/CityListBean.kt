/*
 * Middle level of the region tree: a city holding its county seats in list.
 */
package com.brivonex.commlib.data

data class CityListBean(
    var dictValue: String = "",

    var dictId: String = "",

    var dictDesc: String = "",

    var dictCode: String = "",

    var list: ArrayList<CountySeatListBean> = ArrayList()
)
