/*
 * Three serializable constants with no fields, constructor arguments or behavior.
 */
package com.brivonex.home.data

import java.io.Serializable

enum class StatusEnum() : Serializable {
    NORMAL,EXPAND,PACK_UP
}
