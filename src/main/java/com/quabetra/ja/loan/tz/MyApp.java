/*
 * At startup, stores static handles to the Application and its default SharedPreferences, sets
 * LanguageStore.language from the saved "la" key (falling back to "sw"), and initialises Firebase.
 */
package com.quabetra.ja.loan.tz;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;

import lang.LanguageStore;

public class MyApp extends Application {

    /**
     * This is null until onCreate runs, so getInstance and getContext, which return the same
     * object, are only usable after application start.
     */
    private static MyApp instance;

    /** The app's one preferences store. */
    public static SharedPreferences prefs;

    public static Application getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This must run before any other code reads MyApp.prefs; BaseActivity and RetrofitClient
        // both read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        LanguageStore.language = prefs.getString("la", "sw");
        // Reads google_app_id, gcm_defaultSenderId, google_api_key and project_id from the resources
        FirebaseApp.initializeApp(this);
    }
}
