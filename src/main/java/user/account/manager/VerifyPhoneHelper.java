/*
 * Starts the phone-verification screen and returns an Observable of Strings later emitted on the
 * shared subject field. Every subscription swaps in a fresh subject, so earlier subscribers stop
 * receiving. getOrCreateSubject returns whichever subject is current.
 */
package user.account.manager;

import app.router.Router;

import com.welrivio.user.ui.VerifyPhoneActivity;

import rx.Observable;
import rx.functions.Func1;

import rx.subjects.PublishSubject;

public class VerifyPhoneHelper {

    public static VerifyPhoneHelper instance;

    public static VerifyPhoneHelper getInstance() {

        if (instance == null) {
            instance = new VerifyPhoneHelper();
        }
        return instance;
    }

    public PublishSubject<String> subject;

    public PublishSubject<String> getOrCreateSubject() {
        if (subject == null) {
            subject = PublishSubject.create();
        }
        return subject;
    }

    public Observable<String> requestVerifyPhone(){
        // Because of flatMap, the subject is replaced and the screen started only at subscription
        // time, once per subscriber. Nothing happens when requestVerifyPhone is merely called.
        return Observable.just("")
                .flatMap(new Func1<String, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(String s) {
                        subject=PublishSubject.create();
                        Router.startActivity(VerifyPhoneActivity.class.getName());
                        return subject;
                    }
                });
    }
}
