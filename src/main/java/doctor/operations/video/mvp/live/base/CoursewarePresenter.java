package doctor.operations.video.mvp.live.base;

/**
 * What a live-room screen is handed in LiveView#setPresenter: the presenter of its requests
 * (LivePresenter for the broadcast screen).
 */
public interface CoursewarePresenter {
}
