package doctor.patient.arrival.data

/**
 * 底部弹窗数据
 *
 * */
data class BottomFunctionData(val name: String?, val url: Int, val type: String?, val isEnable:Boolean)
