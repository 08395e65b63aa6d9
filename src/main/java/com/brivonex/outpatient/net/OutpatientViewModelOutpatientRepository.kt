package com.brivonex.outpatient.net

/**
 * The lazy delegate is shared by every receiver, so all OutpatientViewModel instances use one
 * repository.
 */
val OutpatientViewModel.outpatientRepository: OutpatientRepository by lazy { OutpatientRepository() }
