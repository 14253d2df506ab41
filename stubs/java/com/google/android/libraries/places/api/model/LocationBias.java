// Stand-in for the Places SDK's LocationBias, because no version of that SDK is served by a registry
// reachable here. An area whose places are suggested first.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
