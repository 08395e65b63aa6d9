package core.shared.app.mvp.consult.useful;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import core.shared.app.api.model.page.ExpressionPageData;

/** The list of useful expressions: paged loading and deleting. */
public interface ConsultUsefulContract {

    interface ConsultUsefulPresenter {
        /** INIT and REFRESH load the first page, MORE the page after the last one loaded. */
        void loadExpressions(LoadStatus.DataReqType reqType);

        void deleteExpression(String id);
    }

    interface ConsultUsefulView {
        void bindPresenter(ConsultUsefulPresenter presenter);

        void onDataLoaded(ExpressionPageData data, LoadStatus.DataReqType reqType);

        void onError(ErrorItem error);

        void onDeleteSuccess(String id);
    }
}
