package doctor.operations.video.mvp.classify;

/**
 * The presenter of the set list and the set chooser (ClassifyView): the same set requests as
 * ClassifyPresenter, reported to a ClassifyView.
 */
public class ClassifyPresenterImpl extends ClassifyPresenter {

    public ClassifyPresenterImpl(VideoClassifyContract.ClassifyView view) {
        super(view);
    }
}
