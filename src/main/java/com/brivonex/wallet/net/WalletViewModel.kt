/*
 * Exposes the wallet's server calls (coin statistics, bank cards, withdrawals, income and
 * withdrawal records, offline notices) to the UI as LiveData. Most methods add their arguments to
 * the shared hashMap, turn it into JSON with JsonUtil.parseMapToJson and pass that string to
 * WalletRepository inside a request block. The result is a MutableLiveData of Response typed to
 * the expected data. getSignedResponse and cashConfigRequest send no body, and
 * getWalletOffLineNotify passes its argument unchanged. The view model holds no state other than
 * the repository.
 */
package com.brivonex.wallet.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.hashMap
import com.brivonex.wallet.data.BankData
import com.brivonex.wallet.data.CashBudgetData
import com.brivonex.wallet.data.CashConfigData
import com.brivonex.wallet.data.CashRecordDetailData
import com.brivonex.wallet.data.CoinStatisticsData
import com.brivonex.wallet.data.IncomeRecordDetailData
import com.brivonex.wallet.data.SignData
import com.brivonex.wallet.data.WalletNotifyData
import com.brivonex.wallet.data.WalletRecordItemData

class WalletViewModel : ViewModel() {
    /**
     * This is the only field, and every method hands its network call to this repository from
     * inside the block passed to request.
     */
    val mRepository = WalletRepository()

    /**金币统计数据*/
    fun goldStatistics(): MutableLiveData<Response<CoinStatisticsData>> =
        request { JsonUtil.parseMapToJson(hashMap).let { mRepository.goldStatistics(it) } }

    /**设置金币自动清理*/
    fun autoClear(hasOpen: Boolean): MutableLiveData<Response<Any>> =
        request { JsonUtil.parseMapToJson(hashMap.apply { put("hasOpen", hasOpen) }).let { mRepository.autoClear(it) }
        }

    /**
     * Sends the base hashMap with no extra keys, and the response data is a list of BankData.
     */
    fun bankCardList(): MutableLiveData<Response<ArrayList<BankData>>> =
        request { JsonUtil.parseMapToJson(hashMap).let { mRepository.bankCardList(it) } }

    /**
     * The card is identified only by its account string, and bankCardDel below uses the same key.
     */
    fun bankCardDetail(account: String): MutableLiveData<Response<BankData>> =
        request { JsonUtil.parseMapToJson(hashMap.apply { put("account", account) }).let { mRepository.bankCardDetail(it) } }

    fun bankCardDel(account: String): MutableLiveData<Response<Any>> =
        request { JsonUtil.parseMapToJson(hashMap.apply { put("account", account) }).let { mRepository.bankCardDel(it) } }

    /**
     * Unlike addBankCard, this serialises the whole BankData object with parseObjToJson, so every
     * field the object holds goes into the body.
     */
    fun updateBankCard(bankData: BankData): MutableLiveData<Response<Any>> =
        request { JsonUtil.parseObjToJson(bankData).let { mRepository.updateBankCard(it) } }

    /**
     * Copies exactly seven named BankData fields into the map, so any other field of BankData is
     * left out of the add request.
     */
    fun addBankCard(bankData: BankData): MutableLiveData<Response<Any>> =
        request {
            JsonUtil.parseMapToJson(
                hashMap.apply {
                    put("account", bankData.account)
                    put("accountId", bankData.accountId)
                    put("bank", bankData.bank)
                    put("bankDistrict", bankData.bankDistrict)
                    put("bankName", bankData.bankName)
                    put("id", bankData.id)
                    put("name", bankData.name)
                }
            ).let { mRepository.addBankCard(it) }
        }

    /**
     * No parameters are built here, and the repository method is called with no arguments.
     */
    fun getSignedResponse(): MutableLiveData<Response<SignData>> = request { mRepository.getSignedResponse() }

    /**获取体现配置信息*/
    fun cashConfigRequest(): MutableLiveData<Response<CashConfigData>> =
        request { mRepository.cashConfigRequest() }

    /**计算提现手续费*/
    fun cashBudgetRequest(cashAmount: String): MutableLiveData<Response<CashBudgetData>> =
        request {
            // The amount stays a String, and no number check happens before it is sent.
            JsonUtil.parseMapToJson(hashMap.apply { put("cashAmount", cashAmount) }).let {
                mRepository.cashBudgetRequest(
                    it
                )
            }
        }

    /**提交提现金额*/
    fun cashGoldSubmit(account: String?, cashAmount: String): MutableLiveData<Response<Any>> {
        return request {
            JsonUtil.parseMapToJson(hashMap.apply {
                put("account", account)
                put("cashAmount", cashAmount)
                // accountType is fixed to the string "2" for every submission, and account may be
                // null and is put into the map unchanged.
                put("accountType", "2")
            }).let { mRepository.cashGoldSubmit(it) }
        }
    }

    /**查询钱包收支明细列表*/
    fun walletRecordRequest(
        goldTypeEnum: String,
        incomeTypeEnum: String,
        pageNum: Int
    ): MutableLiveData<Response<BaseListData<WalletRecordItemData>>> =
        request {
            hashMap.apply {
                put("goldTypeEnum", goldTypeEnum)
                put("pageNum", pageNum)
                // An empty incomeTypeEnum leaves the key out of the body instead of sending an
                // empty string, so ("x", "", 1) sends only goldTypeEnum and pageNum.
                if (incomeTypeEnum.isNotEmpty()) {
                    put("incomeTypeEnum", incomeTypeEnum) //显示具体的收入
                }
            }.let { JsonUtil.parseMapToJson(it).let { mRepository.walletRecordRequest(it) } }
        }

    /**查询钱包提现详情*/
    fun cashRecordDetailRequest(cashId: String): MutableLiveData<Response<CashRecordDetailData>> =
        request {
            hashMap.apply {
                // The caller's cashId is sent under the key frozenId, not cashId.
                put("frozenId", cashId)
            }.let {
                JsonUtil.parseMapToJson(it).let {
                    mRepository.cashRecordDetailRequest(
                        it
                    )
                }
            }
        }

    fun incomeRecordDetailRequest(tradeId: String): MutableLiveData<Response<IncomeRecordDetailData>> =
        request {
            hashMap.apply {
                // tradeId is the only key added to the base map for this detail lookup.
                put("tradeId", tradeId)
            }.let {
                JsonUtil.parseMapToJson(it).let {
                    mRepository.incomeRecordDetailRequest(
                        it
                    )
                }
            }
        }
    /**查询下线离线通知内容*/
    fun getWalletOffLineNotify(sceneType: String) : MutableLiveData<Response<WalletNotifyData>>
    = request {
        // sceneType goes straight to the repository without being put into a map or serialised to
        // JSON.
        mRepository.getWalletOffLineNotify(sceneType)
    }
}
