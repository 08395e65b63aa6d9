/*
 * Supplies a fixed palette of 22 colour resource ids through a singleton instance built by the
 * companion's creator.
 */
package com.brivonex.outpatient.utils

import com.brivonex.outpatient.R
import com.brivonex.utils.singleton.BaseSingleton

/**
 * 颜色集合
 */
class ColorsUtils {

    companion object : BaseSingleton<ColorsUtils>() {
        override fun creator() = ColorsUtils()
    }

    /**
     * The getter builds a new array on every read. Its entries are resource ids, which must be
     * resolved with ContextCompat.getColor rather than used as ARGB values.
     */
    val colors: Array<Int>
        get() = arrayOf(
            R.color.C_2D2D2D, R.color.C_ECBC22, R.color.C_EC2222, R.color.C_EC7622,
            R.color.C_22D6EC, R.color.C_225AEC, R.color.C_7C22EC, R.color.C_EC22B9,
            R.color.C_F0D98F, R.color.C_F08C8F, R.color.C_F0B68F, R.color.C_8BE6F4,
            R.color.C_8BA8F4, R.color.C_B88CF4, R.color.C_F08CDB, R.color.C_F2E8C6,
            R.color.C_F2C1C6, R.color.C_F2D6C6, R.color.C_C0EEF8, R.color.C_C0CFF8
            , R.color.C_D6C1F8, R.color.C_F2C1EC
        )
}
