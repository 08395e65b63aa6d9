/*
 * Holds one wallet transaction record and turns its raw fields into display text: a combined
 * title, a signed amount, a tax label, date strings and a status label. Most getters return an
 * empty string when their source field is null.
 */
package com.brivonex.wallet.data

import com.brivonex.utils.date.TimeUtil
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class WalletRecordItemData(

	//交易记录分组日期
	var year: String?,
	var isHeader: Boolean? = false,
	val businessId: String?,
	val businessType: String?,
	//记录Id
	val id: Long?,
	val frozenId: String?,
	//本次收入金额
	val incomeAmount: BigDecimal?,
	//收入类型
	val incomeType: String?,
	var remark: String?,
	//本次扣税金额
	val taxAmount: BigDecimal?,
	//变更原因
	var title: String?,
	//交易日期
	val tradeDate: String?,
	//交易状态 TRADE_SUCCESS:交易成功 AUDITING:审核中 AUDIT_FAIL:审核失败
	val tradeStatus: String?,
	//交易时间
	val tradeTime: Long?,
	var showTimeItem: Boolean = false

) : Serializable{
	fun getTitleStr(): String{
		// Null or empty title and remark are replaced with empty strings in place, so the
		// concatenation never prints "null"; this changes the stored fields.
		if(title.isNullOrEmpty()){
			title = ""
		}
		if(remark.isNullOrEmpty()){
			remark = ""
		}
		return title+remark
	}
	fun getTaxStr():String{
		taxAmount ?: return ""
		// Only outgoing types show the real tax, with trailing zeros stripped, so 2.50 shows as
		// 2.5.
		return if(incomeType=="coin_pay"||incomeType=="coin_frozen"){
			if(taxAmount.toFloat()>0)"扣税${taxAmount.stripTrailingZeros().toPlainString()}元" else "扣税0元"
		}else{
			"扣税0元"
		}
	}
	fun getMoneyStr(): String{
		incomeType ?: return ""
        // Outgoing types get a minus sign and incoming types a plus sign, so coin_income 10.00
        // renders as "+10".
        when(incomeType){
			"coin_pay","coin_frozen"->{
				incomeAmount ?: return ""
				return "-${incomeAmount.stripTrailingZeros().toPlainString()}"
			}
			"coin_income", "coin_unfrozen" ->{
				incomeAmount ?: return ""
				return "+${incomeAmount.stripTrailingZeros().toPlainString()}"
			}
			else -> {
				return ""
			}
		}
	}
	fun getTimeY(): String{
		tradeTime ?: return ""
		// Date(Long) reads tradeTime as epoch milliseconds.
		return TimeUtil.chinaYStr.format(Date(tradeTime))
	}
	fun getTimeMDHMStr():String{
		tradeTime ?: return ""
		return TimeUtil.chinaMDHM.format(Date(tradeTime))
	}
	fun getAuthStr(): String{
		// A null or unknown status yields an empty label.
		return when(tradeStatus){
			"AUDITING" -> "审核中"
			"TRADE_SUCCESS" -> "交易成功"
			"AUDIT_FAIL" -> "审核失败"
			else -> ""
		}
	}
}
