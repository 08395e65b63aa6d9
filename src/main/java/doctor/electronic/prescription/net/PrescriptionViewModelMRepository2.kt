/*
 * Creates one PrescriptionRepository lazily on first access. The private top-level property is
 * visible only within this file.
 */
package doctor.electronic.prescription.net

private val mRepository by lazy { PrescriptionRepository() }
