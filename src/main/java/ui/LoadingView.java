package ui;

/** What a ViewModel shows while a request runs and when it ends in a message. */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showToast(String message);

    /**
     * message may be null, since RxDisposableObserver passes messages on unchecked.
     */
    void showError(String message);
}
