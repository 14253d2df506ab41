// Stand-in for Firebase Dynamic Links (see com.google.firebase.FirebaseApp for why Firebase is not
// used for real). Short links can't be resolved without the service, so only the long form of a
// dynamic link is read: an intent whose data URI has a "link" query parameter gives that deep link;
// any other intent gives no link data (null), as for an intent that is not a dynamic link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseDynamicLinks {
    private static final Map<String, FirebaseDynamicLinks> INSTANCES = new HashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseDynamicLinks instance = INSTANCES.get(app.getName());
            if (instance == null) {
                instance = new FirebaseDynamicLinks();
                INSTANCES.put(app.getName(), instance);
            }
            return instance;
        }
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        String link = null;
        if (data != null && data.isHierarchical()) {
            link = data.getQueryParameter("link");
        }
        return Tasks.forResult(link != null && !link.isEmpty() ? new PendingDynamicLinkData(Uri.parse(link)) : null);
    }
}
