/*
 * Part of the stand-in backend server (see StubServer): the online-ordering API (the app's
 * OloMerchantRestService), served under /olo/ (the app's oloBaseUrl points there).
 */
package com.cylerix.stubserver;

import com.cylerix.stubserver.Store.CardToken;
import com.cylerix.stubserver.Store.Customer;
import com.cylerix.stubserver.Store.DiscountLine;
import com.cylerix.stubserver.Store.GiftCard;
import com.cylerix.stubserver.Store.ItemDef;
import com.cylerix.stubserver.Store.Line;
import com.cylerix.stubserver.Store.Location;
import com.cylerix.stubserver.Store.MenuGroupDef;
import com.cylerix.stubserver.Store.ModChoice;
import com.cylerix.stubserver.Store.ModDef;
import com.cylerix.stubserver.Store.ModGroupDef;
import com.cylerix.stubserver.Store.OptDef;
import com.cylerix.stubserver.Store.Order;
import com.cylerix.stubserver.Store.OrderTypeDef;
import com.cylerix.stubserver.Store.Reward;
import com.cylerix.stubserver.Store.SubChoice;
import com.cylerix.stubserver.Store.SubGroupDef;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Paths are those of OloMerchantRestService, after the /olo/ prefix. Errors carry the body that
 * OloNetworkErrorParser reads: {code, message, referenceNumber, alternateDateTimes?}. Codes the
 * app acts on: "PACING_CAPACITY_ERROR" (with alternateDateTimes), "ORDER_MAX_EXCEEDED_ERROR",
 * and the number 422 for a reward the customer lacks the spots for.
 */
final class OloApi {

    static final int SCHEDULE_DAYS = 7;

    private final Store store;

    OloApi(Store store) {
        this.store = store;
    }

    Resp handle(Req req) {
        List<String> s = req.segments.subList(1, req.segments.size());
        int n = s.size();
        String m = req.method;
        if (n == 1 && "groups".equals(s.get(0)) && "GET".equals(m)) {
            return Resp.json(groupJson(req, location(req.query.get("merchantId"))));
        }
        if (n == 2 && "historical-orders".equals(s.get(0)) && "GET".equals(m)) {
            Order order = store.orders.get(s.get(1));
            if (order == null || !order.completed) {
                throw ApiError.olo(404, "ORDER_NOT_FOUND", "No completed order " + s.get(1));
            }
            return Resp.json(historicalJson(req, order));
        }
        if (n < 2 || !"merchants".equals(s.get(0))) {
            throw ApiError.olo(404, "NOT_FOUND", "No such endpoint: " + req.rawPath);
        }
        Location location = location(s.get(1));
        if (n == 2 && "GET".equals(m)) {
            return Resp.json(merchantJson(req, location));
        }
        String what = s.get(2);
        if (n == 3 && "menugroups".equals(what) && "GET".equals(m)) {
            return Resp.json(menuGroups(req, location));
        }
        if (n == 4 && "menuitems".equals(what) && "GET".equals(m)) {
            return Resp.json(menuItem(req, location, s.get(3)));
        }
        if (n == 4 && "ordertypes".equals(what) && "GET".equals(m)) {
            return Resp.json(orderTypeJson(type(location, s.get(3))));
        }
        if (n == 3 && "validate-delivery-coordinates".equals(what) && "POST".equals(m)) {
            return Resp.json(validateCoordinates(req, location));
        }
        if (n == 5 && "customers".equals(what) && "historical-orders".equals(s.get(4)) && "GET".equals(m)) {
            return Resp.json(history(req, location, s.get(3)));
        }
        if (!"orders".equals(what)) {
            throw ApiError.olo(404, "NOT_FOUND", "No such endpoint: " + req.rawPath);
        }
        if (n == 3 && "POST".equals(m)) {
            return Resp.json(orderJson(createOrder(req, location)));
        }
        Order order = order(location, s.get(3));
        if (n == 4 && "GET".equals(m)) {
            return Resp.json(orderJson(order));
        }
        if (n == 4 && "PATCH".equals(m)) {
            return Resp.json(updateOrder(req, order));
        }
        String action = n > 4 ? s.get(4) : "";
        if (n == 5 && "items".equals(action) && ("POST".equals(m) || "PUT".equals(m))) {
            return Resp.json(putItem(req, order, "PUT".equals(m)));
        }
        if (n == 6 && "items".equals(action) && "remove".equals(s.get(5)) && "POST".equals(m)) {
            draft(order);
            List<String> ids = new ArrayList<>();
            for (Object id : Json.listAt(req.obj(), "itemIds")) {
                ids.add(Json.str(id));
            }
            for (String id : ids) {
                removeLine(order, id);
            }
            recompute(order);
            return Resp.json(orderJson(order));
        }
        if (n == 6 && "items".equals(action) && "DELETE".equals(m)) {
            draft(order);
            removeLine(order, s.get(5));
            recompute(order);
            return Resp.json(orderJson(order));
        }
        if (n == 5 && "rewards".equals(action) && "POST".equals(m)) {
            return Resp.json(addReward(req, order));
        }
        if (n == 6 && "rewards".equals(action) && "remove".equals(s.get(5)) && "POST".equals(m)) {
            return Resp.json(removeReward(req, order));
        }
        if (n == 5 && "third-party-delivery-info".equals(action) && "PATCH".equals(m)) {
            return Resp.json(thirdPartyInfo(req, order));
        }
        if (n == 5 && "repeat".equals(action) && "POST".equals(m)) {
            return Resp.json(orderJson(repeat(req, order)));
        }
        if (n == 5 && "complete".equals(action) && "POST".equals(m)) {
            return Resp.json(orderJson(complete(req, order)));
        }
        if (n == 5 && "resend-receipt".equals(action) && "POST".equals(m)) {
            if (!order.completed) {
                throw ApiError.olo(400, "ORDER_NOT_COMPLETED", "A receipt exists only for a completed order");
            }
            String recipients = Json.str(req.obj(), "recipients");
            List<String> emails = new ArrayList<>();
            for (String email : recipients == null ? new String[0] : recipients.split("[,;\\s]+")) {
                if (!email.isEmpty()) {
                    if (!MobileApi.isEmail(email)) {
                        throw ApiError.olo(400, "INVALID_EMAIL", "Not an e-mail address: " + email);
                    }
                    emails.add(email);
                }
            }
            if (emails.isEmpty()) {
                throw ApiError.olo(400, "INVALID_EMAIL", "No recipient given");
            }
            sendReceipt(order, emails);
            return Resp.empty(204);
        }
        throw ApiError.olo(404, "NOT_FOUND", "No such endpoint: " + req.rawPath);
    }

    // ---------------------------------------------------------------------------------------
    // Look-ups
    // ---------------------------------------------------------------------------------------

    private Location location(String merchantId) {
        Location location = merchantId == null ? null : store.location(merchantId);
        if (location == null) {
            throw ApiError.olo(404, "MERCHANT_NOT_FOUND", "No merchant " + merchantId);
        }
        return location;
    }

    private static OrderTypeDef type(Location location, String orderTypeId) {
        OrderTypeDef type = null;
        for (OrderTypeDef candidate : location.orderTypes) {
            if (candidate.id.equals(orderTypeId)) {
                type = candidate;
            }
        }
        if (type == null) {
            throw ApiError.olo(400, "INVALID_ORDER_TYPE",
                    "Order type " + orderTypeId + " is not offered by " + location.name);
        }
        return type;
    }

    private Order order(Location location, String orderId) {
        Order order = store.orders.get(orderId);
        if (order == null || order.location != location) {
            throw ApiError.olo(404, "ORDER_NOT_FOUND", "No order " + orderId + " at this merchant");
        }
        return order;
    }

    private static void draft(Order order) {
        if (order.completed) {
            throw ApiError.olo(400, "ORDER_CLOSED", "The order has already been placed");
        }
    }

    static ZonedDateTime parseTime(String text, String field) {
        if (text == null) {
            throw ApiError.olo(400, "INVALID_DATE_TIME", field + " is required");
        }
        try {
            // A '+' left unencoded in a query string arrives as a space.
            return ZonedDateTime.parse(text.trim().replace(' ', '+'));
        } catch (DateTimeParseException e) {
            throw ApiError.olo(400, "INVALID_DATE_TIME", field + " is not an ISO date-time with offset: " + text);
        }
    }

    static String url(Req req, String value) {
        return value == null ? null : value.replace("{base}", req.baseUrl);
    }

    // ---------------------------------------------------------------------------------------
    // Merchant, group, schedule, pacing
    // ---------------------------------------------------------------------------------------

    Map<String, Object> groupJson(Req req, Location anyLocation) {
        Store.Group group = anyLocation.group;
        List<Object> merchants = new ArrayList<>();
        for (Location location : store.locations) {
            if (location.group == group) {
                merchants.add(merchantJson(req, location));
            }
        }
        return Json.obj(
                "id", group.id,
                "name", group.name,
                "subdomain", group.subdomain,
                "backgroundUrl", url(req, group.backgroundUrl),
                "logoUrl", url(req, group.logoUrl),
                "merchants", merchants);
    }

    Map<String, Object> merchantJson(Req req, Location l) {
        ZonedDateTime now = store.now();
        OrderTypeDef pickup = l.type("pickup");
        OrderTypeDef delivery = l.type("delivery");
        OrderTypeDef doorDash = l.type("doordashdrive");
        double lat = l.lat == null ? 0 : l.lat;
        double lng = l.lng == null ? 0 : l.lng;
        Map<String, Object> orderTypeIds = Json.obj(
                "delivery", delivery == null ? null : delivery.id,
                "doordashdrive", doorDash == null ? null : doorDash.id,
                "pickup", pickup == null ? null : pickup.id);
        return Json.obj(
                "id", l.id,
                "merchantId", l.merchantId,
                "asapOnly", l.asapOnly,
                "cyleRixLoyaltyEnabled", l.loyaltyEnabled,
                "orgName", l.orgName,
                "currentTimestamp", Json.zoned(now),
                "name", l.name,
                "street1", l.street1,
                "street2", l.street2,
                "city", l.city,
                "state", l.state,
                "zip", l.zip,
                "addressGeometry", Json.obj(
                        "location", latLng(lat, lng),
                        "location_type", "ROOFTOP",
                        "bounds", Json.obj("northeast", latLng(lat + 0.001, lng + 0.001),
                                "southwest", latLng(lat - 0.001, lng - 0.001)),
                        "viewport", Json.obj("northeast", latLng(lat + 0.01, lng + 0.01),
                                "southwest", latLng(lat - 0.01, lng - 0.01)),
                        "types", Json.list("street_address")),
                "phone", l.phone,
                "orderTypeIds", orderTypeIds,
                "schedule", schedule(l),
                "oloPauseUntil", l.pauseUntil != null && l.pauseUntil.isAfter(now) ? Json.zoned(l.pauseUntil) : null,
                "pickupLeadTimeMinutes", pickup == null ? 0 : pickup.leadTimeMinutes,
                "deliveryLeadTimeMinutes", delivery == null ? 0 : delivery.leadTimeMinutes,
                "deliveryMinAmount", delivery == null || delivery.minAmount == null ? null : Json.money(delivery.minAmount),
                "maxOrderAmount", l.maxOrderAmount == null ? null : Json.money(l.maxOrderAmount),
                "giftCardPaymentEnabled", l.giftCardPaymentEnabled,
                "giftCardTippable", l.giftCardTippable,
                "pickupPayLaterEnabled", pickup != null && pickup.payLater,
                "deliveryPayLaterEnabled", delivery != null && delivery.payLater,
                "allowGuestCheckout", l.allowGuestCheckout,
                "confirmEmailBcc", l.confirmEmailBcc,
                "featuredMenuGroupId", l.featuredMenuGroupId,
                "doorDashDriveDelivery", doorDash == null ? null : Json.obj(
                        "orderTypeId", doorDash.id,
                        "leadTimeMinutes", doorDash.leadTimeMinutes,
                        "minAmount", Json.money(doorDash.minAmount == null ? BigDecimal.ZERO : doorDash.minAmount)),
                "orderPacingEnabled", l.pacingEnabled);
    }

    private static Map<String, Object> latLng(double lat, double lng) {
        return Json.obj("lat", Math.round(lat * 1e6) / 1e6, "lng", Math.round(lng * 1e6) / 1e6);
    }

    /** Delivery-service (doordashdrive) orders follow the pickup hours: the app reads their schedule from the pickup list. */
    static Map<java.time.DayOfWeek, List<LocalTime[]>> hoursOf(Location l, OrderTypeDef type) {
        OrderTypeDef pickup = l.type("pickup");
        if ("doordashdrive".equals(type.kind) && pickup != null) {
            return pickup.hours;
        }
        return type.hours;
    }

    /** Open windows of a type on a date, as [start, end] with end on the next day when it carries over. */
    static List<ZonedDateTime[]> windows(Store store, Location l, OrderTypeDef type, LocalDate date) {
        List<ZonedDateTime[]> windows = new ArrayList<>();
        for (LocalTime[] window : hoursOf(l, type).get(date.getDayOfWeek())) {
            ZonedDateTime start = date.atTime(window[0]).atZone(store.zone);
            LocalDate endDate = window[1].isBefore(window[0]) ? date.plusDays(1) : date;
            windows.add(new ZonedDateTime[] {start, endDate.atTime(window[1]).atZone(store.zone)});
        }
        return windows;
    }

    private List<Object> schedule(Location l) {
        LocalDate today = store.now().toLocalDate();
        OrderTypeDef pickup = l.type("pickup");
        OrderTypeDef delivery = l.type("delivery");
        OrderTypeDef doorDash = l.type("doordashdrive");
        OrderTypeDef pickupListType = pickup != null ? pickup : doorDash;
        List<Object> days = new ArrayList<>();
        for (int d = 0; d < SCHEDULE_DAYS; d++) {
            LocalDate date = today.plusDays(d);
            List<Object> pickupList = null;
            if (pickupListType != null) {
                List<OrderTypeDef> paced = new ArrayList<>();
                if (pickup != null) {
                    paced.add(pickup);
                }
                if (doorDash != null) {
                    paced.add(doorDash);
                }
                pickupList = dayWindows(l, pickupListType, paced, date);
            }
            List<Object> deliveryList = delivery == null
                    ? null : dayWindows(l, delivery, Collections.singletonList(delivery), date);
            boolean closed = (pickupList == null || pickupList.isEmpty())
                    && (deliveryList == null || deliveryList.isEmpty());
            days.add(Json.obj(
                    "date", Json.zoned(date.atStartOfDay(store.zone)),
                    "closed", closed,
                    "pickup", pickupList,
                    "delivery", deliveryList));
        }
        return days;
    }

    private List<Object> dayWindows(Location l, OrderTypeDef hoursType, List<OrderTypeDef> pacedTypes, LocalDate date) {
        List<Object> list = new ArrayList<>();
        List<LocalTime[]> hours = hoursOf(l, hoursType).get(date.getDayOfWeek());
        List<ZonedDateTime[]> windows = windows(store, l, hoursType, date);
        for (int i = 0; i < hours.size(); i++) {
            LocalTime[] window = hours.get(i);
            Map<String, Object> pacing = null;
            if (l.pacingEnabled) {
                pacing = new LinkedHashMap<>();
                for (OrderTypeDef type : pacedTypes) {
                    pacing.put(type.id, availableWindows(l, type, windows.get(i)));
                }
            }
            list.add(Json.obj(
                    "from", Store.HOUR_MINUTE.format(window[0]),
                    "to", Store.HOUR_MINUTE.format(window[1]),
                    "carriesOver", window[1].isBefore(window[0]),
                    "pacingAvailabilityByOrderType", pacing));
        }
        return list;
    }

    /** True when a slot starting then falls inside the location's pause. */
    private static boolean paused(Location l, ZonedDateTime slotStart) {
        return l.pauseUntil != null && slotStart.isBefore(l.pauseUntil);
    }

    /** Slots of one open window, each [start, end). */
    private static List<ZonedDateTime[]> slots(Location l, ZonedDateTime[] window) {
        List<ZonedDateTime[]> slots = new ArrayList<>();
        ZonedDateTime start = window[0];
        while (start.isBefore(window[1])) {
            ZonedDateTime end = start.plusMinutes(l.slotMinutes);
            if (!end.isBefore(window[1])) {
                end = window[1].plusMinutes(1); // the closing minute is still orderable (isOpenAt): the last slot holds it
            }
            slots.add(new ZonedDateTime[] {start, end});
            start = end;
        }
        return slots;
    }

    /** Placed orders of a type whose time falls in [start, end). */
    private int booked(Location l, OrderTypeDef type, ZonedDateTime start, ZonedDateTime end) {
        int count = 0;
        for (Order order : store.orders.values()) {
            if (order.completed && order.location == l && order.type == type
                    && !order.orderDateTime.isBefore(start) && order.orderDateTime.isBefore(end)) {
                count++;
            }
        }
        return count;
    }

    /** The window's free slots (not full, not inside a pause), merged into runs: {startDateTime, endDateTime}. */
    private List<Object> availableWindows(Location l, OrderTypeDef type, ZonedDateTime[] window) {
        List<Object> list = new ArrayList<>();
        ZonedDateTime runStart = null;
        ZonedDateTime runEnd = null;
        for (ZonedDateTime[] slot : slots(l, window)) {
            boolean free = booked(l, type, slot[0], slot[1]) < l.ordersPerSlot && !paused(l, slot[0]);
            if (free) {
                if (runStart == null) {
                    runStart = slot[0];
                }
                runEnd = slot[1];
            } else if (runStart != null) {
                list.add(Json.obj("startDateTime", Json.zoned(runStart), "endDateTime", Json.zoned(runEnd)));
                runStart = null;
            }
        }
        if (runStart != null) {
            list.add(Json.obj("startDateTime", Json.zoned(runStart), "endDateTime", Json.zoned(runEnd)));
        }
        return list;
    }

    /** True when the time is not past and falls in an open window of its day or the day before. */
    boolean isOpenAt(Location l, OrderTypeDef type, ZonedDateTime time) {
        ZonedDateTime t = time.withZoneSameInstant(store.zone);
        if (t.isBefore(store.now().minusMinutes(1))) {
            return false;
        }
        LocalDate date = t.toLocalDate();
        for (LocalDate day : new LocalDate[] {date.minusDays(1), date}) {
            for (ZonedDateTime[] window : windows(store, l, type, day)) {
                if (!t.isBefore(window[0]) && !t.isAfter(window[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    private void checkOrderable(Location l, OrderTypeDef type, ZonedDateTime time) {
        if (l.pauseUntil != null && l.pauseUntil.isAfter(store.now()) && time.isBefore(l.pauseUntil)) {
            throw ApiError.olo(400, "ORDERING_PAUSED", l.name + " is not taking orders until "
                    + Json.zoned(l.pauseUntil));
        }
        if (!isOpenAt(l, type, time)) {
            throw ApiError.olo(400, "ORDER_TIME_UNAVAILABLE", "The selected time is not available for "
                    + type.name + " at " + l.name);
        }
    }

    /** Throws PACING_CAPACITY_ERROR, with the next free slots, when the time's slot is full or paused. */
    private void checkPacing(Location l, OrderTypeDef type, ZonedDateTime time) {
        if (!l.pacingEnabled) {
            return;
        }
        ZonedDateTime t = time.withZoneSameInstant(store.zone);
        List<ZonedDateTime[]> allSlots = new ArrayList<>();
        LocalDate first = store.now().toLocalDate().minusDays(1);
        for (int d = 0; d <= SCHEDULE_DAYS; d++) {
            for (ZonedDateTime[] window : windows(store, l, type, first.plusDays(d))) {
                allSlots.addAll(slots(l, window));
            }
        }
        ZonedDateTime[] slot = null;
        for (ZonedDateTime[] candidate : allSlots) {
            if (!t.isBefore(candidate[0]) && t.isBefore(candidate[1])) {
                slot = candidate;
                break;
            }
        }
        if (slot == null || booked(l, type, slot[0], slot[1]) < l.ordersPerSlot && !paused(l, slot[0])) {
            return;
        }
        ZonedDateTime earliest = store.now().plusMinutes(type.leadTimeMinutes);
        Set<ZonedDateTime> alternates = new LinkedHashSet<>();
        for (ZonedDateTime[] candidate : allSlots) {
            if (alternates.size() >= 3) {
                break;
            }
            if (candidate[0].isAfter(slot[0]) && !candidate[0].isBefore(earliest) && !paused(l, candidate[0])
                    && booked(l, type, candidate[0], candidate[1]) < l.ordersPerSlot) {
                alternates.add(candidate[0]);
            }
        }
        List<Object> times = new ArrayList<>();
        for (ZonedDateTime alternate : alternates) {
            times.add(Json.zoned(alternate));
        }
        ApiError error = ApiError.olo(409, "PACING_CAPACITY_ERROR",
                "The kitchen is at capacity at " + Store.HOUR_MINUTE.format(slot[0]) + ". Please choose another time.");
        Json.asObj(error.body).put("alternateDateTimes", times);
        throw error;
    }

    private static Map<String, Object> orderTypeJson(OrderTypeDef type) {
        List<Object> tips = new ArrayList<>(type.suggestedTips);
        return Json.obj(
                "id", type.id,
                "name", type.name,
                "tippable", type.tippable,
                "suggestedTipPercentages", tips,
                "defaultTipPercentage", type.defaultTip,
                "customerMessage", type.customerMessage,
                "customerMessageRequiresAck", type.messageRequiresAck);
    }

    private Map<String, Object> validateCoordinates(Req req, Location l) {
        List<Object> coordinates = Json.listAt(req.obj(), "coordinates");
        if (coordinates.size() < 2) {
            throw ApiError.olo(400, "INVALID_COORDINATES", "coordinates must be [latitude, longitude]");
        }
        double lat = ((Number) coordinates.get(0)).doubleValue();
        double lng = ((Number) coordinates.get(1)).doubleValue();
        boolean includeAll = !"false".equalsIgnoreCase(req.query.get("includeAllValidLocations"));
        List<Object> valid = new ArrayList<>();
        boolean withinBounds = false;
        for (Location location : store.locations) {
            OrderTypeDef delivery = location.type("delivery");
            if (delivery == null || delivery.radiusMiles == null || location.lat == null) {
                continue;
            }
            boolean inside = DeliveryApi.miles(location.lat, location.lng, lat, lng) <= delivery.radiusMiles;
            if (inside && location == l) {
                withinBounds = true;
            }
            if (inside && (includeAll || location == l)) {
                valid.add(Json.obj("locationId", location.id, "merchantId", location.merchantId));
            }
        }
        return Json.obj("allValidLocations", valid, "withinBounds", withinBounds);
    }

    // ---------------------------------------------------------------------------------------
    // Menu
    // ---------------------------------------------------------------------------------------

    private static boolean groupOffered(MenuGroupDef group, OrderTypeDef type, ZonedDateTime time, Store store) {
        if (!group.orderKinds.isEmpty() && !group.orderKinds.contains(type.kind)
                && !(type.isDelivery() && group.orderKinds.contains("delivery"))) {
            return false;
        }
        if (group.from == null || group.to == null) {
            return true;
        }
        LocalTime t = time.withZoneSameInstant(store.zone).toLocalTime();
        return !t.isBefore(group.from) && t.isBefore(group.to);
    }

    private List<Object> menuGroups(Req req, Location l) {
        OrderTypeDef type = type(l, req.query.get("orderTypeId"));
        ZonedDateTime time = parseTime(req.query.get("orderDateTime"), "orderDateTime");
        boolean includeItems = "true".equalsIgnoreCase(req.query.get("includeMenuItems"));
        List<MenuGroupDef> offered = new ArrayList<>();
        for (MenuGroupDef group : store.menuGroups) {
            if (groupOffered(group, type, time, store)) {
                offered.add(group);
            }
        }
        offered.sort((a, b) -> Integer.compare(a.position, b.position));
        List<Object> list = new ArrayList<>();
        for (MenuGroupDef group : offered) {
            List<Object> menuItems = null;
            if (includeItems) {
                menuItems = new ArrayList<>();
                int position = 1;
                for (String itemId : group.itemIds) {
                    ItemDef item = store.items.get(itemId);
                    // An item made unavailable at this location leaves its menu groups.
                    if (item != null && !l.unavailableItems.contains(item.id)) {
                        menuItems.add(itemJson(req, l, item, position++, true));
                    }
                }
            }
            list.add(Json.obj(
                    "description", group.description,
                    "id", group.id,
                    "menuItems", menuItems,
                    "name", group.name,
                    "position", group.position));
        }
        return list;
    }

    private Map<String, Object> menuItem(Req req, Location l, String menuItemLocationId) {
        type(l, req.query.get("orderTypeId"));
        ItemDef item = findItem(l, null, menuItemLocationId);
        if (item == null) {
            throw ApiError.olo(404, "ITEM_NOT_FOUND", "No menu item " + menuItemLocationId);
        }
        return itemJson(req, l, item, position(item), true);
    }

    private int position(ItemDef item) {
        for (MenuGroupDef group : store.menuGroups) {
            int index = group.itemIds.indexOf(item.id);
            if (index >= 0) {
                return index + 1;
            }
        }
        return 1;
    }

    ItemDef findItem(Location l, String menuItemId, String menuItemLocationId) {
        for (ItemDef item : store.items.values()) {
            if (menuItemLocationId != null && menuItemLocationId.equals(l.menuItemLocationId(item))) {
                return item;
            }
        }
        for (ItemDef item : store.items.values()) {
            if (item.id.equals(menuItemId) || item.id.equals(menuItemLocationId)) {
                return item;
            }
        }
        return null;
    }

    private static boolean inStock(Location l, ItemDef item) {
        return !l.unavailableItems.contains(item.id) && (item.qtyOnHand == null || item.qtyOnHand > 0);
    }

    private Map<String, Object> itemJson(Req req, Location l, ItemDef item, int position, boolean withSubItems) {
        List<Object> modifiers = new ArrayList<>();
        int groupPosition = 1;
        for (String groupId : item.modGroupIds) {
            ModGroupDef group = store.modGroups.get(groupId);
            if (group == null) {
                continue;
            }
            List<Object> mods = new ArrayList<>();
            for (ModDef mod : group.modifiers) {
                List<Object> options = null;
                if (!mod.options.isEmpty()) {
                    options = new ArrayList<>();
                    for (OptDef option : mod.options) {
                        options.add(Json.obj("id", option.id, "name", option.name, "price", Json.money(option.price)));
                    }
                }
                mods.add(Json.obj(
                        "choiceListPrice", Json.money(mod.price),
                        "choiceOptionId", mod.choiceOptionId,
                        "groupItemId", mod.groupItemId,
                        "id", mod.id,
                        "name", mod.name,
                        "options", options,
                        "inStock", true,
                        "isAvailable", true));
            }
            modifiers.add(Json.obj(
                    "groupId", group.groupId,
                    "id", group.id,
                    "isChoiceList", group.isChoiceList,
                    "implicitDefaultModOptionText", group.defaultText,
                    "max", group.max,
                    "min", group.min,
                    "modifiers", mods,
                    "name", group.name,
                    "position", groupPosition++));
        }
        List<Object> subItems = new ArrayList<>();
        if (withSubItems) {
            int subPosition = 1;
            for (String groupId : item.subGroupIds) {
                SubGroupDef group = store.subGroups.get(groupId);
                if (group == null) {
                    continue;
                }
                List<Object> groupItems = new ArrayList<>();
                int itemPosition = 1;
                for (String subId : group.itemIds) {
                    ItemDef sub = store.items.get(subId);
                    if (sub != null) {
                        groupItems.add(itemJson(req, l, sub, itemPosition++, false));
                    }
                }
                subItems.add(Json.obj(
                        "groupId", group.groupId,
                        "id", group.id,
                        "isRollup", group.isRollup,
                        "items", groupItems,
                        "max", group.max,
                        "min", group.min,
                        "name", group.name,
                        "position", subPosition++,
                        "priceLevelId", group.priceLevelId,
                        "pricingKind", group.pricingKind,
                        "printInRed", group.printInRed));
            }
        }
        boolean available = !l.unavailableItems.contains(item.id);
        return Json.obj(
                "description", item.description,
                "id", item.id,
                "imageListViewEnabled", item.imageUrl != null,
                "imageUrl", url(req, item.imageUrl),
                "inStock", inStock(l, item),
                "isAvailable", available,
                "isSubItem", item.isSubItem,
                "menuItemLocationId", l.menuItemLocationId(item),
                "modifiers", modifiers,
                "name", item.name,
                "notesEnabled", item.notesEnabled,
                "position", position,
                "price", Json.money(item.price),
                "qtyOnHand", item.qtyOnHand == null ? "0" : String.valueOf(item.qtyOnHand),
                "subItems", subItems,
                "useQtyOnHand", item.qtyOnHand != null);
    }

    // ---------------------------------------------------------------------------------------
    // Orders: create, change, items
    // ---------------------------------------------------------------------------------------

    private Order createOrder(Req req, Location l) {
        Map<String, Object> body = req.obj();
        OrderTypeDef type = type(l, Json.str(body, "orderTypeId"));
        ZonedDateTime time = parseTime(Json.str(body, "orderDateTime"), "orderDateTime");
        checkOrderable(l, type, time);
        Order order = new Order();
        order.id = UUID.randomUUID().toString();
        order.number = String.valueOf(store.nextOrderNumber++);
        order.location = l;
        order.type = type;
        order.orderDateTime = time.withZoneSameInstant(store.zone);
        order.created = store.now();
        store.orders.put(order.id, order);
        recompute(order);
        return order;
    }

    /** doPacingAvailabilityCheck=true validates only (the app's dry run); false applies the change. */
    private Map<String, Object> updateOrder(Req req, Order order) {
        draft(order);
        Map<String, Object> body = req.obj();
        OrderTypeDef type = type(order.location, Json.str(body, "orderTypeId"));
        ZonedDateTime time = parseTime(Json.str(body, "orderDateTime"), "orderDateTime");
        boolean dryRun = "true".equalsIgnoreCase(req.query.get("doPacingAvailabilityCheck"));
        if (dryRun) {
            // A paused slot counts as full here, so the check offers the first free slots after it.
            checkPacing(order.location, type, time);
        }
        checkOrderable(order.location, type, time);
        OrderTypeDef oldType = order.type;
        ZonedDateTime oldTime = order.orderDateTime;
        order.type = type;
        order.orderDateTime = time.withZoneSameInstant(store.zone);
        recompute(order);
        Map<String, Object> json = orderJson(order);
        if (dryRun) {
            order.type = oldType;
            order.orderDateTime = oldTime;
            recompute(order);
        }
        return json;
    }

    private Map<String, Object> putItem(Req req, Order order, boolean replace) {
        draft(order);
        Map<String, Object> body = req.obj();
        Line line;
        if (replace) {
            String lineId = Json.str(body, "id");
            Line existing = lineById(order, lineId);
            if (existing == null) {
                throw ApiError.olo(404, "ITEM_NOT_FOUND", "No item " + lineId + " in the order");
            }
            line = resolveLine(order, body, existing.id);
            line.created = existing.created;
            order.lines.set(order.lines.indexOf(existing), line);
            try {
                recompute(order);
                checkMax(order);
            } catch (ApiError e) {
                order.lines.set(order.lines.indexOf(line), existing);
                recompute(order);
                throw e;
            }
        } else {
            line = resolveLine(order, body, "line-" + (store.nextLineId++));
            order.lines.add(line);
            try {
                recompute(order);
                checkMax(order);
            } catch (ApiError e) {
                order.lines.remove(line);
                recompute(order);
                throw e;
            }
        }
        return orderJson(order);
    }

    private static void checkMax(Order order) {
        BigDecimal max = order.location.maxOrderAmount;
        if (max != null && max.signum() > 0 && order.preDiscount.compareTo(max) > 0) {
            throw ApiError.olo(400, "ORDER_MAX_EXCEEDED_ERROR",
                    "Orders are limited to " + Json.money(max) + " at " + order.location.name);
        }
    }

    private static Line lineById(Order order, String id) {
        for (Line line : order.lines) {
            if (line.id.equals(id)) {
                return line;
            }
        }
        return null;
    }

    private static void removeLine(Order order, String id) {
        Line line = lineById(order, id);
        if (line == null) {
            throw ApiError.olo(404, "ITEM_NOT_FOUND", "No item " + id + " in the order");
        }
        order.lines.remove(line);
    }

    /** Builds an order line from RemoteOrderItemRequest, pricing it from the menu. */
    private Line resolveLine(Order order, Map<String, Object> body, String lineId) {
        Location l = order.location;
        ItemDef item = findItem(l, Json.str(body, "menuItemId"), Json.str(body, "menuItemLocationId"));
        if (item == null || item.isSubItem) {
            throw ApiError.olo(404, "ITEM_NOT_FOUND", "No menu item " + Json.str(body, "menuItemId"));
        }
        if (!onMenu(order, item)) {
            throw ApiError.olo(400, "ITEM_UNAVAILABLE", item.name + " is not on the menu for this order");
        }
        if (!inStock(l, item)) {
            throw ApiError.olo(400, "ITEM_UNAVAILABLE", item.name + " is not available");
        }
        int quantity = Json.integer(body, "quantity", 1);
        if (quantity < 1) {
            throw ApiError.olo(400, "INVALID_QUANTITY", "The quantity must be at least 1");
        }
        if (item.qtyOnHand != null && quantity > item.qtyOnHand) {
            throw ApiError.olo(400, "QUANTITY_NOT_AVAILABLE", "Only " + item.qtyOnHand + " " + item.name + " left");
        }
        Line line = new Line();
        line.id = lineId;
        line.item = item;
        line.menuItemLocationId = l.menuItemLocationId(item);
        line.quantity = quantity;
        String notes = Json.str(body, "notes");
        line.notes = notes == null || notes.isEmpty() ? null : notes;
        line.created = store.now();
        line.mods.addAll(resolveMods(item, Json.listAt(body, "modifiers")));
        line.subs.addAll(resolveSubs(l, item, Json.listAt(body, "subItems")));
        return line;
    }

    private boolean onMenu(Order order, ItemDef item) {
        for (MenuGroupDef group : store.menuGroups) {
            if (group.itemIds.contains(item.id) && groupOffered(group, order.type, order.orderDateTime, store)) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> ids(Map<String, Object> map, String... keys) {
        Set<String> set = new LinkedHashSet<>();
        for (String key : keys) {
            String value = Json.str(map, key);
            if (!Json.isBlank(value)) {
                set.add(value);
            }
        }
        return set;
    }

    /**
     * Matches RemoteOrderModifierGroupRequest entries to the item's modifier groups. A request
     * entry names its group and modifier by any of their ids (group id or special group id;
     * modifier id, choice option id or group item id) and the chosen option in its options list.
     * The price is the modifier's choice-list price in a choice-list group, otherwise the chosen
     * option's price, as the app shows them.
     */
    private List<ModChoice> resolveMods(ItemDef item, List<Object> requestGroups) {
        List<ModGroupDef> itemGroups = new ArrayList<>();
        for (String id : item.modGroupIds) {
            ModGroupDef group = store.modGroups.get(id);
            if (group != null) {
                itemGroups.add(group);
            }
        }
        List<ModChoice> choices = new ArrayList<>();
        for (Object entry : requestGroups) {
            Map<String, Object> groupRequest = Json.asObj(entry);
            Set<String> groupIds = ids(groupRequest, "id", "groupId");
            List<ModGroupDef> search = new ArrayList<>();
            for (ModGroupDef group : itemGroups) {
                if (groupIds.contains(group.id) || groupIds.contains(group.groupId)) {
                    search.add(group);
                }
            }
            for (ModGroupDef group : itemGroups) {
                if (!search.contains(group)) {
                    search.add(group);
                }
            }
            for (Object m : Json.listAt(groupRequest, "options")) {
                Map<String, Object> modRequest = Json.asObj(m);
                Set<String> modIds = ids(modRequest, "id", "choiceOptionId", "groupItemId");
                Set<String> optionIds = new LinkedHashSet<>();
                for (Object o : Json.listAt(modRequest, "options")) {
                    String id = Json.str(Json.asObj(o), "id");
                    if (!Json.isBlank(id)) {
                        optionIds.add(id);
                    }
                }
                ModGroupDef foundGroup = null;
                ModDef found = null;
                for (ModGroupDef group : search) {
                    for (ModDef mod : group.modifiers) {
                        if (found == null && (modIds.contains(mod.id) || modIds.contains(mod.choiceOptionId)
                                || modIds.contains(mod.groupItemId))) {
                            foundGroup = group;
                            found = mod;
                        }
                    }
                }
                if (found == null) {
                    for (ModGroupDef group : search) {
                        for (ModDef mod : group.modifiers) {
                            for (OptDef option : mod.options) {
                                if (found == null && optionIds.contains(option.id)) {
                                    foundGroup = group;
                                    found = mod;
                                }
                            }
                        }
                    }
                }
                if (found == null) {
                    throw ApiError.olo(400, "INVALID_MODIFIER", "Unknown modifier " + modIds + " for " + item.name);
                }
                OptDef option = null;
                for (OptDef candidate : found.options) {
                    if (option == null && optionIds.contains(candidate.id)) {
                        option = candidate;
                    }
                }
                if (option == null && found.options.size() == 1) {
                    option = found.options.get(0);
                }
                boolean duplicate = false;
                for (ModChoice choice : choices) {
                    duplicate |= choice.mod == found;
                }
                if (duplicate) {
                    continue;
                }
                ModChoice choice = new ModChoice();
                choice.group = foundGroup;
                choice.mod = found;
                choice.option = option;
                choice.price = foundGroup.isChoiceList || option == null ? found.price : option.price;
                choices.add(choice);
            }
        }
        for (ModGroupDef group : itemGroups) {
            int count = 0;
            for (ModChoice choice : choices) {
                if (choice.group == group) {
                    count++;
                }
            }
            if (count < group.min || (group.max > 0 && count > group.max)) {
                throw ApiError.olo(400, "INVALID_MODIFIERS", "Choose " + range(group.min, group.max)
                        + " for " + group.name + " (" + count + " chosen) on " + item.name);
            }
        }
        // Keep the menu's group order.
        List<ModChoice> ordered = new ArrayList<>();
        for (ModGroupDef group : itemGroups) {
            for (ModChoice choice : choices) {
                if (choice.group == group) {
                    ordered.add(choice);
                }
            }
        }
        return ordered;
    }

    private static String range(int min, int max) {
        if (max <= 0) {
            return "at least " + min;
        }
        return min == max ? String.valueOf(min) : (min + " to " + max);
    }

    /** Matches RemoteOrderSubItemGroupRequest entries to the item's sub-item groups. */
    private List<SubChoice> resolveSubs(Location l, ItemDef item, List<Object> requestGroups) {
        List<SubGroupDef> itemGroups = new ArrayList<>();
        for (String id : item.subGroupIds) {
            SubGroupDef group = store.subGroups.get(id);
            if (group != null) {
                itemGroups.add(group);
            }
        }
        List<SubChoice> choices = new ArrayList<>();
        for (Object entry : requestGroups) {
            Map<String, Object> groupRequest = Json.asObj(entry);
            Set<String> groupIds = ids(groupRequest, "id", "groupId");
            SubGroupDef group = null;
            for (SubGroupDef candidate : itemGroups) {
                if (group == null && (groupIds.contains(candidate.id) || groupIds.contains(candidate.groupId))) {
                    group = candidate;
                }
            }
            List<Object> subRequests = Json.listAt(groupRequest, "items");
            for (Object s : subRequests) {
                Map<String, Object> subRequest = Json.asObj(s);
                String menuItemId = Json.str(subRequest, "menuItemId");
                String menuItemLocationId = Json.str(subRequest, "menuItemLocationId");
                SubGroupDef subGroup = group;
                ItemDef sub = null;
                for (SubGroupDef candidate : itemGroups) {
                    if (group != null && candidate != group) {
                        continue;
                    }
                    for (String id : candidate.itemIds) {
                        ItemDef candidateItem = store.items.get(id);
                        if (sub == null && candidateItem != null && (id.equals(menuItemId)
                                || l.menuItemLocationId(candidateItem).equals(menuItemLocationId))) {
                            sub = candidateItem;
                            subGroup = candidate;
                        }
                    }
                }
                if (sub == null) {
                    throw ApiError.olo(400, "INVALID_SUB_ITEM", "Unknown choice " + menuItemId + " for " + item.name);
                }
                if (!inStock(l, sub)) {
                    throw ApiError.olo(400, "ITEM_UNAVAILABLE", sub.name + " is not available");
                }
                SubChoice choice = new SubChoice();
                choice.id = "sub-" + (store.nextLineId++);
                choice.group = subGroup;
                choice.item = sub;
                choice.menuItemLocationId = l.menuItemLocationId(sub);
                choice.mods.addAll(resolveMods(sub, Json.listAt(subRequest, "modifiers")));
                BigDecimal price = subGroup.pricingKind == 1 ? BigDecimal.ZERO : sub.price;
                for (ModChoice mod : choice.mods) {
                    price = price.add(mod.price);
                }
                choice.price = price;
                choices.add(choice);
            }
        }
        for (SubGroupDef group : itemGroups) {
            int count = 0;
            for (SubChoice choice : choices) {
                if (choice.group == group) {
                    count++;
                }
            }
            if (count < group.min || (group.max > 0 && count > group.max)) {
                throw ApiError.olo(400, "INVALID_SUB_ITEMS", "Choose " + range(group.min, group.max)
                        + " for " + group.name + " (" + count + " chosen) on " + item.name);
            }
        }
        return choices;
    }

    // ---------------------------------------------------------------------------------------
    // Totals
    // ---------------------------------------------------------------------------------------

    /**
     * pre = sum of item amounts (unit price with modifiers and sub-items, times quantity);
     * discounts from the rewards, at most what is left of pre; post = pre - discounts;
     * surcharges = the order type's fee; tax = post x tax rate; total = post + tax + surcharges
     * + gratuity.
     */
    void recompute(Order order) {
        BigDecimal pre = BigDecimal.ZERO;
        for (Line line : order.lines) {
            BigDecimal unit = line.item.price;
            for (ModChoice mod : line.mods) {
                unit = unit.add(mod.price);
            }
            for (SubChoice sub : line.subs) {
                unit = unit.add(sub.price);
            }
            line.unitPrice = unit;
            line.amount = unit.multiply(BigDecimal.valueOf(line.quantity)).setScale(2, RoundingMode.HALF_UP);
            pre = pre.add(line.amount);
        }
        BigDecimal discounted = BigDecimal.ZERO;
        for (DiscountLine discount : order.discounts) {
            BigDecimal amount = discount.reward.percent
                    ? pre.multiply(discount.reward.value).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                    : discount.reward.value;
            BigDecimal left = pre.subtract(discounted);
            discount.amount = amount.min(left).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
            discounted = discounted.add(discount.amount);
        }
        order.preDiscount = pre.setScale(2, RoundingMode.HALF_UP);
        order.postDiscount = pre.subtract(discounted).setScale(2, RoundingMode.HALF_UP);
        order.surcharge = order.type.fee != null && !order.lines.isEmpty()
                ? order.type.fee.setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO.setScale(2);
        order.tax = order.postDiscount.multiply(order.location.taxRate).setScale(2, RoundingMode.HALF_UP);
        order.gratuity = BigDecimal.ZERO.setScale(2);
        order.total = order.postDiscount.add(order.tax).add(order.surcharge).add(order.gratuity);
    }

    // ---------------------------------------------------------------------------------------
    // Rewards
    // ---------------------------------------------------------------------------------------

    private Map<String, Object> addReward(Req req, Order order) {
        draft(order);
        Map<String, Object> body = req.obj();
        String rewardId = Json.str(body, "rewardId");
        Reward reward = store.reward(rewardId);
        if (reward == null || !reward.merchantIds.contains(order.location.merchantId)) {
            throw ApiError.olo(404, "REWARD_NOT_FOUND", "No reward " + rewardId + " at this merchant");
        }
        Customer customer = store.customers.get(Json.str(body, "cyleRixCustomerId"));
        if (customer == null) {
            throw ApiError.olo(404, "CUSTOMER_NOT_FOUND", "Unknown customer " + Json.str(body, "cyleRixCustomerId"));
        }
        if (order.rewardCustomerId != null && !order.rewardCustomerId.equals(customer.id)) {
            throw ApiError.olo(400, "REWARD_CUSTOMER_MISMATCH", "The order already holds another customer's reward");
        }
        int reserved = 0;
        for (DiscountLine discount : order.discounts) {
            if (discount.reward == reward) {
                throw ApiError.olo(400, "REWARD_ALREADY_APPLIED", reward.name + " is already applied");
            }
            reserved += discount.reward.spots;
        }
        int balance = customer.spotsAt(order.location.merchantId);
        if (balance - reserved < reward.spots) {
            throw ApiError.olo(422, 422, "Not enough spots: " + reward.name + " needs " + reward.spots
                    + ", the balance is " + (balance - reserved));
        }
        DiscountLine discount = new DiscountLine();
        discount.id = "discount-" + (store.nextDiscountId++);
        discount.reward = reward;
        order.discounts.add(discount);
        order.rewardCustomerId = customer.id;
        order.loyaltyId = loyaltyId(customer);
        recompute(order);
        return orderJson(order);
    }

    private Map<String, Object> removeReward(Req req, Order order) {
        draft(order);
        String rewardId = Json.str(req.obj(), "rewardId");
        DiscountLine found = null;
        for (DiscountLine discount : order.discounts) {
            if (String.valueOf(discount.reward.promotionId).equals(rewardId) || discount.id.equals(rewardId)) {
                found = discount;
            }
        }
        if (found == null) {
            throw ApiError.olo(404, "REWARD_NOT_FOUND", "Reward " + rewardId + " is not applied to the order");
        }
        order.discounts.remove(found);
        if (order.discounts.isEmpty()) {
            order.rewardCustomerId = null;
        }
        recompute(order);
        return orderJson(order);
    }

    private static Integer loyaltyId(Customer customer) {
        try {
            return Integer.valueOf(customer.id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Delivery info, repeat, complete
    // ---------------------------------------------------------------------------------------

    private Map<String, Object> thirdPartyInfo(Req req, Order order) {
        Map<String, Object> body = req.obj();
        if (Json.integer(body, "deliveryServiceId") == null || Json.isBlank(Json.str(body, "provider"))) {
            throw ApiError.olo(400, "INVALID_DELIVERY_INFO", "deliveryServiceId and provider are required");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[] {"deliveryServiceId", "provider", "orderNumber", "trackingURL", "phone",
                "quotedPickupDateTime", "estimatedPickupDateTime", "actualPickupDateTime", "quotedDeliveryDateTime",
                "estimatedDeliveryDateTime", "actualDeliveryDateTime", "driverName", "driverPhone"}) {
            Object value = body.get(key);
            if (key.endsWith("DateTime") && value != null) {
                value = Json.zoned(parseTime(Json.str(value), key));
            }
            info.put(key, value);
        }
        info.put("deliveryServiceId", Json.integer(body, "deliveryServiceId"));
        order.thirdPartyDeliveryInfo = info;
        return orderJson(order);
    }

    /** A new draft with the placed order's items, repriced; items no longer offered are left out. */
    private Order repeat(Req req, Order source) {
        if (!source.completed) {
            throw ApiError.olo(400, "ORDER_NOT_COMPLETED", "Only a placed order can be repeated");
        }
        Map<String, Object> body = req.obj();
        Location l = source.location;
        OrderTypeDef type = type(l, Json.str(body, "orderTypeId"));
        ZonedDateTime time = parseTime(Json.str(body, "orderDateTime"), "orderDateTime");
        checkOrderable(l, type, time);
        Order order = new Order();
        order.id = UUID.randomUUID().toString();
        order.number = String.valueOf(store.nextOrderNumber++);
        order.location = l;
        order.type = type;
        order.orderDateTime = time.withZoneSameInstant(store.zone);
        order.created = store.now();
        for (Line old : source.lines) {
            if (!onMenu(order, old.item) || !inStock(l, old.item)) {
                continue;
            }
            boolean subsInStock = true;
            for (SubChoice sub : old.subs) {
                subsInStock &= inStock(l, sub.item);
            }
            if (!subsInStock) {
                continue;
            }
            Line line = new Line();
            line.id = "line-" + (store.nextLineId++);
            line.item = old.item;
            line.menuItemLocationId = old.menuItemLocationId;
            line.quantity = old.quantity;
            line.notes = old.notes;
            line.created = store.now();
            line.mods.addAll(old.mods);
            for (SubChoice oldSub : old.subs) {
                SubChoice sub = new SubChoice();
                sub.id = "sub-" + (store.nextLineId++);
                sub.group = oldSub.group;
                sub.item = oldSub.item;
                sub.menuItemLocationId = oldSub.menuItemLocationId;
                sub.mods.addAll(oldSub.mods);
                sub.price = oldSub.price;
                line.subs.add(sub);
            }
            order.lines.add(line);
        }
        store.orders.put(order.id, order);
        recompute(order);
        return order;
    }

    private Order complete(Req req, Order order) {
        draft(order);
        Location l = order.location;
        recompute(order);
        Map<String, Object> body = req.obj();
        if (order.lines.isEmpty()) {
            throw ApiError.olo(400, "EMPTY_ORDER", "The order has no items");
        }
        Map<String, Object> customerInfo = Json.objAt(body, "customer");
        String firstName = Json.str(customerInfo, "firstName");
        String lastName = Json.str(customerInfo, "lastName");
        String email = Json.str(customerInfo, "email");
        if (Json.isBlank(firstName) || Json.isBlank(lastName) || !MobileApi.isEmail(email)) {
            throw ApiError.olo(400, "INVALID_CUSTOMER", "First name, last name and a valid e-mail are required");
        }
        Customer customer = store.customers.get(Json.str(customerInfo, "cyleRixCustomerID"));
        if (customer == null && order.rewardCustomerId != null) {
            customer = store.customers.get(order.rewardCustomerId);
        }
        if (customer == null && !l.allowGuestCheckout) {
            throw ApiError.olo(400, "GUEST_CHECKOUT_DISABLED", l.name + " requires an account to order");
        }
        Map<String, Object> address = Json.objAt(body, "deliveryAddress");
        if (order.type.isDelivery()) {
            if (address == null || Json.isBlank(Json.str(address, "address1")) || Json.isBlank(Json.str(address, "city"))
                    || Json.isBlank(Json.str(address, "zip"))) {
                throw ApiError.olo(400, "INVALID_DELIVERY_ADDRESS", "A delivery order needs a delivery address");
            }
            if (order.type.minAmount != null && order.preDiscount.compareTo(order.type.minAmount) < 0) {
                throw ApiError.olo(400, "DELIVERY_MINIMUM_NOT_MET", "Delivery orders start at "
                        + Json.money(order.type.minAmount));
            }
        }
        for (Line line : order.lines) {
            if (!inStock(l, line.item)) {
                throw ApiError.olo(400, "ITEM_UNAVAILABLE", line.item.name + " is no longer available");
            }
        }

        // Payment: gift cards first, then cards, which cover what is left when they name no
        // amount. No payment info at all means paying later (cash), if the order type allows it.
        List<Map<String, Object>> payments = new ArrayList<>();
        Map<GiftCard, BigDecimal> giftCardCharges = new LinkedHashMap<>();
        List<Map<String, Object>> cardsToSave = new ArrayList<>();
        BigDecimal remaining = order.total;
        List<Object> paymentInfo = Json.listAt(body, "paymentInfo");
        BigDecimal balanceDue = BigDecimal.ZERO;
        if (paymentInfo.isEmpty()) {
            if (!order.type.payLater) {
                throw ApiError.olo(400, "PAYMENT_REQUIRED", order.type.name + " orders must be paid when placed");
            }
            balanceDue = order.total;
            payments.add(Json.obj(
                    "id", "payment-" + order.number + "-1",
                    "name", "Cash",
                    "amount", Json.money(order.total),
                    "tipAmount", "0.00",
                    "totalAmount", Json.money(order.total)));
            remaining = BigDecimal.ZERO;
        }
        List<Map<String, Object>> giftEntries = new ArrayList<>();
        List<Map<String, Object>> cardEntries = new ArrayList<>();
        for (Object entry : paymentInfo) {
            Map<String, Object> p = Json.asObj(entry);
            if (p != null && !Json.isBlank(Json.str(p, "giftCardNum"))) {
                giftEntries.add(p);
            } else if (p != null && Json.objAt(p, "vtsPaymentInfo") != null) {
                cardEntries.add(p);
            } else {
                throw ApiError.olo(400, "INVALID_PAYMENT", "Each payment needs a gift card number or card details");
            }
        }
        for (Map<String, Object> p : giftEntries) {
            GiftCard card = store.giftCards.get(Json.str(p, "giftCardNum").trim());
            if (card == null) {
                throw ApiError.olo(400, "GIFT_CARD_NOT_FOUND", "Unknown gift card");
            }
            if (!l.giftCardPaymentEnabled) {
                throw ApiError.olo(400, "GIFT_CARD_NOT_ACCEPTED", l.name + " does not take gift cards");
            }
            BigDecimal already = giftCardCharges.containsKey(card) ? giftCardCharges.get(card) : BigDecimal.ZERO;
            BigDecimal available = card.balance.subtract(already);
            BigDecimal amount = Json.decimal(p, "amount");
            amount = (amount == null ? available.min(remaining) : amount.min(remaining)).max(BigDecimal.ZERO);
            BigDecimal tip = Json.decimal(p, "tipAmount", BigDecimal.ZERO);
            checkTip(order, tip);
            if (tip.signum() > 0 && !l.giftCardTippable) {
                throw ApiError.olo(400, "TIP_NOT_ALLOWED", "Gift cards can't pay a tip at " + l.name);
            }
            if (amount.add(tip).compareTo(available) > 0) {
                throw ApiError.olo(400, "GIFT_CARD_INSUFFICIENT_BALANCE", "The gift card balance is "
                        + Json.money(available));
            }
            giftCardCharges.put(card, already.add(amount).add(tip));
            remaining = remaining.subtract(amount);
            payments.add(Json.obj(
                    "id", "payment-" + order.number + "-" + (payments.size() + 1),
                    "name", "Gift card",
                    "amount", Json.money(amount),
                    "tipAmount", Json.money(tip),
                    "totalAmount", Json.money(amount.add(tip)),
                    "giftCard", Json.obj(
                            "cardNumber", card.number,
                            "remainingBalanceAmount", Json.money(available.subtract(amount).subtract(tip)))));
        }
        // No card is authorized or charged here. A saved card id only has to match one of the
        // customer's paymentMethods, and a token only has to be a key of store.cardTokens. The
        // amount is then recorded as paid. A live ordering service sends card payments to a
        // payment processor, which can decline them.
        for (Map<String, Object> p : cardEntries) {
            Map<String, Object> vts = Json.objAt(p, "vtsPaymentInfo");
            Integer methodId = Json.integer(vts, "paymentMethodId");
            String token = Json.str(vts, "paymentToken");
            String lastFour;
            String cardType;
            if (methodId != null) {
                Map<String, Object> method = savedMethod(customer, methodId);
                if (method == null) {
                    throw ApiError.olo(400, "INVALID_PAYMENT_METHOD", "Unknown saved card " + methodId);
                }
                lastFour = Json.str(method, "cc_last_four");
                cardType = Json.str(method, "cc_type");
            } else if (!Json.isBlank(token)) {
                CardToken cardToken = store.cardTokens.get(token);
                if (cardToken == null) {
                    throw ApiError.olo(400, "INVALID_PAYMENT_TOKEN", "The card token is unknown or expired");
                }
                lastFour = cardToken.lastFour;
                cardType = cardToken.type;
                if (Json.bool(vts, "saveToPaymentMethod", false) && customer != null) {
                    cardsToSave.add(newSavedMethod(cardToken, vts));
                }
            } else {
                throw ApiError.olo(400, "INVALID_PAYMENT", "Card payments need a saved card id or a card token");
            }
            BigDecimal amount = Json.decimal(p, "amount");
            amount = (amount == null ? remaining : amount.min(remaining)).max(BigDecimal.ZERO);
            BigDecimal tip = Json.decimal(p, "tipAmount", BigDecimal.ZERO);
            checkTip(order, tip);
            remaining = remaining.subtract(amount);
            payments.add(Json.obj(
                    "id", "payment-" + order.number + "-" + (payments.size() + 1),
                    "name", cardType + " ending in " + lastFour,
                    "amount", Json.money(amount),
                    "tipAmount", Json.money(tip),
                    "totalAmount", Json.money(amount.add(tip)),
                    "creditCardInfo", Json.obj("cardNumber", lastFour, "cardType", cardType)));
        }
        if (remaining.signum() > 0) {
            throw ApiError.olo(400, "PAYMENT_AMOUNT_MISMATCH", "The payments cover " + Json.money(order.total.subtract(remaining))
                    + ", short of the order total " + Json.money(order.total));
        }

        // Everything checked: charge, close and record.
        for (Map.Entry<GiftCard, BigDecimal> charge : giftCardCharges.entrySet()) {
            charge.getKey().balance = charge.getKey().balance.subtract(charge.getValue());
        }
        if (customer != null) {
            for (Map<String, Object> method : cardsToSave) {
                customer.paymentMethods.add(method);
            }
        }
        for (Line line : order.lines) {
            if (line.item.qtyOnHand != null) {
                line.item.qtyOnHand = Math.max(0, line.item.qtyOnHand - line.quantity);
            }
        }
        order.payments.clear();
        order.payments.addAll(payments);
        order.balanceDue = balanceDue;
        order.customer = Json.obj(
                "cyleRixCustomerID", customer != null ? customer.id : Json.str(customerInfo, "cyleRixCustomerID"),
                "firstName", firstName,
                "lastName", lastName,
                "email", email,
                "phoneNo", Json.str(customerInfo, "phoneNo"));
        order.deliveryAddress = address;
        String notes = Json.str(body, "orderNotes");
        order.notes = notes == null ? "" : notes;
        if (customer != null && l.loyaltyEnabled) {
            int spent = 0;
            for (DiscountLine discount : order.discounts) {
                spent += discount.reward.spots;
            }
            int earned = order.postDiscount.setScale(0, RoundingMode.DOWN).intValue();
            customer.spots.put(l.merchantId, customer.spotsAt(l.merchantId) - spent + earned);
            customer.joined.add(l.merchantId);
            order.loyaltyPointsEarned = earned;
            order.loyaltyId = loyaltyId(customer);
        }
        order.completed = true;
        order.completedAt = store.now();
        sendReceipt(order, Collections.singletonList(email));
        return order;
    }

    private static void checkTip(Order order, BigDecimal tip) {
        if (tip.signum() < 0) {
            throw ApiError.olo(400, "INVALID_TIP", "The tip can't be negative");
        }
        if (tip.signum() > 0 && !order.type.tippable) {
            throw ApiError.olo(400, "TIP_NOT_ALLOWED", order.type.name + " orders take no tip");
        }
    }

    private static Map<String, Object> savedMethod(Customer customer, int id) {
        if (customer == null) {
            return null;
        }
        for (Map<String, Object> method : customer.paymentMethods) {
            if (Integer.valueOf(id).equals(Json.integer(method, "id"))) {
                return method;
            }
        }
        return null;
    }

    private Map<String, Object> newSavedMethod(CardToken token, Map<String, Object> vts) {
        int id = store.nextPaymentMethodId++;
        return Json.obj(
                "id", id,
                "cc_type", token.type,
                "vendor_id", "vault-" + token.token,
                "is_default", false,
                "address", Json.obj(
                        "id", "addr-" + id,
                        "address_1", Json.str(vts, "address1"),
                        "address_2", Json.str(vts, "address2"),
                        "city", Json.str(vts, "city"),
                        "province_code", Json.str(vts, "state"),
                        "first_name", Json.str(vts, "firstName", token.cardholderName),
                        "last_name", Json.str(vts, "lastName", ""),
                        "postal_code", Json.str(vts, "postalCode", token.zip == null ? "" : token.zip)),
                "cc_last_four", token.lastFour,
                "cc_expiration", token.expiration,
                "vendor", "vts");
    }

    /**
     * This stub only appends a record of the receipt to store.receipts, and no e-mail goes out. A
     * live ordering service mails the receipt to the given recipients, both when an order is
     * completed and on resend-receipt.
     */
    private void sendReceipt(Order order, List<String> recipients) {
        store.receipts.add(Json.obj(
                "orderId", order.id,
                "orderNumber", order.number,
                "recipients", new ArrayList<Object>(recipients),
                "total", Json.money(order.total),
                "sentAt", Json.zoned(store.now())));
    }

    // ---------------------------------------------------------------------------------------
    // JSON of orders
    // ---------------------------------------------------------------------------------------

    Map<String, Object> orderJson(Order order) {
        List<Object> payments = null;
        if (order.completed) {
            payments = new ArrayList<>(order.payments);
        }
        return Json.obj(
                "id", order.id,
                "merchantID", order.location.merchantId,
                "orderNumber", order.number,
                "items", linesJson(order),
                "orgId", store.group.id,
                "locationId", order.location.id,
                "name", order.location.name,
                "orderTypeId", order.type.id,
                "orderTypeName", order.type.name,
                "gratuity", Json.money(order.gratuity),
                "preDiscountSubtotal", Json.money(order.preDiscount),
                "postDiscountSubtotal", Json.money(order.postDiscount),
                "displayTaxes", taxesJson(order),
                "discounts", discountsJson(order),
                "surcharges", surchargesJson(order),
                "displayTotalAmount", Json.money(order.total),
                "loyaltyId", order.loyaltyId,
                "orderDateTime", Json.zoned(order.orderDateTime),
                "scheduledNotes", order.notes,
                "payments", payments,
                "loyaltyPointsEarned", order.loyaltyPointsEarned,
                "thirdPartyDeliveryInfo", order.thirdPartyDeliveryInfo);
    }

    private List<Object> taxesJson(Order order) {
        List<Object> taxes = new ArrayList<>();
        if (order.tax.signum() > 0) {
            taxes.add(Json.obj("taxName", order.location.taxName, "displayAmount", Json.money(order.tax)));
        }
        return taxes;
    }

    private static List<Object> discountsJson(Order order) {
        List<Object> discounts = new ArrayList<>();
        for (DiscountLine discount : order.discounts) {
            discounts.add(Json.obj(
                    "id", discount.id,
                    "discountName", discount.reward.name,
                    "displayAmount", Json.money(discount.amount),
                    "cyleRixRewardId", String.valueOf(discount.reward.promotionId)));
        }
        return discounts;
    }

    private static List<Object> surchargesJson(Order order) {
        List<Object> surcharges = new ArrayList<>();
        if (order.surcharge.signum() > 0) {
            surcharges.add(Json.obj(
                    "id", "surcharge-" + order.type.id,
                    "surchargeName", order.type.feeName,
                    "displayAmount", Json.money(order.surcharge),
                    "taxable", false));
        }
        return surcharges;
    }

    private List<Object> linesJson(Order order) {
        List<Object> items = new ArrayList<>();
        for (Line line : order.lines) {
            items.add(Json.obj(
                    "id", line.id,
                    "menuItemId", line.item.id,
                    "menuItemLocationId", line.menuItemLocationId,
                    "name", line.item.name,
                    "quantity", line.quantity,
                    "notes", line.notes,
                    "price", Json.money(line.item.price),
                    "displayAmount", Json.money(line.amount),
                    "itemSummaryDisplayAmount", Json.money(line.amount),
                    "amount", Json.money(line.amount),
                    "createdDateTime", Json.zoned(line.created),
                    "modifiers", modsJson(line.mods),
                    "subItems", subsJson(line.subs),
                    "subItemId", ""));
        }
        return items;
    }

    private static List<Object> modsJson(List<ModChoice> mods) {
        List<Object> groups = new ArrayList<>();
        List<ModGroupDef> seen = new ArrayList<>();
        for (ModChoice choice : mods) {
            if (seen.contains(choice.group)) {
                continue;
            }
            seen.add(choice.group);
            List<Object> options = new ArrayList<>();
            for (ModChoice member : mods) {
                if (member.group != choice.group) {
                    continue;
                }
                options.add(Json.obj(
                        "displayAmount", Json.money(member.price),
                        "groupItemId", member.mod.groupItemId,
                        "id", member.option != null ? member.option.id : member.mod.choiceOptionId,
                        "name", member.option != null && member.mod.options.size() > 1
                                ? member.mod.name + " (" + member.option.name + ")" : member.mod.name,
                        "price", Json.money(member.price)));
            }
            groups.add(Json.obj(
                    "groupId", choice.group.groupId,
                    "id", choice.group.id,
                    "isChoiceList", choice.group.isChoiceList,
                    "isRollup", true,
                    "max", choice.group.max,
                    "min", choice.group.min,
                    "name", choice.group.name,
                    "options", options,
                    "position", seen.size()));
        }
        return groups;
    }

    private List<Object> subsJson(List<SubChoice> subs) {
        List<Object> groups = new ArrayList<>();
        List<SubGroupDef> seen = new ArrayList<>();
        for (SubChoice choice : subs) {
            if (seen.contains(choice.group)) {
                continue;
            }
            seen.add(choice.group);
            List<Object> items = new ArrayList<>();
            for (SubChoice member : subs) {
                if (member.group != choice.group) {
                    continue;
                }
                items.add(Json.obj(
                        "amount", Json.money(member.price),
                        "createdDateTime", Json.zoned(store.now()),
                        "displayAmount", Json.money(member.price),
                        "id", member.id,
                        "itemSummaryDisplayAmount", Json.money(member.price),
                        "menuItemId", member.item.id,
                        "menuItemLocationId", member.menuItemLocationId,
                        "modifiers", modsJson(member.mods),
                        "name", member.item.name,
                        "price", Json.money(member.price),
                        "quantity", 1,
                        "subItemId", member.group.id,
                        "subItems", new ArrayList<>()));
            }
            groups.add(Json.obj(
                    "groupId", choice.group.groupId,
                    "id", choice.group.id,
                    "isRollup", choice.group.isRollup,
                    "items", items,
                    "max", choice.group.max,
                    "min", choice.group.min,
                    "name", choice.group.name,
                    "position", seen.size(),
                    "priceLevelId", choice.group.priceLevelId,
                    "pricingKind", choice.group.pricingKind,
                    "printInRed", choice.group.printInRed));
        }
        return groups;
    }

    // ---------------------------------------------------------------------------------------
    // History
    // ---------------------------------------------------------------------------------------

    private List<Object> history(Req req, Location l, String customerId) {
        List<Order> placed = new ArrayList<>();
        for (Order order : store.orders.values()) {
            if (order.completed && customerId.equals(Json.str(order.customer, "cyleRixCustomerID"))) {
                placed.add(order);
            }
        }
        placed.sort((a, b) -> b.completedAt.compareTo(a.completedAt));
        List<Object> list = new ArrayList<>();
        for (Order order : placed) {
            list.add(historicalJson(req, order));
        }
        return list;
    }

    private Map<String, Object> historicalJson(Req req, Order order) {
        Map<String, Object> c = order.customer;
        Map<String, Object> address = order.deliveryAddress;
        Customer customer = store.customers.get(Json.str(c, "cyleRixCustomerID"));
        List<Object> payments = new ArrayList<>();
        for (Map<String, Object> payment : order.payments) {
            Map<String, Object> giftCard = Json.objAt(payment, "giftCard");
            payments.add(Json.obj(
                    "amount", payment.get("amount"),
                    "creditCardInfo", payment.get("creditCardInfo"),
                    "giftCardInfo", giftCard,
                    "id", payment.get("id"),
                    "name", payment.get("name"),
                    "surchargesAmount", Json.money(order.surcharge),
                    "tipAmount", payment.get("tipAmount"),
                    "totalAmount", payment.get("totalAmount")));
        }
        Map<String, Object> historical = Json.obj(
                "id", order.id,
                "customer", c,
                "discounts", discountsJson(order),
                "displayTaxes", taxesJson(order),
                "displayTotalAmount", Json.money(order.total),
                "gratuity", Json.money(order.gratuity),
                "items", linesJson(order),
                "locationId", order.location.id,
                "loyaltyId", order.loyaltyId,
                "merchantID", order.location.merchantId,
                "name", order.location.name,
                "orderDateTime", Json.zoned(order.orderDateTime),
                "orderNumber", order.number,
                "orderTypeId", order.type.id,
                "orderTypeName", order.type.name,
                "orgId", store.group.id,
                "payments", payments,
                "postDiscountSubtotal", Json.money(order.postDiscount),
                "preDiscountSubtotal", Json.money(order.preDiscount),
                "scheduledNotes", order.notes,
                "surcharges", surchargesJson(order),
                "tableNumber", "",
                "checkId", order.number,
                "balanceDueAmount", Json.money(order.balanceDue),
                "loyaltyPointsEarned", order.loyaltyPointsEarned,
                "thirdPartyDeliveryInfo", order.thirdPartyDeliveryInfo);
        return Json.obj(
                "customer", Json.obj(
                        "city", Json.str(address, "city"),
                        "email", Json.str(c, "email"),
                        "firstName", Json.str(c, "firstName"),
                        "id", customer == null ? null : loyaltyId(customer),
                        "lastName", Json.str(c, "lastName"),
                        "phone", Json.str(c, "phoneNo"),
                        "phoneNo", Json.str(c, "phoneNo"),
                        "cyleRixCustomerId", Json.str(c, "cyleRixCustomerID"),
                        "state", Json.str(address, "state"),
                        "street1", Json.str(address, "address1"),
                        "street2", Json.str(address, "address2"),
                        "zip", Json.str(address, "zip")),
                "location", merchantJson(req, order.location),
                "order", historical,
                "payment", null);
    }
}
