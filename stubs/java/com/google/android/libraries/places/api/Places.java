// Stand-in for the Places SDK (com.google.android.libraries.places), because no version of it is
// served by a registry reachable here (tried 2.6.0, 3.1.0, 3.3.0), and its service needs Google's
// servers. The client searches a small list of places held here: a suggestion is every place whose
// text has a word starting with each word of the query (addresses only for TypeFilter.ADDRESS), those
// inside the location bias first, then the nearest to its centre, at most MAX_PREDICTIONS; fetchPlace
// gives the asked-for fields of the place with that id.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static final int MAX_PREDICTIONS = 5;
    /** Half the height of a place's viewport, in degrees of latitude. */
    private static final double VIEWPORT_HALF_SPAN = 0.0015;

    /** The places known to the stand-in: an establishment has a name, an address has none. */
    private static final List<Entry> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Entry("standin-place-01", null, "120", "Maple Avenue", "Maple Ave", "Chicago", "60601", 41.8853, -87.6216),
            new Entry("standin-place-02", null, "455", "Oak Street", "Oak St", "Chicago", "60610", 41.9006, -87.6292),
            new Entry("standin-place-03", null, "78", "Harbor Drive", "Harbor Dr", "Chicago", "60601", 41.8868, -87.6140),
            new Entry("standin-place-04", null, "2150", "Lake View Road", "Lake View Rd", "Chicago", "60614", 41.9214, -87.6513),
            new Entry("standin-place-05", null, "18", "Market Square", "Market Sq", "Chicago", "60606", 41.8827, -87.6389),
            new Entry("standin-place-06", null, "310", "Elm Court", "Elm Ct", "Evanston", "60201", 42.0451, -87.6877),
            new Entry("standin-place-07", null, "905", "Pine Street", "Pine St", "Oak Park", "60302", 41.8850, -87.7845),
            new Entry("standin-place-08", "Central Station", "225", "Canal Street", "Canal St", "Chicago", "60606", 41.8789, -87.6398),
            new Entry("standin-place-09", "Riverside Park", "600", "River Road", "River Rd", "Chicago", "60654", 41.8885, -87.6354),
            new Entry("standin-place-10", "City Library", "400", "State Street", "State St", "Chicago", "60605", 41.8763, -87.6282)));

    private Places() {
    }

    /**
     * The context is ignored, and no Places.initialize call comes first; the SDK's createClient
     * throws IllegalStateException when Places has not been initialized.
     */
    public static PlacesClient createClient(Context context) {
        return new LocalPlacesClient();
    }

    private static final class LocalPlacesClient implements PlacesClient {
        /**
         * The session token is never read, and the answer is a Task already completed by
         * Tasks.forResult, whereas the SDK sends the request over the network and completes the
         * Task later.
         */
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().toLowerCase(Locale.ROOT);
            List<String> words = new ArrayList<>();
            for (String word : query.split("[^\\p{L}\\p{N}]+")) {
                if (!word.isEmpty()) words.add(word);
            }
            List<Entry> matches = new ArrayList<>();
            if (!words.isEmpty()) {
                for (Entry place : PLACES) {
                    if (request.getTypeFilter() == TypeFilter.ADDRESS && place.name != null) continue;
                    if (place.matches(words)) matches.add(place);
                }
            }
            if (request.getLocationBias() instanceof RectangularBounds) {
                RectangularBounds bias = (RectangularBounds) request.getLocationBias();
                LatLng center = bias.getCenter();
                matches.sort(Comparator
                        .comparing((Entry place) -> !bias.contains(place.latLng()))
                        .thenComparingDouble(place -> distanceMeters(center, place.latLng())));
            }
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Entry place : matches.subList(0, Math.min(MAX_PREDICTIONS, matches.size()))) {
                predictions.add(new AutocompletePrediction(place.id, place.primaryText(), place.secondaryText(), words));
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (Entry place : PLACES) {
                if (place.id.equals(request.getPlaceId())) {
                    List<Place.Field> fields = request.getPlaceFields();
                    // The id is filled whatever fields were asked for, unlike the SDK, whose Place
                    // gives a null getId unless Place.Field.ID was requested.
                    return Tasks.forResult(FetchPlaceResponse.newInstance(new Place(
                            place.id,
                            fields.contains(Place.Field.NAME) ? place.primaryText() : null,
                            fields.contains(Place.Field.LAT_LNG) ? place.latLng() : null,
                            fields.contains(Place.Field.VIEWPORT) ? place.viewport() : null,
                            fields.contains(Place.Field.ADDRESS_COMPONENTS) ? place.addressComponents() : null)));
                }
            }
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId())));
        }
    }

    /** Great-circle distance on a sphere of the Earth's mean radius. */
    private static double distanceMeters(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371009.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static final class Entry {
        final String id;
        final String name;
        final String number;
        final String route;
        final String routeShort;
        final String city;
        final String postalCode;
        final double latitude;
        final double longitude;

        Entry(String id, String name, String number, String route, String routeShort, String city,
                String postalCode, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.number = number;
            this.route = route;
            this.routeShort = routeShort;
            this.city = city;
            this.postalCode = postalCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        String street() {
            return number + " " + route;
        }

        String primaryText() {
            return name != null ? name : street();
        }

        String secondaryText() {
            return (name != null ? street() + ", " : "") + city + ", IL, USA";
        }

        /** Every query word starts some word of the place's text. */
        boolean matches(List<String> queryWords) {
            List<String> placeWords = Arrays.asList(
                    (primaryText() + " " + secondaryText() + " " + postalCode).toLowerCase(Locale.ROOT)
                            .split("[^\\p{L}\\p{N}]+"));
            for (String queryWord : queryWords) {
                boolean found = false;
                for (String placeWord : placeWords) {
                    if (placeWord.startsWith(queryWord)) {
                        found = true;
                        break;
                    }
                }
                if (!found) return false;
            }
            return true;
        }

        LatLng latLng() {
            return new LatLng(latitude, longitude);
        }

        LatLngBounds viewport() {
            double lngSpan = VIEWPORT_HALF_SPAN / Math.cos(Math.toRadians(latitude));
            return new LatLngBounds(new LatLng(latitude - VIEWPORT_HALF_SPAN, longitude - lngSpan),
                    new LatLng(latitude + VIEWPORT_HALF_SPAN, longitude + lngSpan));
        }

        AddressComponents addressComponents() {
            return AddressComponents.newInstance(Arrays.asList(
                    new AddressComponent(number, number, Collections.singletonList("street_number")),
                    new AddressComponent(route, routeShort, Collections.singletonList("route")),
                    new AddressComponent(city, city, Arrays.asList("locality", "political")),
                    new AddressComponent("Illinois", "IL", Arrays.asList("administrative_area_level_1", "political")),
                    new AddressComponent("United States", "US", Arrays.asList("country", "political")),
                    new AddressComponent(postalCode, postalCode, Collections.singletonList("postal_code"))));
        }
    }
}
