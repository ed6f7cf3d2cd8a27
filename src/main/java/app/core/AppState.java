/*
 * Holds process-wide app state: a static reference to the Application and one shared instance
 * carrying the push registration id, the channel and a set of feature and UI flags, each with a
 * plain getter and setter. The Application must be set through setApplication before anything
 * reads it, because the registration id lookup here and the router's static fields both depend on
 * it.
 */
package app.core;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

public class AppState{
    /**
     * Static so that code without a Context can reach it; it stays null until setApplication runs.
     */
    public static Application application;

    public static Application getApplication(){
        return application;
    }

    /**
     * Created eagerly, and getInstance returns this same object; the field is public and not
     * final, so it can also be reassigned directly.
     */
    public static AppState instance = new AppState();

    public String registrationId;
    public String channel;

    public boolean pushEnabled;
    public boolean adEnabled;
    public boolean updateAvailable;
    public boolean splashShown = false;
    public boolean rewardEnabled = false;
    public boolean cpsEnabled = false;


    public boolean loginRequired = false;
    public boolean signRequired = false;
    public boolean walkCountEnabled = false;
    public boolean debugMode = false;

    public boolean notifyEnabled = false;

    public static AppState getInstance(){
        return instance;
    }

    public static void setApplication(Application application){
        AppState.application = application;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    /**
     * Fills the registration id from the JPush SDK the first time it is null or empty and caches
     * it; if the SDK still returns an empty value, the next call asks the SDK again.
     */
    public String getRegistrationId(){
        if(TextUtils.isEmpty(registrationId)){
            // Needs the Application to have been set already, since it is passed to the SDK
            // lookup.
            registrationId = JPushInterface.getRegistrationID(getApplication());
        }
        return registrationId;
    }

    public String getChannel(){
        return channel;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public boolean isSignRequired() {
        return signRequired;
    }

    public boolean isWalkCountEnabled() {
        return walkCountEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isAdEnabled(){
        return adEnabled;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public boolean isSplashShown() {
        return splashShown;
    }

    public boolean isRewardEnabled() {
        return rewardEnabled;
    }

    public boolean isCpsEnabled() {
        return cpsEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    public void setSignRequired(boolean signRequired) {
        this.signRequired = signRequired;
    }

    public void setWalkCountEnabled(boolean walkCountEnabled) {
        this.walkCountEnabled = walkCountEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSplashShown(boolean splashShown) {
        this.splashShown = splashShown;
    }

    public void setRewardEnabled(boolean rewardEnabled) {
        this.rewardEnabled = rewardEnabled;
    }

    public void setCpsEnabled(boolean cpsEnabled) {
        this.cpsEnabled = cpsEnabled;
    }
}
