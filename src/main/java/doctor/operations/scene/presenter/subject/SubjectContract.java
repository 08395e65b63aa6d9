/*
 * Pairs one Presenter with seven view callback interfaces, one per subject-task screen; the
 * presenter sends each request and, once it finishes, reports the parsed result through the
 * matching view's success method, while failures go through getError inherited from BaseView.
 */
package doctor.operations.scene.presenter.subject;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.commonlibrary.presenter.BasePresenter;
import com.brivonex.doctor.commonlibrary.presenter.BaseView;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.scene.model.SubjectIndexModel;
import doctor.operations.scene.model.SubjectTaskModel;
import doctor.operations.scene.model.SubjectTradeDatailsModel;
import doctor.operations.scene.model.SubjectTradeSimpleModel;

import java.util.List;

public interface SubjectContract {
  interface View extends BaseView<Presenter> {
    void onSuccess(SubjectIndexModel subjectIndexModel);

    void onSuccessTaskList(List<SubjectTaskModel> subjectTaskModels);
  }


  interface FreeDetailView extends BaseView<Presenter> {
    void onSuccess(SubjectTaskModel subjectTaskModel);

    void draftArticle(ArticleModel articleModel);

    void onAgreeSuccess();
  }

  interface FreeHistoryView extends BaseView<Presenter> {
    /**
     * SubjectPresenter fills isEnd from the result's hasNext flag, and type is the request type
     * that was passed to getHistoryTaskList, handed back unchanged.
     */
    void onSuccess(List<SubjectTaskModel> subjectTaskModel, LoadStatus.DataReqType type, boolean isEnd);
  }

  interface TradeDetailsView extends BaseView<Presenter> {
    void detailsData(SubjectTradeDatailsModel datailsModel);
    void draftArticle(ArticleModel articleModel);
    void onAgreeSuccess();
  }

  interface RefuseReasonView extends  BaseView<Presenter>{
    void onSuccess();
  }

  interface SimpleTradeDetailsView extends  BaseView<Presenter>{
    void onSuccess(SubjectTradeSimpleModel simpleDatailsModel);
  }

  interface ShareWeiboView extends  BaseView<Presenter>{
    void onSuccess();
    void setShareContent(String shareContent);
  }

  interface Presenter extends BasePresenter {
    void getIndexData();

    void getTaskList();

    void getHistoryTaskList(LoadStatus.DataReqType type, int pageNumber, int pageSize);

    void getTaskDetail(String taskId);

    void getDraftArticle(String taskId);

    /**
     * In SubjectPresenter a joinStatus of "2" reports success to RefuseReasonView, while "1"
     * reports to TradeDetailsView when topicType is 2 or to FreeDetailView when topicType is 1.
     */
    void isSubjectJoin(int topicType, String joinStatus, String reason, String taskId, String popScienceId);
    void getSimpleDetails(String taskId);
    void getTradeDtails(String taskId);
    void shareWeibo( String taskId, String shareContent);
    void getShareContent(String taskId,String taskType);
  }
}
