package com.brivonex.commlib.data

/**
 *
 *
 * 适用数据格式 {rows:[${TYPE_BEAN}]}
 */

data class BaseListData<M>(
    /** 总数量（0/总数） */
    var total: Long = 0,
    /** 总页数（0/总页数） */
    var totalPage: Long = 0,
    /** 每页多少个数量（全部/多少个） */
    var pageSize: Long = 0,
    /** 第几页 */
    var pageNum: Long = 0,

    var rows: ArrayList<M>?,
    var nextPageNum: Int = -1
) {
    /** 是否有下一页 */
    fun hasNext(): Boolean = nextPageNum !in -1..0
}
