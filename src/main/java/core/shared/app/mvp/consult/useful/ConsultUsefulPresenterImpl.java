/*
 * Loads the expression list page by page and deletes single entries, each call running its own
 * UsefulExpressionApi with the list or delete protocol. page holds the last page that loaded
 * successfully and starts at 0. The view is bound in the constructor and receives the page data
 * with its request type, the deleted id, or the error item.
 */
package core.shared.app.mvp.consult.useful;

import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.consult.UsefulExpressionApi;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback.ResponseEvent;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/** Loads the useful expressions page by page and deletes one, through UsefulExpressionApi. */
public class ConsultUsefulPresenterImpl implements ConsultUsefulContract.ConsultUsefulPresenter {

    private final ConsultUsefulContract.ConsultUsefulView view;
    /** The last page loaded; MORE asks for the next one. */
    private int page;

    public ConsultUsefulPresenterImpl(ConsultUsefulContract.ConsultUsefulView view) {
        this.view = view;
        view.bindPresenter(this);
    }

    @Override
    public void loadExpressions(final LoadStatus.DataReqType reqType) {
        // MORE asks for the page after the last one loaded, anything else for page 1: after page 2
        // loaded, MORE asks for 3 and REFRESH for 1; a first MORE with nothing loaded asks for 1,
        // since page starts at 0.
        final int next = reqType == LoadStatus.DataReqType.MORE ? page + 1 : 1;
        UsefulExpressionApi api = new UsefulExpressionApi(this, ApiProtocol.USEFUL_EXPRESSION_LIST, (o, event, result) -> {
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    // page advances only on success, so after a failed MORE for page 3 the next
                    // MORE asks for 3 again.
                    page = next;
                    // The result goes on as the page data together with the request type, so the
                    // view can tell a first page from a further one.
                    view.onDataLoaded(result, reqType);
                } else {
                    view.onError(result.errorItem);
                }
            }
        });
        api.pageNumber = next;
        api.exec();
    }

    @Override
    public void deleteExpression(final String id) {
        UsefulExpressionApi api = new UsefulExpressionApi(this, ApiProtocol.USEFUL_EXPRESSION_DELETE, (o, event, result) -> {
            if (ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    // The view gets back the id it asked to delete, captured when the call was
                    // made.
                    view.onDeleteSuccess(id);
                } else {
                    view.onError(result.errorItem);
                }
            }
        });
        api.id = id;
        api.exec();
    }
}
