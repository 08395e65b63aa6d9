/*
 * Wraps one nullable DoctorAdviceData in the DR_ADVICE property and implements Serializable.
 */
package com.garlelin.consult.data

import java.io.Serializable

data class BusinessData(
    val DR_ADVICE: DoctorAdviceData?
) : Serializable
