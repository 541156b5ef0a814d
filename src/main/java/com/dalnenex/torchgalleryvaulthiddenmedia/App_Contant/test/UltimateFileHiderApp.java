/*
 * Keeps the application context in a static field set in onCreate. getAppContext returns null
 * until then, and Prefs relies on it.
 */
package com.dalnenex.torchgalleryvaulthiddenmedia.App_Contant.test;

import android.app.Application;
import android.content.Context;

/**
 * The application; it keeps its context for the code that has no other one at hand.
 */
public class UltimateFileHiderApp extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
