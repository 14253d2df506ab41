// Stand-in for Firebase Analytics (see FirebaseApp for why Firebase is not used for real). It sends
// nothing: while collection is enabled it keeps every event it is given (name and parameters) and the
// screen names set, in order, so that a run can read them with getLoggedEvents and getScreens.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    public static final class Event {
        public static final String LOGIN = "login";

        private Event() {
        }
    }

    /** An event as it was logged: its name and a copy of its parameters (null when it had none). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + (params != null ? " " + params : "");
        }
    }

    private final List<LoggedEvent> events = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (!collectionEnabled) return;
        events.add(new LoggedEvent(name, params != null ? new Bundle(params) : null));
        Log.d(TAG, "event " + name + (params != null ? " " + params : ""));
    }

    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        if (!collectionEnabled) return;
        screens.add(screenName);
        Log.d(TAG, "screen " + screenName);
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized List<String> getScreens() {
        return Collections.unmodifiableList(new ArrayList<>(screens));
    }
}
