package com.brivonex.upgrade.data

/**
 * The upgrade server's envelope: code 200 carries data, any other code an error message
 * (AppUpgradeRxObserver reads it).
 */
data class AppUpgradeResponse<T>(
    var code: Int = 0,
    var message: String? = null,
    var data: T? = null
)
