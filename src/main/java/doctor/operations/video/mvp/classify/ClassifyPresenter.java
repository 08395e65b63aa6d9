/*
 * Sends the video set requests (list, delete, the videos of one set, create and update) and
 * reports each finished request to whichever screen built the presenter. Each constructor stores
 * one view and registers itself, so two of the three view fields stay null. Each callback first
 * checks the view it needs and drops the result when that view is absent. Failures are turned into
 * an ErrorItem by errorOf, which falls back to a fixed error when the result carries none.
 */
package doctor.operations.video.mvp.classify;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.articlelist.VideoArticlesListApi;
import doctor.operations.video.api.articlelist.data.VideoArticlesListData;
import doctor.operations.video.api.classify.VideoClassifyDeleteApi;
import doctor.operations.video.api.classify.VideoClassifyListApi;
import doctor.operations.video.api.classify.VideoClassifySaveApi;
import doctor.operations.video.api.classify.VideoClassifyResult;

/**
 * Video set requests for the set screens: it registers itself with the screen that builds it and
 * reports back to that screen only (list/chooser, detail or add/edit form).
 */
public class ClassifyPresenter implements VideoClassifyContract.ClassifyPresenter {
    private VideoClassifyContract.ClassifyView listView;
    private VideoClassifyContract.ClassifyDetailView detailView;
    private VideoClassifyContract.ClassifyAddView addView;

    public ClassifyPresenter(VideoClassifyContract.ClassifyDetailView view) {
        detailView = view;
        view.setPresenter(this);
    }

    public ClassifyPresenter(VideoClassifyContract.ClassifyAddView view) {
        addView = view;
        view.setPresenter(this);
    }

    /**
     * Protected: the list and chooser screens get this constructor through ClassifyPresenterImpl.
     */
    protected ClassifyPresenter(VideoClassifyContract.ClassifyView view) {
        listView = view;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // The list screen and the chooser share one request; loadData only forwards to it.
        loadClassifyList();
    }

    @Override
    public void loadClassifyList() {
        VideoClassifyListApi api = new VideoClassifyListApi(this, new IReturnCallback<VideoClassifyResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, VideoClassifyResult result) {
                // A presenter built for the detail or form screen has no listView, so a list reply
                // is dropped there.
                if (!ResponseEvent.isFinish(event) || listView == null) {
                    return;
                }
                if (event == ResponseEvent.SUCCESS && result.isOkApi) {
                    // showClassifies comes first: its default hands the data to onLoadSuccess, and
                    // onLoadComplete then signals that loading has ended.
                    listView.showClassifies(result.classifyData);
                    listView.onLoadComplete();
                } else {
                    listView.onError(errorOf(result));
                }
            }
        });
        api.exec();
    }

    @Override
    public void operateClassify(int type, String classifyId) {
        // Only the two delete codes act; 104 and 105 send nothing, so operateClassify(TYPE_ADD,
        // id) is a no-op.
        if (type == VideoClassifyContract.TYPE_DELETE_IN_LIST || type == VideoClassifyContract.TYPE_DELETE_IN_DETAIL) {
            delete(classifyId);
        }
    }

    @Override
    public void deleteClassify(int type, String classifyId) {
        // Goes through operateClassify, so the type must be 106 or 107 for anything to be sent:
        // deleteClassify(107, id) deletes, while deleteClassify(105, id) does nothing.
        operateClassify(type, classifyId);
    }

    private void delete(String classifyId) {
        VideoClassifyDeleteApi api = new VideoClassifyDeleteApi(this, new IReturnCallback<VideoClassifyResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, VideoClassifyResult result) {
                if (!ResponseEvent.isFinish(event)) {
                    return;
                }
                boolean ok = event == ResponseEvent.SUCCESS && result.isOkApi;
                // listView wins when it is set; otherwise the detail screen hears the outcome, and
                // a presenter built for the form reports nothing.
                if (listView != null) {
                    if (ok) {
                        listView.onDeleteSuccess();
                    } else {
                        listView.onError(errorOf(result));
                    }
                } else if (detailView != null) {
                    if (ok) {
                        detailView.onDeleteSuccess();
                    } else {
                        detailView.showError(errorOf(result));
                    }
                }
            }
        });
        api.series_id = classifyId;
        api.exec();
    }

    @Override
    public void loadClassifyArticles(String classifyId) {
        VideoArticlesListApi api = new VideoArticlesListApi(this, new IReturnCallback<VideoArticlesListData>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, VideoArticlesListData result) {
                if (!ResponseEvent.isFinish(event) || detailView == null) {
                    return;
                }
                if (event == ResponseEvent.SUCCESS && result.isOkApi) {
                    detailView.onArticlesLoaded(result);
                } else {
                    detailView.showError(errorOf(result));
                }
                // Runs after success and failure alike, so the screen can end its refresh either
                // way.
                detailView.onListRefreshDone();
            }
        });
        api.series_id = classifyId;
        api.exec();
    }

    @Override
    public void addClassify(String name, String describe, String coverPath) {
        // A null id marks a create: save sends it as series_id, and its callback uses it to pick
        // onAddSuccess.
        save(null, name, describe, coverPath);
    }

    @Override
    public void updateClassify(String name, String describe, String coverPath, String classifyId) {
        save(classifyId, name, describe, coverPath);
    }

    private void save(String classifyId, String name, String describe, String coverPath) {
        VideoClassifySaveApi api = new VideoClassifySaveApi(this, new IReturnCallback<VideoClassifyResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, VideoClassifyResult result) {
                if (!ResponseEvent.isFinish(event) || addView == null) {
                    return;
                }
                if (event == ResponseEvent.SUCCESS && result.isOkApi) {
                    // classifyId is captured from save's parameter: null means the request created
                    // a set, and any other value means it updated that set.
                    if (classifyId == null) {
                        addView.onAddSuccess();
                    } else {
                        addView.onUpdateSuccess();
                    }
                } else {
                    addView.showError(errorOf(result));
                }
            }
        });
        api.series_id = classifyId;
        api.name = name;
        api.intro = describe;
        api.cover_img = coverPath;
        api.exec();
    }

    /** The request's error, or the network error when the request ended without one. */
    public static ErrorItem errorOf(com.brivonex.doctor.sdk.net.okhttp.CommonResult result) {
        // A null result, or one with no errorItem, gets a new ErrorItem with code "404", so the
        // views never receive null.
        if (result != null && result.errorItem != null) {
            return result.errorItem;
        }
        return new ErrorItem("404", "网络请求失败");
    }
}
