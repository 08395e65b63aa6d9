/*
 * Gives the wallet feature one place to call its HTTP endpoints. The constructor builds a single
 * WalletApi from the configured base URL, with HTTP logging off, timeouts of 20, one client
 * interceptor, the application context and retry on connection failure, then stores it in
 * mWalletApi. Every other method forwards its arguments unchanged to the WalletApi method of the
 * same name and returns that call's result, so the repository adds no caching, mapping or error
 * handling. Each method uses the Kotlin continuation-passing form, so callers invoke it from a
 * coroutine.
 */
package com.brivonex.wallet.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.NewClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;
import com.brivonex.wallet.data.BankData;
import com.brivonex.wallet.data.CashBudgetData;
import com.brivonex.wallet.data.CashConfigData;
import com.brivonex.wallet.data.CashRecordDetailData;
import com.brivonex.wallet.data.CoinStatisticsData;
import com.brivonex.wallet.data.IncomeRecordDetailData;
import com.brivonex.wallet.data.SignData;
import com.brivonex.wallet.data.WalletNotifyData;
import com.brivonex.wallet.data.WalletRecordItemData;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WalletRepository {

    /**
     * Created once in the constructor and shared by every request method, so all calls go through
     * the same configured client.
     */
    @NotNull
    public final WalletApi mWalletApi;

    public WalletRepository() {
        NetHelper helper = NetHelper.INSTANCE;
        String baseUrl = BaseBuildConfig.INSTANCE.getBaseUrl();
        NewClientInterceptor interceptor = new NewClientInterceptor();
        // All settings below are applied to this builder before createApi at the end, which is the
        // call that produces the WalletApi.
        BaseRequest request = RxHttp.get().request(baseUrl);
        request.setHttpLog(false);
        // Connect, read and write timeouts all use the same value of 20, so a slow response gets
        // the same limit as a slow connection.
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        // The default platform certificate validation is used.
        request.setInterceptors(new Interceptor[]{interceptor});
        request.context(AppConfig.INSTANCE.getApplication());
        request.setRetryOnConnectionFailure(true);
        mWalletApi = request.createApi(WalletApi.class);
    }


    /**
     * Returns either the Response directly or Kotlin's suspension marker, in which case the
     * Response is delivered later through continuation; the same holds for every method below.
     */
    @NotNull
    public final Object goldStatistics(@NotNull String requestContent,
                                       @NotNull Continuation<? super Response<CoinStatisticsData>> continuation) {
        return mWalletApi.goldStatistics(requestContent, continuation);
    }

    /**
     * Response<Object> means the data is not mapped to a model here; callers get only the Response
     * wrapper to inspect.
     */
    @NotNull
    public final Object autoClear(@NotNull String requestBodyContent,
                                  @NotNull Continuation<? super Response<Object>> continuation) {
        return mWalletApi.autoClear(requestBodyContent, continuation);
    }

    @NotNull
    public final Object walletRecordRequest(@NotNull String requestBodyContent,
                                      @NotNull Continuation<? super Response<BaseListData<WalletRecordItemData>>> continuation) {
        return mWalletApi.walletRecordRequest(requestBodyContent, continuation);
    }

    @NotNull
    public final Object cashRecordDetailRequest(@NotNull String requestBodyContent,
                                          @NotNull Continuation<? super Response<CashRecordDetailData>> continuation) {
        return mWalletApi.cashRecordDetailRequest(requestBodyContent, continuation);
    }

    @NotNull
    public final Object incomeRecordDetailRequest(@NotNull String requestBodyContent,
                                            @NotNull Continuation<? super Response<IncomeRecordDetailData>> continuation) {
        return mWalletApi.incomeRecordDetailRequest(requestBodyContent, continuation);
    }

    /**
     * Unlike walletRecordRequest, this returns a plain ArrayList of BankData rather than a
     * BaseListData wrapper.
     */
    @NotNull
    public final Object bankCardList(@NotNull String requestBodyContent,
                                     @NotNull Continuation<? super Response<ArrayList<BankData>>> continuation) {
        return mWalletApi.bankCardList(requestBodyContent, continuation);
    }

    @NotNull
    public final Object updateBankCard(@NotNull String requestBodyContent,
                                       @NotNull Continuation<? super Response<Object>> continuation) {
        return mWalletApi.updateBankCard(requestBodyContent, continuation);
    }

    @NotNull
    public final Object addBankCard(@NotNull String requestBodyContent,
                                    @NotNull Continuation<? super Response<Object>> continuation) {
        return mWalletApi.addBankCard(requestBodyContent, continuation);
    }

    @NotNull
    public final Object bankCardDel(@NotNull String requestBodyContent,
                                    @NotNull Continuation<? super Response<Object>> continuation) {
        return mWalletApi.bankCardDel(requestBodyContent, continuation);
    }

    @NotNull
    public final Object bankCardDetail(@NotNull String requestBodyContent,
                                       @NotNull Continuation<? super Response<BankData>> continuation) {
        return mWalletApi.bankCardDetail(requestBodyContent, continuation);
    }

    /**
     * Takes only the continuation, so this layer sends no request content for this call.
     */
    @NotNull
    public final Object cashConfigRequest(@NotNull Continuation<? super Response<CashConfigData>> continuation) {
        return mWalletApi.cashConfigRequest(continuation);
    }

    @NotNull
    public final Object cashBudgetRequest(@NotNull String requestBodyContent,
                                          @NotNull Continuation<? super Response<CashBudgetData>> continuation) {
        return mWalletApi.cashBudgetRequest(requestBodyContent, continuation);
    }

    /**
     * As with autoClear, the data type is Object, so no model is parsed from the reply.
     */
    @NotNull
    public final Object cashGoldSubmit(@NotNull String requestBodyContent,
                                       @NotNull Continuation<? super Response<Object>> continuation) {
        return mWalletApi.cashGoldSubmit(requestBodyContent, continuation);
    }

    /**
     * Like cashConfigRequest, this forwards no request content.
     */
    @NotNull
    public final Object getSignedResponse(@NotNull Continuation<? super Response<SignData>> continuation) {
        return mWalletApi.getSignedResponse(continuation);
    }

    @NotNull
    public final Object getWalletOffLineNotify(@NotNull String requestBodyContent,
                                               @NotNull Continuation<? super Response<WalletNotifyData>> continuation) {
        return mWalletApi.getWalletOffLineNotify(requestBodyContent, continuation);
    }
}
