/*
 * Holds the app and user configuration beans loaded from the backend so any screen can read them
 * later. Both are null until set. Nothing here loads or saves them, so whoever fetches the
 * configuration must call the setters first.
 */
package app.core.splash.config;

import com.welrivio.splash.bean.AppConfigBean;
import com.welrivio.splash.bean.UserConfigBean;

/**
 * Keeps the app config and the user config last loaded from the backend (null until loaded).
 */
public class AppConfigHolder {
    public static volatile AppConfigHolder instance;
    /**
     * volatile so a bean set on a network or worker thread is seen by reads on the main thread.
     */
    private volatile AppConfigBean appConfig;
    private volatile UserConfigBean userConfig;

    public static AppConfigHolder getInstance() {
        if (instance == null) {
            synchronized (AppConfigHolder.class) {
                if (instance == null) {
                    instance = new AppConfigHolder();
                }
            }
        }
        return instance;
    }

    public AppConfigBean getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public UserConfigBean getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(UserConfigBean userConfig) {
        this.userConfig = userConfig;
    }
}
