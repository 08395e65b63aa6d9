/*
 * Wraps one nullable label name, which has no default and must be passed.
 */
package com.brivonex.commbean

import java.io.Serializable

data class LabelModel(
    var label_name: String?
    ) : Serializable
