/*
 * A protocol's name and address, Serializable so Java object streams can carry it.
 */
package com.brivonex.commlib.data

import java.io.Serializable

data class ProtocolItemData(
    var protocolAddress: String = "",
    var protocolName: String = ""
) : Serializable
