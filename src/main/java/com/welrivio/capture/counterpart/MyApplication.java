/*
 * Process-wide Application that exposes itself through a static field and registers itself with
 * AppState before the route table is set up, so code run from RouteTable.initRoutes can already
 * reach the application.
 */
package com.welrivio.capture.counterpart;

import android.app.Application;

import app.core.AppState;
import app.router.RouteTable;

/**
 * The app's Application: AppState gets it before anything loads Router, then the routes are set.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppState.setApplication(this);
        RouteTable.initRoutes();
    }
}
