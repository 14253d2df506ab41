// Stand-in for Firebase's FirebaseApp. Firebase is not used for real here: firebase-messaging is not
// served at any version tried (20.3.0, 21.0.0, 23.0.0), and the served parts (analytics, instance id,
// dynamic links) need the project's Firebase configuration and Google's servers, neither of which
// exists here. An app is a name; the default one and named ones (such as "dynamic_link_firebase", which
// the app expects to exist) are made on first lookup, one instance per name.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(name);
            if (app == null) {
                app = new FirebaseApp(name);
                APPS.put(name, app);
            }
            return app;
        }
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "FirebaseApp{" + name + "}";
    }
}
