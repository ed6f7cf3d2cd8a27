/*
 * Base for presenters: a view is attached, requests are issued through HttpClient with the user's
 * id and token added, and their subscriptions are collected so detachView can cancel them all at
 * once. Callers go attachView, then request plus addSubscription, then detachView. After
 * detachView, results of cancelled requests never reach the view.
 */
package app.core.mvp;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppState;
import app.core.mvp.http.HttpClient;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import user.account.manager.UserDataManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter base: holds the view while attached; the requests it adds are unsubscribed on detach.
 */
public class BasePresenter<V> {
    protected V view;
    /**
     * Set on attach to the application context, not the view, so holding it cannot keep an
     * activity alive.
     */
    protected Context context;
    /**
     * Subclasses set and clear this themselves; nothing in this class sets it to true.
     */
    protected boolean loading;
    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
        // Must run before request, because request passes context to HttpClient.
        context = AppState.getApplication();
    }

    public void detachView() {
        view = null;
        loading = false;
        if (subscriptions != null) {
            // Unsubscribing a CompositeSubscription also blocks later additions, so the field is
            // nulled so that addSubscription creates a new one after a later attach.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public boolean isDetached() {
        return view == null;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The form fields every request carries; callers add their own. */
    protected Map<String, String> buildParams(String url) {
        Map<String, String> params = new HashMap<>();
        String userId = UserDataManager.getInstance().getUserId();
        // When no user is signed in, user_id is left out rather than sent empty.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        return params;
    }

    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = UserDataManager.getInstance().getLoginToken();
        // Same rule for the token header: absent when not signed in.
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        return headers;
    }

    /** Posts the form to url; the answer arrives on the main thread. */
    protected <T> Observable<T> request(String url, Type type, Map<String, String> params) {
        return HttpClient.getInstance(context).<T>request(url, type, params, getHeaders())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected void addSubscription(Subscription s) {
        if (s == null) {
            return;
        }
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(s);
    }
}
