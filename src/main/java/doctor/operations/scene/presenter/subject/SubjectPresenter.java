/*
 * Carries out every SubjectContract request by building an API object, setting its request fields
 * and calling exec; each callback acts only on a finished response event, then hands either the
 * parsed data or the error item to a view. Each constructor binds a single view and registers
 * itself with it through setPresenter, leaving the other view fields null. Most methods report to
 * one fixed view field, so a method should only be called on a presenter built with that view's
 * constructor; getDraftArticle and isSubjectJoin instead check which views are set.
 */
package doctor.operations.scene.presenter.subject;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.scene.api.subject.SubjectDraftApi;
import doctor.operations.scene.api.subject.SubjectJoinApi;
import doctor.operations.scene.api.subject.SubjectShareContentApi;
import doctor.operations.scene.api.subject.SubjectShareWeiboApi;
import doctor.operations.scene.api.subject.SubjectSimpleDatailsApi;
import doctor.operations.scene.api.subject.SubjectTradeDetailsApi;
import doctor.operations.scene.api.subject.data.SubjectFreeResult;
import doctor.operations.scene.api.subject.data.SubjectResult;
import doctor.operations.scene.api.subject.free.SubjectFreeHistoryListApi;
import doctor.operations.scene.api.subject.free.SubjectFreeIndexApi;
import doctor.operations.scene.api.subject.free.SubjectFreeNewListApi;
import doctor.operations.scene.api.subject.free.SubjectFreeTaskDetailApi;

public class SubjectPresenter implements SubjectContract.Presenter {
  /**
   * Only the field matching the constructor used is set; the rest stay null unless assigned from
   * outside, which their public access allows.
   */
  public SubjectContract.View mView;
  public SubjectContract.FreeDetailView mFreeDetailView;
  public SubjectContract.FreeHistoryView mFreeHistoryView;
  public SubjectContract.RefuseReasonView mRefuseReasonView;
  public SubjectContract.TradeDetailsView mTradeDetailsView;
  public SubjectContract.SimpleTradeDetailsView mSimpleTradeDetailsView;
  public SubjectContract.ShareWeiboView mShareWeiboView;

  /**
   * getHistoryTaskList reports only to this view.
   */
  public SubjectPresenter(SubjectContract.FreeHistoryView view) {
    this.mFreeHistoryView = view;
    this.mFreeHistoryView.setPresenter(this);
  }

  /**
   * Receives getTaskDetail results, and draft and join outcomes alongside a trade view if one is
   * also set.
   */
  public SubjectPresenter(SubjectContract.FreeDetailView view) {
    this.mFreeDetailView = view;
    this.mFreeDetailView.setPresenter(this);
  }

  /**
   * getIndexData and getTaskList report only to this view.
   */
  public SubjectPresenter(SubjectContract.View View) {
    this.mView = View;
    this.mView.setPresenter(this);
  }

  /**
   * Target of getTradeDtails, and of getDraftArticle and isSubjectJoin when set.
   */
  public SubjectPresenter(SubjectContract.TradeDetailsView mTradeDetailsView) {
    this.mTradeDetailsView = mTradeDetailsView;
    this.mTradeDetailsView.setPresenter(this);
  }

  /**
   * Receives isSubjectJoin success only when joinStatus is "2", but receives its errors for any
   * status.
   */
  public SubjectPresenter(SubjectContract.RefuseReasonView mRefuseReasonView) {
    this.mRefuseReasonView = mRefuseReasonView;
    this.mRefuseReasonView.setPresenter(this);
  }

  /**
   * getSimpleDetails reports only to this view.
   */
  public SubjectPresenter(SubjectContract.SimpleTradeDetailsView mSimpleTradeDetailsView) {
    this.mSimpleTradeDetailsView = mSimpleTradeDetailsView;
    this.mSimpleTradeDetailsView.setPresenter(this);
  }

  /**
   * Both shareWeibo and getShareContent report to this view.
   */
  public SubjectPresenter(SubjectContract.ShareWeiboView mShareWeiboView) {
    this.mShareWeiboView = mShareWeiboView;
    this.mShareWeiboView.setPresenter(this);
  }

  /**
   * Does nothing; no request is made until one of the request methods is called.
   */
  @Override
  public void start() {

  }

  @Override
  public void getIndexData() {
    new SubjectFreeIndexApi(this, new IReturnCallback<SubjectFreeResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, SubjectFreeResult data) {
        // Events that are not finish events are ignored, so the view is updated only once the
        // request has finished.
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            mView.onSuccess(data.subjectIndexMode);
          } else {
            mView.getError(data.errorItem);
          }
        }
      }
    }).exec();
  }

  @Override
  public void getTaskList() {
    new SubjectFreeNewListApi(this, new IReturnCallback<SubjectFreeResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, SubjectFreeResult data) {
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            mView.onSuccessTaskList(data.newTaskModels);
          } else {
            mView.getError(data.errorItem);
          }
        }
      }
    }).exec();
  }

  @Override
  public void getHistoryTaskList(final LoadStatus.DataReqType type, int pageNumber, int pageSize) {
    SubjectFreeHistoryListApi subjectFreeHistoryListApi = new SubjectFreeHistoryListApi(this, new IReturnCallback<SubjectFreeResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, SubjectFreeResult data) {
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            // The result's hasNext value is passed as the view's isEnd argument.
            mFreeHistoryView.onSuccess(data.historyTaskModels, type, data.hasNext);
          } else {
            mFreeHistoryView.getError(data.errorItem);
          }
        }
      }
    });
    // Page values are sent as text, e.g. pageNumber 3 and pageSize 20 become "3" and "20"; they
    // are assigned before exec so the request carries them.
    subjectFreeHistoryListApi.pageNumber = String.valueOf(pageNumber);
    subjectFreeHistoryListApi.pageSize = String.valueOf(pageSize);
    subjectFreeHistoryListApi.exec();
  }

  @Override
  public void getTaskDetail(String taskId) {
    SubjectFreeTaskDetailApi subjectFreeTaskDetailApi = new SubjectFreeTaskDetailApi(this, new IReturnCallback<SubjectFreeResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, SubjectFreeResult data) {
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            mFreeDetailView.onSuccess(data.subjectTaskModel);
          } else {
            mFreeDetailView.getError(data.errorItem);
          }
        }
      }
    });
    // taskId is assigned after construction and before exec, the same order every request method
    // here follows.
    subjectFreeTaskDetailApi.taskId = taskId;
    subjectFreeTaskDetailApi.exec();
  }

  @Override
  public void getDraftArticle(String taskId) {
    SubjectDraftApi subjectDraftApi = new SubjectDraftApi(this, new IReturnCallback<SubjectResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, SubjectResult data) {
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            // A draft is forwarded only when both the article model and its id pass
            // BeanUtils.isNotEmpty; if both detail views are set, both receive it.
            if (BeanUtils.isNotEmpty(data.articleModel) && BeanUtils.isNotEmpty(data.articleModel.getId())) {
              if (BeanUtils.isNotEmpty(mTradeDetailsView)){
                mTradeDetailsView.draftArticle(data.articleModel);
              }
              if (BeanUtils.isNotEmpty(mFreeDetailView)) {
                mFreeDetailView.draftArticle(data.articleModel);
              }
            } else {
              if (BeanUtils.isNotEmpty(mTradeDetailsView)) {

              }
              if (BeanUtils.isNotEmpty(mFreeDetailView)) {

              }
            }
          } else {
            // On failure the error goes to whichever detail views are set, possibly both.
            if (BeanUtils.isNotEmpty(mTradeDetailsView)) {
              mTradeDetailsView.getError(data.errorItem);
            }
            if (BeanUtils.isNotEmpty(mFreeDetailView)) {
              mFreeDetailView.getError(data.errorItem);
            }
          }
        }
      }
    });
    subjectDraftApi.taskId = taskId;
    subjectDraftApi.exec();
  }

  @Override
  public void isSubjectJoin(final int topicType, final String joinStatus, String reason, String taskId, String popScienceId) {
    SubjectJoinApi subjectJoinApi = new SubjectJoinApi(this, new IReturnCallback<CommonResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, CommonResult data) {
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            // The "2" check comes first; e.g. joinStatus "1" with topicType 2 and a trade view set
            // runs only mTradeDetailsView.onAgreeSuccess, while "1" with topicType 1 goes to the
            // free detail view, and any other combination or a missing view gives no success
            // callback.
            if ("2".equals(joinStatus) && mRefuseReasonView != null) {
              mRefuseReasonView.onSuccess();
            } else if ("1".equals(joinStatus) && mTradeDetailsView != null && topicType == 2) {
              mTradeDetailsView.onAgreeSuccess();
            } else if ("1".equals(joinStatus) && mFreeDetailView != null && topicType == 1) {
              mFreeDetailView.onAgreeSuccess();
            }
          } else {
            // Errors go to every view that is set, not just the one that would have received the
            // success.
            if (mRefuseReasonView != null) {
              mRefuseReasonView.getError(data.errorItem);
            }
            if (mTradeDetailsView != null) {
              mTradeDetailsView.getError(data.errorItem);
            }
            if (mFreeDetailView != null) {
              mFreeDetailView.getError(data.errorItem);
            }
          }
        }
      }
    });
    // topicType is sent as text, e.g. 2 becomes "2"; the remaining values are passed on as given.
    subjectJoinApi.topicType = String.valueOf(topicType);
    subjectJoinApi.joinStatus = joinStatus;
    subjectJoinApi.reason = reason;
    subjectJoinApi.taskId = taskId;
    subjectJoinApi.popScienceId = popScienceId;
    subjectJoinApi.exec();
  }

  @Override
  public void getSimpleDetails(final String taskId) {
    SubjectSimpleDatailsApi subjectSimpleDatailsApi = new SubjectSimpleDatailsApi(this, new IReturnCallback<SubjectResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, SubjectResult data) {
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            mSimpleTradeDetailsView.onSuccess(data.subjectTradeSimpleModel);
          } else {
            mSimpleTradeDetailsView.getError(data.errorItem);
          }
        }
      }
    });
    subjectSimpleDatailsApi.taskId = taskId;
    subjectSimpleDatailsApi.exec();
  }

  @Override
  public void getTradeDtails(final String taskId) {
    SubjectTradeDetailsApi subjectTradeDetailsApi = new SubjectTradeDetailsApi(this, new IReturnCallback<SubjectResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, SubjectResult data) {
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            // The parsed trade detail model goes to detailsData, and errors go to the same view.
            mTradeDetailsView.detailsData(data.tradeDatailsModel);
          } else {
            mTradeDetailsView.getError(data.errorItem);
          }
        }
      }
    });
    subjectTradeDetailsApi.taskId = taskId;
    subjectTradeDetailsApi.exec();
  }

  @Override
  public void shareWeibo( String taskId, String shareContent) {
    // A successful share carries no data back, so the view only receives onSuccess.
    SubjectShareWeiboApi subjectShareWeiboApi=new SubjectShareWeiboApi(this, new IReturnCallback<CommonResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, CommonResult data) {
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            mShareWeiboView.onSuccess();
          } else {
            mShareWeiboView.getError(data.errorItem);
          }
        }
      }
    });
    subjectShareWeiboApi.taskId=taskId;
    subjectShareWeiboApi.shareContent=shareContent;
    subjectShareWeiboApi.exec();
  }

  @Override
  public void getShareContent(final String taskId, final String taskType) {
    SubjectShareContentApi subjectShareContentApi=new SubjectShareContentApi(this, new IReturnCallback<SubjectResult>() {
      @Override
      public void onReturn(Object tag, ResponseEvent event, SubjectResult data) {
        if (ResponseEvent.isFinish(event)) {
          if (data.isOkApi) {
            // The share text arrives in the result's strArg1 field and is handed to
            // setShareContent.
            mShareWeiboView.setShareContent(data.strArg1);
          } else {
            mShareWeiboView.getError(data.errorItem);
          }
        }
      }
    });
    // taskId and taskType are both set on the request before exec.
    subjectShareContentApi.taskId=taskId;
    subjectShareContentApi.taskType=taskType;
    subjectShareContentApi.exec();
  }
}
