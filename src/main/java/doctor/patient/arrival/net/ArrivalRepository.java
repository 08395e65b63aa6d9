/*
 * Wraps the network API for the patient-arrival feature. The constructor configures one request
 * against the base URL from BaseBuildConfig and builds mArrivalApi from it. Each method then
 * forwards its argument and the coroutine continuation to the matching API call. It returns that
 * call's result unchanged, with no caching, mapping or error handling. Three calls take a HashMap
 * of parameters; the other ten take a String.
 */
package doctor.patient.arrival.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.NewClientInterceptor;
import com.brivonex.basenet.data.Response;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;

import doctor.patient.arrival.data.ArrivalChatTypeData;
import doctor.patient.arrival.data.CommonWordsListData;
import doctor.patient.arrival.data.PatientInfoData;
import doctor.patient.arrival.data.PatientListData;
import doctor.patient.arrival.data.SendArrivalChatData;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArrivalRepository {
   /**
    * Built once in the constructor and never reassigned, so each repository instance holds one API
    * object with the settings below; creating another repository builds a fresh one.
    */
   @NotNull
   public final ArrivalApi mArrivalApi;

   public ArrivalRepository() {
      NetHelper helper = NetHelper.INSTANCE;
      String baseUrl = BaseBuildConfig.INSTANCE.getBaseUrl();
      NewClientInterceptor interceptor = new NewClientInterceptor();
      BaseRequest request = RxHttp.get().request(baseUrl);
      // Logging is turned off, and the connect, read and write timeouts are all set to 20 in
      // whatever unit BaseRequest uses.
      request.setHttpLog(false);
      request.setConnectTimeout(20);
      request.setReadTimeout(20);
      request.setWriteTimeout(20);
      // Only the NewClientInterceptor created above is passed as an interceptor.
      request.setInterceptors(new Interceptor[]{interceptor});
      // All settings, including the application context and retry on connection failure, are
      // applied before createApi, which is the last step.
      request.context(AppConfig.INSTANCE.getApplication());
      request.setRetryOnConnectionFailure(true);
      this.mArrivalApi = request.createApi(ArrivalApi.class);
   }

   @NotNull
   public final Object patientListPage(@NotNull HashMap<String, Object> map, @NotNull Continuation<? super Response<BaseListData<PatientListData>>> $completion) {
      return this.mArrivalApi.patientListPage(map, $completion);
   }

   @NotNull
   public final Object getArrivalInfo(@NotNull HashMap<String, Object> map, @NotNull Continuation<? super Response<ArrivalChatTypeData>> $completion) {
      return this.mArrivalApi.getArrivalInfo(map, $completion);
   }

   @NotNull
   public final Object createArrivalDialogue(@NotNull String mHashMap, @NotNull Continuation<? super Response<SendArrivalChatData>> $completion) {
      return this.mArrivalApi.createArrivalDialogue(mHashMap, $completion);
   }

   @NotNull
   public final Object recallDialogue(@NotNull String mHashMap, @NotNull Continuation<? super Response<Object>> $completion) {
      return this.mArrivalApi.recallDialogue(mHashMap, $completion);
   }

   @NotNull
   public final Object doctorOperation(@NotNull String mHashMap, @NotNull Continuation<? super Response<Object>> $completion) {
      return this.mArrivalApi.doctorOperation(mHashMap, $completion);
   }

   @NotNull
   public final Object getCommonReplyPage(@NotNull String mHashMap, @NotNull Continuation<? super Response<BaseListData<CommonWordsListData>>> $completion) {
      return this.mArrivalApi.getCommonReplyPage(mHashMap, $completion);
   }

   @NotNull
   public final Object createCommonReply(@NotNull String mHashMap, @NotNull Continuation<? super Response<CommonWordsListData>> $completion) {
      return this.mArrivalApi.createCommonReply(mHashMap, $completion);
   }

   @NotNull
   public final Object getPatientInfo(@NotNull String mHashMap, @NotNull Continuation<? super Response<PatientInfoData>> $completion) {
      return this.mArrivalApi.getPatientInfo(mHashMap, $completion);
   }

   @NotNull
   public final Object updateCommonReply(@NotNull String mHashMap, @NotNull Continuation<? super Response<CommonWordsListData>> $completion) {
      return this.mArrivalApi.updateCommonReply(mHashMap, $completion);
   }

   @NotNull
   public final Object deleteCommonReply(@NotNull String mHashMap, @NotNull Continuation<? super Response<Object>> $completion) {
      return this.mArrivalApi.deleteCommonReply(mHashMap, $completion);
   }

   @NotNull
   public final Object arrivalRead(@NotNull String mHashMap, @NotNull Continuation<? super Response<Object>> $completion) {
      return this.mArrivalApi.arrivalRead(mHashMap, $completion);
   }

   @NotNull
   public final Object remindTrueNameVerified(@NotNull String mHashMap, @NotNull Continuation<? super Response<Object>> $completion) {
      return this.mArrivalApi.remindTrueNameVerified(mHashMap, $completion);
   }

   @NotNull
   public final Object createPrescribingCheck(@NotNull HashMap<String, Object> map, @NotNull Continuation<? super Response<Object>> $completion) {
      return this.mArrivalApi.createPrescribingCheck(map, $completion);
   }
}
