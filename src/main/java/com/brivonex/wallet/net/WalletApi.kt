/*
 * Declares the Retrofit endpoints of the wallet feature: withdrawal configuration, budget and
 * submission, income and withdrawal records, coin statistics, bank card list, detail, add, update
 * and delete, auto withdrawal, announcements and signed messages. Each call is a suspend function
 * that yields the app's Response wrapper around a typed payload, or Any where no payload type is
 * bound. POST calls take the request body as a ready-made String under a JSON Content-Type header,
 * so callers build the request text before calling. The three GET calls send no body, and only the
 * announcement call adds a query parameter.
 */
package com.brivonex.wallet.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.wallet.data.BankData
import com.brivonex.wallet.data.CashBudgetData
import com.brivonex.wallet.data.CashConfigData
import com.brivonex.wallet.data.CashRecordDetailData
import com.brivonex.wallet.data.CoinStatisticsData
import com.brivonex.wallet.data.IncomeRecordDetailData
import com.brivonex.wallet.data.SignData
import com.brivonex.wallet.data.WalletNotifyData
import com.brivonex.wallet.data.WalletRecordItemData

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations when the interface is passed to
 * Retrofit.create. The return type is the app's own Response class, not retrofit2.Response, so a
 * suspend call returns the decoded body directly. It throws instead of returning on failure, for
 * example HttpException on a non-2xx status or IOException on a network error, so callers must
 * handle these around each call.
 */
interface WalletApi {

    /**
     * The paths are const because annotation arguments must be compile-time constants. They have
     * no leading slash, so Retrofit appends each one to the base URL's path instead of replacing
     * it; for example, a base URL ending in /api/ turns CASH_CONFIG_URL into
     * /api/d/app/v1/wallet/cashConfig.
     */
    companion object {
        //提现界面
        /**配置数据请求**/
        const val CASH_CONFIG_URL: String = "d/app/v1/wallet/cashConfig"

        /**预算请求**/
        const val CASH_BUDGET_URL: String = "d/app/v1/wallet/cashBudget"

        /**提交请求**/
        const val CASH_SUBMIT_URL: String = "d/app/v1/wallet/cashGoldSubmit"

        /**保存用户协议**/
        const val ACCEPT_USER_AGREEMENT: String = "d/app/v1/wallet/acceptAgreement"

        /**提现记录 - 收入记录**/
        const val WALLET_RECORD_URL: String = "d/app/v1/wallet/incomeDetail"

        /**提现记录 - 提现记录**/
        const val CASH_RECORD_URL: String = "d/app/v1/wallet/cashRecord"

        /**提现记录 - 金币统计**/
        const val COIN_STATISTICS_URL: String = "d/app/v1/wallet/goldStatistics"

        /**银行卡列表**/
        const val WALLET_BANK_CARD_URL: String = "d/app/v1/wallet/bankCardList"

        /**提交银行卡详情**/
        const val WALLET_ADD_BANK_CARD_URL: String = "d/app/v1/wallet/addBankCard"

        /**更新银行卡详情**/
        const val WALLET_UPDATE_BANK_CARD_URL: String = "d/app/v1/wallet/updateBankCard"

        /**银行卡详情**/
        const val WALLET_BANK_DETAIL_URL: String = "d/app/v1/wallet/bankCardDetail"

        /** 自动清算**/
        const val WALLET_AUTO_CLEAR_DEAL: String = "d/app/v1/wallet/autoWithdraw"

        /**删除银行卡**/
        const val WALLET_BANK_DEL_URL: String = "d/app/v1/wallet/bankCardDel"

        /**提现界面公告**/
        const val WALLET_OFF_LINE_NOTIFY_URL: String = "d/app/v1/message/announcement/getAnnouncement"

        /**提现记录收入详情**/
        const val WALLET_INCOME_RECORD_DETAIL_URL: String = "d/app/v1/wallet/orderDetail"

        /** 获取签名消息**/
        const val WALLET_SIGN_MESSAGE: String = "d/app/v1/signature/getSignedResponse"
    }


    /**
     * 请求提现配置信息
     */
    @GET(CASH_CONFIG_URL)
    suspend fun cashConfigRequest(): Response<CashConfigData>

    /**
     * 请求提现预算信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(CASH_BUDGET_URL)
    suspend fun cashBudgetRequest(@Body body: String): Response<CashBudgetData>

    /**
     * 提交提现信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(CASH_SUBMIT_URL)
    suspend fun cashGoldSubmit(@Body body: String): Response<Any>

    /**
     * 保存用户相关协议信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(ACCEPT_USER_AGREEMENT)
    suspend fun acceptAgreement(@Body body: String): Response<Any>

    /**
     * 提现记录 - 收入记录
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(WALLET_RECORD_URL)
    suspend fun walletRecordRequest(@Body body: String): Response<BaseListData<WalletRecordItemData>>

    /**
     * 提现记录 - 提现记录
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(CASH_RECORD_URL)
    suspend fun cashRecordDetailRequest(@Body body: String): Response<CashRecordDetailData>

    /**
     * 提现记录 - 金币统计
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(COIN_STATISTICS_URL)
    suspend fun goldStatistics(@Body body: String): Response<CoinStatisticsData>


    /**
     * 银行卡列表
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(WALLET_BANK_CARD_URL)
    suspend fun bankCardList(@Body body: String): Response<ArrayList<BankData>>


    /**
     * 银行卡详情
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(WALLET_BANK_DETAIL_URL)
    suspend fun bankCardDetail(@Body body: String): Response<BankData>


    /**
     * 自动清算接口
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(WALLET_AUTO_CLEAR_DEAL)
    suspend fun autoClear(@Body body: String): Response<Any>

    /**
     * 添加银行卡
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(WALLET_ADD_BANK_CARD_URL)
    suspend fun addBankCard(@Body body: String): Response<Any>


    /**
     * 更新银行卡数据
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(WALLET_UPDATE_BANK_CARD_URL)
    suspend fun updateBankCard(@Body body: String): Response<Any>


    /**
     *提现页面公告
     */
    @GET(WALLET_OFF_LINE_NOTIFY_URL)
    suspend fun getWalletOffLineNotify(@Query("sceneType") sceneType: String): Response<WalletNotifyData>


    /**
     *删除银行卡数据
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(WALLET_BANK_DEL_URL)
    suspend fun bankCardDel(@Body body: String): Response<Any>


    /**
     *提现记录收入详情
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(WALLET_INCOME_RECORD_DETAIL_URL)
    suspend fun incomeRecordDetailRequest(@Body body: String): Response<IncomeRecordDetailData>

    /**
     *获取签名消息
     */
    @GET(WALLET_SIGN_MESSAGE)
    suspend fun getSignedResponse(): Response<SignData>

}
