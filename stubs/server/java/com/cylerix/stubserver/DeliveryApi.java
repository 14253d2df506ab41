/*
 * Part of the stand-in backend server (see StubServer): the third-party delivery service (the
 * app's DoorDashRestService) at /api/v1/deliveries/ (the app's deliveryUrl is the server root).
 */
package com.cylerix.stubserver;

import com.cylerix.stubserver.Store.Delivery;
import com.cylerix.stubserver.Store.Location;
import com.cylerix.stubserver.Store.OrderTypeDef;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times are computed from the request: pickup = now + the merchant's delivery lead time (or the
 * requested pickup time, if later), delivery = pickup + travel time, where travel time = 10
 * minutes + 3 minutes per mile between the merchant and the drop-off ZIP code's centre (seed
 * zipCodes). A drop-off whose ZIP code is unknown, or that lies beyond the service radius, is
 * refused with 400 and the DoorDashErrorBody shape {error, details[{field, error}]}.
 */
final class DeliveryApi {

    /**
     * Serves requests under the deliveries path by the method and the fourth path segment: a GET
     * reads a stored delivery by id, and a POST is first authorized as a merchant Location and
     * then estimated, validated or created. Estimate, validate and create all go through quote,
     * which checks both addresses and the service radius and works out the two times. Create also
     * keeps a Delivery in the shared Store, under a new id from the store's counter, so a later
     * GET can find it. Every refusal is thrown as an ApiError in the delivery error shape, so
     * handle itself returns only successful answers.
     */
    static final double SERVICE_RADIUS_MILES = 10.0;
    static final int DEFAULT_LEAD_MINUTES = 20;

    private final Store store;

    DeliveryApi(Store store) {
        this.store = store;
    }

    Resp handle(Req req) {
        // segments: api, v1, deliveries[, estimate | validate | {id}]
        String action = req.segment(3);
        // POST is accepted for any action, but GET only when a fourth segment is present. So GET
        // on the bare collection gets 405, and GET on "estimate" or "validate" is looked up as a
        // delivery id like any other.
        if (!"POST".equals(req.method) && !(action != null && "GET".equals(req.method))) {
            throw ApiError.delivery(405, "Method not allowed", null, null);
        }
        // GET reads the store without an Authorization header; the id alone picks the delivery.
        if ("GET".equals(req.method)) {
            Delivery delivery = delivery(action);
            return Resp.json(deliveryJson(req, delivery));
        }
        // Credentials are checked before any field of the body, so a request with bad credentials
        // gets 401 whatever its body holds.
        Location location = authorize(req);
        Map<String, Object> body = req.obj();
        if (action == null) {
            return Resp.json(create(req, location, body));
        }
        if ("estimate".equals(action)) {
            return Resp.json(estimate(req, location, body));
        }
        if ("validate".equals(action)) {
            // The quote is made only for its address, radius and time checks and is then dropped.
            // Because it runs before checkOrder, an address error is reported ahead of a customer
            // or order-value error.
            quote(location, body, pickupAddress(body), "pickup_time", "delivery_time", false);
            checkOrder(body);
            return Resp.json(Json.obj("valid", true));
        }
        // Any other fourth segment ends here, including a numeric id sent with POST.
        throw ApiError.delivery(404, "No such endpoint: " + req.rawPath, null, null);
    }

    /** "Basic base64(merchantId:serviceKey)": the merchant must be known and the key present. */
    private Location authorize(Req req) {
        String header = req.header("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            throw ApiError.delivery(401, "Authentication required", "Authorization", "missing");
        }
        String credentials;
        try {
            // The six characters of "Basic " are skipped, and the rest is decoded as standard
            // Base64, not the URL-safe alphabet.
            credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw ApiError.delivery(401, "Authentication required", "Authorization", "not Base64");
        }
        // The text before the first colon is the merchant id, e.g. "m1:key" gives "m1". With no
        // colon the location stays null and the request is refused.
        int colon = credentials.indexOf(':');
        Location location = colon < 0 ? null : store.location(credentials.substring(0, colon));
        // The key is only required to be non-empty: "m1:" has its colon at the last index and is
        // refused, while "m1:x" passes whatever x is.
        if (location == null || colon == credentials.length() - 1) {
            throw ApiError.delivery(401, "Invalid credentials", "Authorization", "unknown merchant or empty key");
        }
        return location;
    }

    private static Map<String, Object> pickupAddress(Map<String, Object> body) {
        Map<String, Object> address = Json.objAt(body, "pickup_address");
        // The snake_case key wins; camelCase is read only when pickup_address is absent or not an
        // object.
        return address != null ? address : Json.objAt(body, "pickupAddress");
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance with the Earth's mean radius in miles; one degree of latitude comes
        // to about 69.1 miles.
        double r = 3958.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, …) keeps asin within its domain when rounding pushes sqrt(a) just above 1 for
        // near-antipodal points.
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static final class Quote {
        ZonedDateTime pickup;
        ZonedDateTime delivery;
        double miles;
    }

    private double[] point(Map<String, Object> address, String field) {
        // A street is required but only the ZIP code is used to find the point.
        if (address == null || Json.isBlank(Json.str(address, "street")) || Json.isBlank(Json.str(address, "zip_code"))) {
            throw ApiError.delivery(400, "Invalid address", field, "street and zip_code are required");
        }
        String zip = Json.str(address, "zip_code").trim();
        // The ZIP is trimmed and cut to five characters, so a ZIP+4 such as "12345-6789" is looked
        // up as "12345".
        double[] point = store.zips.get(zip.length() > 5 ? zip.substring(0, 5) : zip);
        if (point == null) {
            throw ApiError.delivery(400, "Address not found", field, "unknown address " + zip);
        }
        return point;
    }

    private static ZonedDateTime time(Map<String, Object> body, String key) {
        String value = Json.str(body, key);
        if (value == null) {
            return null;
        }
        try {
            // ZonedDateTime.parse needs an offset or zone, so "12:00" or a date-time without an
            // offset is refused with 400 naming the key.
            return ZonedDateTime.parse(value);
        } catch (DateTimeParseException e) {
            throw ApiError.delivery(400, "Invalid time", key, "not an ISO date-time with offset");
        }
    }

    private Quote quote(Location location, Map<String, Object> body, Map<String, Object> pickupAddress,
                        String pickupKey, String deliveryKey, boolean pickupNow) {
        // The merchant's stored coordinates win; the pickup address is only resolved, and only
        // required, when the location has no latitude.
        double[] from = location.lat != null
                ? new double[] {location.lat, location.lng} : point(pickupAddress, "pickup_address");
        double[] to = point(Json.objAt(body, "dropoff_address"), "dropoff_address");
        Quote quote = new Quote();
        quote.miles = miles(from[0], from[1], to[0], to[1]);
        // Only a strictly greater distance is refused, so a drop-off exactly 10.0 miles away is
        // served.
        if (quote.miles > SERVICE_RADIUS_MILES) {
            throw ApiError.delivery(400, "Outside the delivery area", "dropoff_address",
                    String.format(java.util.Locale.ROOT, "%.1f miles away, the limit is %.0f", quote.miles, SERVICE_RADIUS_MILES));
        }
        // Miles are rounded up to whole minutes after tripling: 2.1 miles gives ceil(6.3) = 7, so
        // travel is 17 minutes; 0 miles gives 10.
        long travel = 10 + Math.round(Math.ceil(quote.miles * 3));
        OrderTypeDef type = location.type("doordashdrive");
        int lead = type != null ? type.leadTimeMinutes : DEFAULT_LEAD_MINUTES;
        ZonedDateTime earliestPickup = store.now().plusMinutes(lead);
        ZonedDateTime wantedPickup = pickupNow ? null : time(body, pickupKey);
        ZonedDateTime wantedDelivery = pickupNow ? null : time(body, deliveryKey);
        // A wanted pickup time takes precedence over a wanted delivery time, and either is raised
        // to the earliest possible. Example: now 12:00, lead 20, travel 17, so the earliest pickup
        // is 12:20 and the earliest delivery 12:37. A wanted delivery of 12:30 gives 12:37 with
        // pickup 12:20, and a wanted delivery of 13:00 gives pickup 12:43.
        if (wantedPickup != null) {
            quote.pickup = wantedPickup.isAfter(earliestPickup) ? wantedPickup : earliestPickup;
            quote.delivery = quote.pickup.plusMinutes(travel);
        } else if (wantedDelivery != null) {
            ZonedDateTime earliestDelivery = earliestPickup.plusMinutes(travel);
            quote.delivery = wantedDelivery.isAfter(earliestDelivery) ? wantedDelivery : earliestDelivery;
            quote.pickup = quote.delivery.minusMinutes(travel);
        } else {
            quote.pickup = earliestPickup;
            quote.delivery = earliestPickup.plusMinutes(travel);
        }
        // The instant is kept but shown in the store's zone, so answers carry the store's offset
        // whatever offset the request used.
        quote.pickup = quote.pickup.withZoneSameInstant(store.zone);
        quote.delivery = quote.delivery.withZoneSameInstant(store.zone);
        return quote;
    }

    private Map<String, Object> estimate(Req req, Location location, Map<String, Object> body) {
        // pickup_now is read from the query string, not the body; when true both wanted times are
        // ignored and the earliest times are quoted.
        boolean pickupNow = "true".equalsIgnoreCase(req.query.get("pickup_now"));
        Quote quote = quote(location, body, pickupAddress(body), "pickup_time", "delivery_time", pickupNow);
        return Json.obj("deliveryTime", Json.zoned(quote.delivery), "pickupTime", Json.zoned(quote.pickup));
    }

    /** What validate and create both require of the order itself. */
    private static void checkOrder(Map<String, Object> body) {
        Map<String, Object> customer = Json.objAt(body, "customer");
        if (customer == null || Json.isBlank(Json.str(customer, "phone_number"))) {
            throw ApiError.delivery(400, "Validation error", "customer.phone_number", "a phone number is required");
        }
        // One of first_name and last_name is enough.
        if (Json.isBlank(Json.str(customer, "first_name")) && Json.isBlank(Json.str(customer, "last_name"))) {
            throw ApiError.delivery(400, "Validation error", "customer.first_name", "a name is required");
        }
        // order_value may be a number or a numeric string; integer truncates, so 0.5 becomes 0 and
        // is refused as not positive.
        Integer value = Json.integer(body, "order_value");
        if (value == null || value <= 0) {
            throw ApiError.delivery(400, "Validation error", "order_value", "must be a positive number of cents");
        }
        Integer tip = Json.integer(body, "tip");
        // An absent or unreadable tip is accepted; only a negative one is refused.
        if (tip != null && tip < 0) {
            throw ApiError.delivery(400, "Validation error", "tip", "can't be negative");
        }
    }

    private Map<String, Object> create(Req req, Location location, Map<String, Object> body) {
        // Checks run in this order and the first failure is the answer: addresses and times, then
        // the order, then the pickup business name and phone, which validate does not check.
        Quote quote = quote(location, body, pickupAddress(body), "pickup_time", "delivery_time", false);
        checkOrder(body);
        if (Json.isBlank(Json.str(body, "pickup_business_name")) || Json.isBlank(Json.str(body, "pickup_phone_number"))) {
            throw ApiError.delivery(400, "Validation error", "pickup_business_name", "the pickup business and phone are required");
        }
        Delivery delivery = new Delivery();
        // Post-increment: the delivery takes the counter's current value and the counter moves on,
        // so consecutive creates get consecutive ids.
        delivery.id = store.nextDeliveryId++;
        delivery.merchantId = location.merchantId;
        delivery.externalDeliveryId = Json.str(body, "external_delivery_id");
        delivery.pickupTime = quote.pickup;
        delivery.deliveryTime = quote.delivery;
        // A shallow copy: the top-level keys are copied, but nested maps such as the addresses are
        // the ones from the parsed body.
        delivery.request = new LinkedHashMap<>(body);
        // Stored under the decimal string of the id, the form in which a GET path segment arrives.
        store.deliveries.put(String.valueOf(delivery.id), delivery);
        return deliveryJson(req, delivery);
    }

    private Delivery delivery(String id) {
        Delivery delivery = store.deliveries.get(id);
        if (delivery == null) {
            throw ApiError.delivery(404, "No delivery " + id, null, null);
        }
        return delivery;
    }

    private static Map<String, Object> deliveryJson(Req req, Delivery delivery) {
        // For id 7 the tracking URL ends in "/track/7" and the provider id is "DLV-7"; both times
        // go out truncated to whole seconds.
        return Json.obj(
                "id", delivery.id,
                "estimatedPickupTime", Json.zoned(delivery.pickupTime),
                "estimatedDeliveryTime", Json.zoned(delivery.deliveryTime),
                "deliveryTrackingUrl", req.baseUrl + "/track/" + delivery.id,
                "providerId", "DLV-" + delivery.id);
    }
}
