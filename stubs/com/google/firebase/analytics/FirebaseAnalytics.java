// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics (Firebase analytics needs Google Play
// services at run time): sends nothing, but keeps the events and user properties it is given so they can be read back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private final Bundle userProperties = new Bundle();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Pair<>(name, params));
        }
    }

    /** Stand-in only: the events logged so far (name and parameters), oldest first. */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            userProperties.putString(name, value);
        }
    }

    /** Stand-in only: the user properties set so far. */
    public Bundle getUserProperties() {
        synchronized (userProperties) {
            return new Bundle(userProperties);
        }
    }
}
