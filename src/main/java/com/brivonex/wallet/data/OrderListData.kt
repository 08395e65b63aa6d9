/*
 * Serializable wrapper around a nullable list of Order values.
 */
package com.brivonex.wallet.data

import java.io.Serializable

data class OrderListData(val orders: List<Order>?) : Serializable
