/*
 * Fills the bank-card form from a loaded card and recomputes whether saving is allowed; a response
 * with null data leaves the form unchanged.
 */
package com.brivonex.wallet.ui.bank

import com.brivonex.basenet.data.Response
import com.brivonex.wallet.data.BankData

internal class GetBankCardFillData(
    private val response: Response<BankData>,
    private val activity: BankDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        response.data?.let { bankData ->
            activity.mBankData = bankData
            activity.mBinding.etBankName.setText(bankData.bank)
            activity.mBinding.etBankCard.setText(bankData.account)
            activity.mBinding.etBankBranch.setText(bankData.bankName)
            activity.mBinding.tvBankArea.setText(bankData.bankDistrict)
            // Runs after every field is set, so the check sees the loaded values.
            activity.mBinding.tvSave.isEnabled = activity.judgeSaveBtEnable()
        }
    }
}
