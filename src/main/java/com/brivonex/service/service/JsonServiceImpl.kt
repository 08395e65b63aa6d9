/*
 * Serialization service registered with ARouter under /service/JsonService, which the router looks
 * up to convert objects to and from JSON. Both working conversions delegate to JsonUtil.
 */
package com.brivonex.service.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.brivonex.utils.json.JsonUtil
import java.lang.reflect.Type

/**
 * 描述:转换服务实现
 */
@Route(path = "/service/JsonService")
class JsonServiceImpl : SerializationService {

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T? {
        // A null class throws here before JsonUtil is reached.
        return JsonUtil.parseJsonToObj(input, clazz!!)
    }

    override fun object2Json(instance: Any?): String? {
        return JsonUtil.parseObjToJson(instance)
    }

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        TODO("Not yet implemented")
    }

    override fun init(context: Context?) {

    }
}
