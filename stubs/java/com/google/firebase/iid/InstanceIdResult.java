// Stand-in for Firebase Instance ID's InstanceIdResult (see com.google.firebase.FirebaseApp for why
// Firebase is not used for real).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
