package com.brivonex.video.data

/**
 * 唯一标识（服务端字段、客户端字段）
 */
data class Relation(var relationId: String? = null, var relationType: String? = null,var activityTaskId: String? = null)
