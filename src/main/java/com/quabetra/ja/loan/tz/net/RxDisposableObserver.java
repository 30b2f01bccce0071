package com.quabetra.ja.loan.tz.net;

import io.reactivex.observers.DisposableObserver;
import ui.LoadingView;

/**
 * Shows loading on start and hides it when the response or an error arrives; hands the data of a successful response to
 * onSuccess, and a failed response's message or an error to the view's showError.
 */
public abstract class RxDisposableObserver<T> extends DisposableObserver<GHResponse<T>> {

    public final LoadingView view;

    public RxDisposableObserver(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // Called from onSubscribe, on the thread that subscribes.
        view.showLoading();
    }

    @Override
    public void onNext(GHResponse<T> response) {
        // Loading is hidden before onSuccess, so onSuccess may show it again for a follow-up
        // request.
        view.hideLoading();
        if (response.isSuccess()) {
            onSuccess(response.data);
        } else {
            // msg may be null and is passed on as it is.
            view.showError(response.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        view.hideLoading();
        // getMessage() can be null and is passed on unchecked.
        view.showError(e.getMessage());
    }

    /** onNext has already hidden loading; hiding it again here would cut short a load that onSuccess starts. */
    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);
}
