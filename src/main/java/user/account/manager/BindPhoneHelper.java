package user.account.manager;

import app.router.Router;

import com.welrivio.user.ui.BindPhoneActivity;

import g.d_2;
import g.k.f_2;

import rx.subjects.PublishSubject;

/**
 * Lazy singleton without locking; creation is only safe from a single thread.
 */
public class BindPhoneHelper {

    public static BindPhoneHelper instance;

    public static BindPhoneHelper getInstance() {

        if (instance == null) {
            instance = new BindPhoneHelper();
        }
        return instance;
    }

    public PublishSubject<String> subject;

    /**
     * Returns the subject of the latest request, creating one only if none exists yet.
     */
    public PublishSubject<String> getOrCreateSubject() {
        if (subject == null) {
            subject = PublishSubject.create();
        }
        return subject;
    }

    public d_2<String> requestBindPhone(boolean afterBind){
        return d_2.l("")
                .e(new f_2<String, d_2<? extends String>>() {
                    @Override
                    public d_2<? extends String> call(String s) {
                        // A fresh subject per request, created before the activity starts, so
                        // later emissions go to this request's subscriber only.
                        subject=PublishSubject.create();
                        // afterBind travels as the string extra "1" or "0".
                        Router.startActivity(BindPhoneActivity.class.getName(),"afterBind", afterBind?"1":"0");
                        return subject;
                    }
                });
    }
}
