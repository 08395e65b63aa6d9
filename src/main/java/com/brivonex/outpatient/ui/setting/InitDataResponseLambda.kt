/*
 * Callback that copies a fetched appointment-settings response into the settings activity's fields
 * and views, then refreshes its lists. A null response or null data does nothing. The bond, age,
 * service and illness fields are filled first. Then the scheduling list is rebuilt as one header
 * row per weekday, followed by that day's slots, while slots with non-empty hospital names feed
 * hospitalSet. addColors and the adapter notifications come last, after those collections are
 * filled.
 */
package com.brivonex.outpatient.ui.setting

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.outpatient.data.AppointmentSchedulingData
import com.brivonex.outpatient.data.AppointmentSettingResponsesData
import com.brivonex.outpatient.data.HospitalFullData
import com.brivonex.outpatient.utils.ConversionUtil
import kotlin.jvm.internal.Lambda

internal class InitDataResponseLambda(
	private val response: Response<AppointmentSettingResponsesData>?,
	private val activity: OutpatientSettingActivity
) : Lambda<Unit>(0), Function0<Unit> {

	override operator fun invoke() {
		response?.data?.let {
			activity.mAppointmentSettingData = it
			it.bond?.let { bond ->
				activity.mBinding.tbBond.let {
					it.isChecked = bond
				}
				// A true bond hides the tip and shows the bond row; false does the reverse, and a
				// null bond leaves both views as they were.
				if (bond) {
					activity.mBinding.tvBondTip.gone()
					activity.mBinding.llBond.visible()
				} else {
					activity.mBinding.tvBondTip.visible()
					activity.mBinding.llBond.gone()
				}
				it.bondAmount?.let { amount ->
					activity.mBinding.etBond.setText(amount.toInt().toString())
				}
			}
			// A zero limit counts as unset, so the activity keeps its earlier mMaximumAge; the
			// minimum below works the same way.
			it.maximumAge?.toInt()?.let { maximumAge ->
				if (maximumAge != 0) {
					activity.mMaximumAge = maximumAge
				}
			}
			it.minimumAge?.toInt()?.let { minimumAge ->
				if (minimumAge != 0) {
					activity.mMinimumAge = minimumAge
				}
			}
			it.enabled?.let { enabled ->
				activity.mBinding.tbService.isChecked = enabled
			}
			// The raw nullable limits are passed here, not the filtered ones, so zero or null
			// still reach getAgeResult.
			activity.mBinding.tvAge.setText(
				ConversionUtil.get().getAgeResult(
					it.minimumAge,
					it.maximumAge
				)
			)
			activity.mBinding.etIllnessAsk.setText(it.diseaseRequirement)
			// Clearing first keeps a repeated call from appending duplicates; hospitalList and
			// hospitalItemList are emptied but not refilled here.
			activity.schedulingList.clear()
			activity.hospitalList.clear()
			activity.hospitalSet.clear()
			activity.hospitalItemList.clear()
			// For example, a weekday with morning and evening slots adds three rows: the header,
			// then the morning slot, then the evening slot.
			response?.data?.schedulingResponses?.forEach { schedulingData ->
				// Weekday header row, followed by that day's time slots
				val appointmentSchedulingData: AppointmentSchedulingData = AppointmentSchedulingData(
					null,
					null, null, null, null, null,
					null, null, null, schedulingData.weekday
				)
				activity.schedulingList.add(appointmentSchedulingData)
				schedulingData.scheduling?.let { scheduling ->
					scheduling.morning?.let {
						activity.schedulingList.add(it)
					}
					scheduling.afternoon?.let {
						activity.schedulingList.add(it)
					}
					scheduling.evening?.let {
						activity.schedulingList.add(it)
					}
					// Each slot with a non-empty hospital name adds an entry; its address may be
					// null and the third argument is 0.
					scheduling.morning?.let {
						it.visitHospitalName?.let { visitHospitalName ->
							if (visitHospitalName.isNotEmpty()) {
								activity.hospitalSet.add(
									HospitalFullData(
										visitHospitalName,
										it.hospitalAddress,
										0
									)
								)
							}
						}
					}
					scheduling.afternoon?.let {
						it.visitHospitalName?.let { visitHospitalName ->
							if (visitHospitalName.isNotEmpty()) {
								activity.hospitalSet.add(
									HospitalFullData(
										visitHospitalName,
										it.hospitalAddress,
										0
									)
								)
							}
						}
					}
					scheduling.evening?.let {
						it.visitHospitalName?.let { visitHospitalName ->
							if (visitHospitalName.isNotEmpty()) {
								activity.hospitalSet.add(
									HospitalFullData(
										visitHospitalName,
										it.hospitalAddress,
										0
									)
								)
							}
						}
					}
				}
			}
			activity.addColors()
			activity.hospitalListAdapter.notifyDataSetChanged()
			activity.schedulingAdapter.notifyDataSetChanged()
		}
	}
}
