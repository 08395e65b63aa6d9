/*
 * Builds one network API proxy when the repository is constructed and then forwards each request
 * to it. The constructor sets up a request from the shared base URL with a single client
 * interceptor, the application context, equal connect, read and write timeouts, and connection
 * retry, then asks it for a ConsultApi implementation. Every public method passes its arguments
 * and the caller's Continuation unchanged to the same-named ConsultApi method and returns that
 * call's result. The only shared state is the proxy held in mApi, so no call order is needed after
 * construction.
 */
package com.garlelin.consult.net;

import com.garlelin.consult.data.AppraiseCountData;
import com.garlelin.consult.data.AppraisePageData;
import com.garlelin.consult.data.ArticleItemData;
import com.garlelin.consult.data.ConsultBordData;
import com.garlelin.consult.data.ConsultChatData;
import com.garlelin.consult.data.ConsultItemData;
import com.garlelin.consult.data.ConsultSettingData;
import com.garlelin.consult.data.DiagnoseData;
import com.garlelin.consult.data.DiseaseData;
import com.garlelin.consult.data.DoctorAnswerCraftData;
import com.garlelin.consult.data.PendingConsultationData;
import com.garlelin.consult.data.RealSchedulingData;
import com.garlelin.consult.data.ShowPriceData;
import com.garlelin.consult.data.UsefulExpressionsItemData;
import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.NewClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;

import doctor.electronic.prescription_export.data.PrescriptionStatusData;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no state besides the proxy, so any number of callers can use one instance without setup
 * calls beyond the constructor.
 */
public final class ConsultRepository {
    /**
     * Assigned once in the constructor and never replaced, so every request goes through the same
     * configured client.
     */
    @NotNull
    public final ConsultApi mApi;

    /**
     * Does all network setup eagerly, so creating a repository already needs AppConfig's
     * application and BaseBuildConfig's base URL to be available.
     */
    public ConsultRepository() {
        NetHelper netHelper = NetHelper.INSTANCE;
        String baseUrl = BaseBuildConfig.INSTANCE.getBaseUrl();
        NewClientInterceptor interceptor = new NewClientInterceptor();
        // Starts from the shared base URL, so each endpoint path declared on ConsultApi is
        // resolved against that one host.
        BaseRequest request = RxHttp.get().request(baseUrl);
        // HTTP logging is switched off for this client regardless of build type.
        request.setHttpLog(false);
        // Connect, read and write use the same value of 20, so a slow server is cut off after the
        // same wait at every stage.
        request.setConnectTimeout(20);
        request.setReadTimeout(20);
        request.setWriteTimeout(20);
        // The array holds only NewClientInterceptor, so that is the single interceptor added to
        // this client.
        request.setInterceptors(new Interceptor[]{interceptor});
        // Gives the client the application context rather than an activity, so the client is not
        // tied to any single screen's lifetime.
        request.context(AppConfig.INSTANCE.getApplication());
        // With retry on, a dropped connection may be tried again before the caller's continuation
        // sees a failure.
        request.setRetryOnConnectionFailure(true);
        // Runs after every setter above, so the settings are already in place when the proxy is
        // made.
        this.mApi = request.createApi(ConsultApi.class);
    }

    /**
     * Follows Kotlin's suspend calling convention: the returned Object is either the Response
     * itself or the suspension marker, and the result is later delivered through the continuation.
     */
    @NotNull
    public final Object getConsultBoard(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<ConsultBordData>> continuation) {
        return this.mApi.getConsultBoard(hashMap, continuation);
    }

    @NotNull
    public final Object getShowPrice(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<ShowPriceData>> continuation) {
        return this.mApi.getShowPrice(hashMap, continuation);
    }

    /**
     * Returns a plain ArrayList inside Response, while the history and other paged calls below
     * return BaseListData.
     */
    @NotNull
    public final Object getConsultingList(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<ArrayList<ConsultItemData>>> continuation) {
        return this.mApi.getConsultingList(hashMap, continuation);
    }

    /**
     * The single String argument is forwarded as-is, so callers must build it in whatever form
     * ConsultApi declares for this endpoint.
     */
    @NotNull
    public final Object getConsultHistoryList(@NotNull String str, @NotNull Continuation<? super Response<BaseListData<ConsultItemData>>> continuation) {
        return this.mApi.getConsultHistoryList(str, continuation);
    }

    @NotNull
    public final Object saveConsultSetting(@NotNull String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.saveConsultSetting(str, continuation);
    }

    /**
     * The get, add, edit and delete calls for useful expressions each take one String and, except
     * for the list call, return a single UsefulExpressionsItemData.
     */
    @NotNull
    public final Object getUsefulExpressions(@NotNull String str, @NotNull Continuation<? super Response<BaseListData<UsefulExpressionsItemData>>> continuation) {
        return this.mApi.getUsefulExpressions(str, continuation);
    }

    @NotNull
    public final Object addUsefulExpressions(@NotNull String str, @NotNull Continuation<? super Response<UsefulExpressionsItemData>> continuation) {
        return this.mApi.addUsefulExpressions(str, continuation);
    }

    @NotNull
    public final Object editUsefulExpressions(@NotNull String str, @NotNull Continuation<? super Response<UsefulExpressionsItemData>> continuation) {
        return this.mApi.editUsefulExpressions(str, continuation);
    }

    @NotNull
    public final Object deleteUsefulExpressions(@NotNull String str, @NotNull Continuation<? super Response<UsefulExpressionsItemData>> continuation) {
        return this.mApi.deleteUsefulExpressions(str, continuation);
    }

    @NotNull
    public final Object handlerConsultComplimentary(@NotNull String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.handlerConsultComplimentary(str, continuation);
    }

    @NotNull
    public final Object cancelOrder(@NotNull String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.cancelOrder(str, continuation);
    }

    @NotNull
    public final Object doctorAnswer(@NotNull String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.doctorAnswer(str, continuation);
    }

    /**
     * Calls taking a HashMap pass it through unchanged, so the map's keys and values are whatever
     * the caller put in.
     */
    @NotNull
    public final Object getConsultSetting(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<ConsultSettingData>> continuation) {
        return this.mApi.getConsultSetting(hashMap, continuation);
    }

    @NotNull
    public final Object getDoctorArticles(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<ArrayList<ArticleItemData>>> continuation) {
        return this.mApi.getDoctorArticles(hashMap, continuation);
    }

    @NotNull
    public final Object getCommConsult(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<ConsultChatData>> continuation) {
        return this.mApi.getCommConsult(hashMap, continuation);
    }

    @NotNull
    public final Object getInitialDiagnosis(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<DiagnoseData>> continuation) {
        return this.mApi.getInitialDiagnosis(hashMap, continuation);
    }

    @NotNull
    public final Object getConsultChatData(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<ArrayList<ConsultChatData>>> continuation) {
        return this.mApi.getConsultChatData(hashMap, continuation);
    }

    @NotNull
    public final Object recallDialogue(@NotNull String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.recallDialogue(str, continuation);
    }

    /**
     * The element type comes from the prescription export module, not from this package's data
     * classes.
     */
    @NotNull
    public final Object getPrescriptions(@NotNull String str, @NotNull Continuation<? super Response<ArrayList<PrescriptionStatusData>>> continuation) {
        return this.mApi.getPrescriptions(str, continuation);
    }

    @NotNull
    public final Object appraiseAppeal(@NotNull String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.appraiseAppeal(str, continuation);
    }

    @NotNull
    public final Object createDoctorAnswerCraft(@NotNull String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.createDoctorAnswerCraft(str, continuation);
    }

    @NotNull
    public final Object getDoctorAnswerCraft(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<DoctorAnswerCraftData>> continuation) {
        return this.mApi.getDoctorAnswerCraft(hashMap, continuation);
    }

    @NotNull
    public final Object checkDiseaseBind(@NotNull String str, @NotNull Continuation<? super Response<DiseaseData>> continuation) {
        return this.mApi.checkDiseaseBind(str, continuation);
    }

    @NotNull
    public final Object getAppraisePage(@NotNull String str, @NotNull Continuation<? super Response<BaseListData<AppraisePageData>>> continuation) {
        return this.mApi.getAppraisePage(str, continuation);
    }

    /**
     * Takes no request argument besides the continuation; only this call and
     * findAppointmentRealSchedulingList have that shape.
     */
    @NotNull
    public final Object getAppraiseCount(@NotNull Continuation<? super Response<AppraiseCountData>> continuation) {
        return this.mApi.getAppraiseCount(continuation);
    }

    @NotNull
    public final Object appraiseDoctorAppeal(@NotNull String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.appraiseDoctorAppeal(str, continuation);
    }

    @NotNull
    public final Object getPendingConsultationPage(@NotNull String str, @NotNull Continuation<? super Response<BaseListData<PendingConsultationData>>> continuation) {
        return this.mApi.getPendingConsultationPage(str, continuation);
    }

    /**
     * Returns every scheduling entry in one ArrayList rather than as a page.
     */
    @NotNull
    public final Object findAppointmentRealSchedulingList(@NotNull Continuation<? super Response<ArrayList<RealSchedulingData>>> continuation) {
        return this.mApi.findAppointmentRealSchedulingList(continuation);
    }

    @NotNull
    public final Object createPrescribingCheck(@NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.createPrescribingCheck(hashMap, continuation);
    }

    @NotNull
    public final Object remindTrueNameVerified(@NotNull String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.remindTrueNameVerified(str, continuation);
    }

    /**
     * The only method whose String parameter is marked Nullable, so a null value is handed on to
     * ConsultApi.
     */
    @NotNull
    public final Object cancelPopupWindow(@Nullable String str, @NotNull Continuation<? super Response<Object>> continuation) {
        return this.mApi.cancelPopupWindow(str, continuation);
    }
}
