/*
 * Holds a lazily created MutableLiveData of VerifyInfoEntity. It is built on first access and
 * visible only within this file.
 */
package doctor.electronic.prescription.net

import androidx.lifecycle.MutableLiveData
import doctor.electronic.prescription.data.VerifyInfoEntity

private val mVerifyInfoData by lazy { MutableLiveData<VerifyInfoEntity>() }
