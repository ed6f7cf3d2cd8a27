/*
 * Starts the phone-binding screen and returns an Observable of whatever Strings are later emitted
 * on the shared subject field. Each subscription replaces that subject, so only the most recent
 * subscriber receives values. getOrCreateSubject hands out the current subject, creating one if
 * none exists.
 */
package user.account.manager;

import app.router.Router;

import com.welrivio.user.ui.BindPhoneActivity;

import rx.Observable;
import rx.functions.Func1;

import rx.subjects.PublishSubject;

public class BindPhoneHelper {

    public static BindPhoneHelper instance;

    public static BindPhoneHelper getInstance() {

        if (instance == null) {
            instance = new BindPhoneHelper();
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

    public Observable<String> requestBindPhone(boolean afterBind){
        // just("") plus flatMap defers the work. No subject is created and no screen starts until
        // something subscribes, and each new subscription does both again. afterBind is sent under
        // the key afterBind as "1" or "0".
        return Observable.just("")
                .flatMap(new Func1<String, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(String s) {
                        subject=PublishSubject.create();
                        Router.startActivity(BindPhoneActivity.class.getName(),"afterBind", afterBind?"1":"0");
                        return subject;
                    }
                });
    }
}
