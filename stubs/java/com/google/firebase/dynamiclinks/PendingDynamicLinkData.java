// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (see com.google.firebase.FirebaseApp for
// why Firebase is not used for real). The deep link that a dynamic link carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
