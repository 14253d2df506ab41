// Stand-in for the FullStory session-recording SDK's FS, because that SDK is not served by any
// registry reachable here (it comes from its vendor's own repository) and records to its vendor's
// servers. Nothing is recorded or sent: it keeps whether recording is on, the user variables set, and
// the recording classes of each view (held weakly), and logs the calls.
package com.fullstory;

import android.util.Log;
import android.view.View;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class FS {
    private static final String TAG = "FS";
    private static final Map<View, Set<String>> VIEW_CLASSES = new WeakHashMap<>();
    private static final Map<String, Object> USER_VARS = new HashMap<>();
    private static boolean recording = true;

    private FS() {
    }

    public static synchronized void addClass(View view, String className) {
        VIEW_CLASSES.computeIfAbsent(view, key -> new LinkedHashSet<>()).add(className);
    }

    public static synchronized void restart() {
        recording = true;
        Log.i(TAG, "recording on");
    }

    public static synchronized void shutdown() {
        recording = false;
        Log.i(TAG, "recording off");
    }

    public static synchronized void setUserVars(Map<String, ?> userVars) {
        USER_VARS.putAll(userVars);
        Log.d(TAG, "user vars " + USER_VARS);
    }
}
