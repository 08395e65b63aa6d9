package doctor.operations.video.mvp.classify;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.video.api.articlelist.data.VideoArticlesListData;
import doctor.operations.video.api.classify.data.VideoClassifyData;

/**
 * The video set (视频集) screens and their presenter: the set list and the set chooser
 * (ClassifyView), a set's detail (ClassifyDetailView) and the add/edit form (ClassifyAddView).
 */
public interface VideoClassifyContract {

    /** Type codes the screens pass: 104 create, 105 edit, 106 delete from the list, 107 delete from the detail. */
    int TYPE_ADD = 104;
    int TYPE_UPDATE = 105;
    int TYPE_DELETE_IN_LIST = 106;
    int TYPE_DELETE_IN_DETAIL = 107;

    interface ClassifyPresenter {
        /** Loads all of the doctor's video sets (the list screen). */
        void loadData();

        /** Loads all of the doctor's video sets (the chooser). */
        void loadClassifyList();

        /** Runs an action on a set; 106 and 107 delete it. */
        void operateClassify(int type, String classifyId);

        /** Deletes a set (type 107 from its detail screen). */
        void deleteClassify(int type, String classifyId);

        /** Loads the videos of one set. */
        void loadClassifyArticles(String classifyId);

        /** Creates a set; coverPath is a local picture or empty. */
        void addClassify(String name, String describe, String coverPath);

        /** Changes a set; an empty coverPath keeps its cover. */
        void updateClassify(String name, String describe, String coverPath, String classifyId);
    }

    /**
     * The list and the chooser. The presenter hands the loaded sets to showClassifies, then calls
     * onLoadComplete; a screen that takes them under onLoadSuccess gets them there.
     */
    interface ClassifyView {
        void setPresenter(ClassifyPresenter presenter);

        default void setPresenterUnchecked(Object presenter) {
            setPresenter((ClassifyPresenter) presenter);
        }

        default void showClassifies(VideoClassifyData data) {
            onLoadSuccess(data);
        }

        default void onLoadSuccess(VideoClassifyData data) {
        }

        default void onLoadComplete() {
        }

        /** The set at the screen's selected position is deleted. */
        default void onDeleteSuccess() {
        }

        void onError(ErrorItem errorItem);
    }

    interface ClassifyDetailView {
        void setPresenter(Object presenter);

        void onArticlesLoaded(VideoArticlesListData data);

        /** The list request ended (with or without data). */
        void onListRefreshDone();

        void onDeleteSuccess();

        void onModifySuccess();

        void showError(ErrorItem errorItem);
    }

    interface ClassifyAddView {
        void setPresenter(Object presenter);

        void showCoverSelector();

        void onAddSuccess();

        void onUpdateSuccess();

        void showError(ErrorItem errorItem);
    }
}
