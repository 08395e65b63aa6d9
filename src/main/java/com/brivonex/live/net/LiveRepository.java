/*
 * Supplies the live module's network calls through one LiveApi instance built per repository. The
 * constructor configures an RxHttp request against the base URL from BaseBuildConfig with equal
 * connect, read and write timeouts, one client interceptor, logging off and retry on connection
 * failure, then creates the API from it. Every public method forwards its arguments unchanged to
 * the matching LiveApi method and returns that call's result, so callers build request bodies and
 * receive responses through the supplied Continuation.
 */
package com.brivonex.live.net;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.basenet.MedicClientInterceptor;
import com.brivonex.basenet.NetHelper;
import com.brivonex.basenet.data.Response;
import com.brivonex.commlib.data.BaseListData;
import com.brivonex.live.data.LiveBannerData;
import com.brivonex.live.data.LiveDetailData;
import com.brivonex.live.data.PosterData;
import com.brivonex.live.data.QueryKickOutData;
import com.brivonex.live_export.data.LiveListItemData;
import com.brivonex.net.BaseRequest;
import com.brivonex.net.RxHttp;
import com.brivonex.service.app.AppConfig;
import com.brivonex.wechat_export.data.ShareDialogData;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveRepository {
  @NotNull
  public final LiveApi mLiveApi;

  public LiveRepository() {
    NetHelper helper = NetHelper.INSTANCE;
    String baseUrl = BaseBuildConfig.INSTANCE.getMedicBaseUrl();
    // Built with false, this is the only interceptor passed to the request below.
    MedicClientInterceptor interceptor = new MedicClientInterceptor(false);

    AppConfig appConfig = AppConfig.INSTANCE;
    BaseRequest request = RxHttp.get().request(baseUrl);
    request.setHttpLog(false);
    // All three timeouts use the same value of 20, in whatever unit BaseRequest expects.
    request.setConnectTimeout(20);
    request.setReadTimeout(20);
    request.setWriteTimeout(20);
    request.setInterceptors(new Interceptor[]{interceptor});
    // The request is given the application-wide context taken from AppConfig.
    request.context(appConfig.getApplication());
    request.setRetryOnConnectionFailure(true);
    // createApi is called after every option is set, so the resulting LiveApi is built from the
    // fully configured request.
    mLiveApi = request.createApi(LiveApi.class);
  }

  /**
   * Each method here takes a Continuation and returns Object, the form Kotlin gives suspend
   * functions, so Kotlin callers use it as a suspend call yielding the Response; the body string
   * is passed through untouched.
   */
  public final Object getLiveList(@NotNull String body,
      @NotNull Continuation<? super Response<BaseListData<LiveListItemData>>> continuation) {
    return mLiveApi.getLiveList(body, continuation);
  }

  public final Object subscribeLive(@NotNull String body,
      @NotNull Continuation<? super Response<Object>> continuation) {
    return mLiveApi.subscribeLive(body, continuation);
  }

  public final Object getLiveDetail(@NotNull String body,
      @NotNull Continuation<? super Response<LiveDetailData>> continuation) {
    return mLiveApi.getLiveDetail(body, continuation);
  }

  /**
   * Unlike the other calls this one sends no body, only the Continuation.
   */
  public final Object getPlayingLiveList(
      @NotNull Continuation<? super Response<ArrayList<LiveBannerData>>> continuation) {
    return mLiveApi.getPlayingLiveList(continuation);
  }

  public final Object articleCollectionOrCancel(@NotNull String body,
      @NotNull Continuation<? super Response<Object>> continuation) {
    return mLiveApi.articleCollectionOrCancel(body, continuation);
  }

  public final Object addUserLike(@NotNull String body,
      @NotNull Continuation<? super Response<Object>> continuation) {
    return mLiveApi.addUserLike(body, continuation);
  }

  public final Object cancelUserLike(@NotNull String body,
      @NotNull Continuation<? super Response<Object>> continuation) {
    return mLiveApi.cancelUserLike(body, continuation);
  }

  public final Object getCollectionLiveList(@NotNull String body,
      @NotNull Continuation<? super Response<BaseListData<LiveListItemData>>> continuation) {
    return mLiveApi.getCollectionLiveList(body, continuation);
  }

  public final Object getPosterUrl(@NotNull String body,
      @NotNull Continuation<? super Response<PosterData>> continuation) {
    return mLiveApi.getPosterUrl(body, continuation);
  }

  public final Object getShareData(@NotNull String body,
      @NotNull Continuation<? super Response<ArrayList<ShareDialogData>>> continuation) {
    return mLiveApi.getShareData(body, continuation);
  }

  public final Object getShareListData(@NotNull String body,
      @NotNull Continuation<? super Response<ArrayList<ShareDialogData>>> continuation) {
    return mLiveApi.getShareListData(body, continuation);
  }

  /**
   * Adding a kick-out record returns only a plain Response; the flag itself is fetched separately
   * by findKickOutFlag as QueryKickOutData.
   */
  public final Object addKickOutRecord(@NotNull String body,
      @NotNull Continuation<? super Response<Object>> continuation) {
    return mLiveApi.addKickOutRecord(body, continuation);
  }

  public final Object findKickOutFlag(@NotNull String body,
      @NotNull Continuation<? super Response<QueryKickOutData>> continuation) {
    return mLiveApi.findKickOutFlag(body, continuation);
  }

  public final Object userJoinActivityLiveComment(@NotNull String body,
      @NotNull Continuation<? super Response<Object>> continuation) {
    return mLiveApi.userJoinActivityLiveComment(body, continuation);
  }
}
