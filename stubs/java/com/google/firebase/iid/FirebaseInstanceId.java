// Stand-in for Firebase Instance ID (see com.google.firebase.FirebaseApp for why Firebase is not used
// for real). Each app gets a random instance id and push token, made once and kept for the process;
// getInstanceId answers with them as a completed Play services Task (the served play-services-tasks).
package com.google.firebase.iid;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseInstanceId {
    private static final Map<String, FirebaseInstanceId> INSTANCES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String id;
    private final String token;

    private FirebaseInstanceId() {
        id = randomString(16);
        token = id + ":" + randomString(96);
    }

    public static FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (INSTANCES) {
            FirebaseInstanceId instance = INSTANCES.get(app.getName());
            if (instance == null) {
                instance = new FirebaseInstanceId();
                INSTANCES.put(app.getName(), instance);
            }
            return instance;
        }
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    private static String randomString(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
