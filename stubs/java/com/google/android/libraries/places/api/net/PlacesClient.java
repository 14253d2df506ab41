// Stand-in for the Places SDK's PlacesClient, because no version of that SDK is served by a registry
// reachable here. Answers come as Play services Tasks (the served play-services-tasks), completed on
// the main thread like the real client's.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
