/*
 * onSuccess receives untyped data that the receiver casts; onFailure receives a code and message.
 */
package user.sign.view;

/**
 * Answer of a user API call.
 */
public interface ResultCallback {
    void onSuccess(Object data);

    void onFailure(int code, String msg);
}
