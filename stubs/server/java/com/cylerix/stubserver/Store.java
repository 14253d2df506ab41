/*
 * Part of the stand-in backend server (see StubServer): the in-memory state, loaded from the
 * seed file and changed only by the requests the app sends.
 */
package com.cylerix.stubserver;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every handler runs while holding this object's monitor (see StubServer), so the collections
 * below need no further locking.
 */
final class Store {

    static final DateTimeFormatter HOUR_MINUTE = DateTimeFormatter.ofPattern("H:mm");
    private static final SecureRandom RANDOM = new SecureRandom();

    final String seedText;
    ZoneId zone;
    /** A fixed "now" set through /stub/clock or the seed; null means the system clock. */
    ZonedDateTime fixedNow;

    Group group;
    final List<Location> locations = new ArrayList<>();
    final Map<String, ItemDef> items = new LinkedHashMap<>();
    final Map<String, ModGroupDef> modGroups = new LinkedHashMap<>();
    final Map<String, SubGroupDef> subGroups = new LinkedHashMap<>();
    final List<MenuGroupDef> menuGroups = new ArrayList<>();
    final List<Map<String, Object>> categories = new ArrayList<>();
    final List<Map<String, Object>> merchants = new ArrayList<>();
    final List<Deal> deals = new ArrayList<>();
    final List<Reward> rewards = new ArrayList<>();
    final List<Map<String, Object>> reviews = new ArrayList<>();
    final Map<String, double[]> zips = new LinkedHashMap<>();

    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, PollToken> pollTokens = new LinkedHashMap<>();
    final Map<String, String> authTokens = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, GiftCard> giftCards = new LinkedHashMap<>();
    /** The sign-in service's people (Facebook Graph stand-in): access token, id, e-mail and names. */
    final List<Map<String, Object>> facebookUsers = new ArrayList<>();
    final Map<String, CardToken> cardTokens = new LinkedHashMap<>();
    final Map<String, Delivery> deliveries = new LinkedHashMap<>();
    final List<Map<String, Object>> receipts = new ArrayList<>();
    /** Failures set through /stub/fail, consumed by the requests they match. */
    final List<Failure> failures = new ArrayList<>();

    int nextCustomerId;
    int nextOrderNumber;
    int nextPaymentMethodId;
    int nextDeliveryId;
    int nextDiscountId;
    int nextLineId;

    Store(String seedText) {
        this.seedText = seedText;
        load();
    }

    /** Drops everything the requests changed and reads the seed again. */
    void reset() {
        group = null;
        locations.clear();
        items.clear();
        modGroups.clear();
        subGroups.clear();
        menuGroups.clear();
        categories.clear();
        merchants.clear();
        deals.clear();
        rewards.clear();
        reviews.clear();
        zips.clear();
        customers.clear();
        sessions.clear();
        pollTokens.clear();
        authTokens.clear();
        devices.clear();
        orders.clear();
        giftCards.clear();
        facebookUsers.clear();
        cardTokens.clear();
        deliveries.clear();
        receipts.clear();
        failures.clear();
        load();
    }

    ZonedDateTime now() {
        return fixedNow != null ? fixedNow.withZoneSameInstant(zone) : ZonedDateTime.now(zone);
    }

    static String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------------------------------
    // Look-ups
    // ---------------------------------------------------------------------------------------

    /** A location by its merchantId or by its own id: the app uses both in paths. */
    Location location(String id) {
        for (Location location : locations) {
            if (location.merchantId.equals(id) || location.id.equals(id)) {
                return location;
            }
        }
        return null;
    }

    Customer customerByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Customer customer : customers.values()) {
            if (customer.email != null && customer.email.equalsIgnoreCase(email.trim())) {
                return customer;
            }
        }
        return null;
    }

    Customer customerByPhone(String phone) {
        String digits = digits(phone);
        if (digits.isEmpty()) {
            return null;
        }
        for (Customer customer : customers.values()) {
            if (digits.equals(digits(customer.phone))) {
                return customer;
            }
        }
        return null;
    }

    Map<String, Object> consumerMerchant(String id) {
        for (Map<String, Object> merchant : merchants) {
            if (id != null && id.equals(Json.str(merchant, "_id"))) {
                return merchant;
            }
        }
        return null;
    }

    Deal deal(String promotionId) {
        for (Deal deal : deals) {
            if (String.valueOf(deal.promotionId).equals(promotionId)) {
                return deal;
            }
        }
        return null;
    }

    Reward reward(String promotionId) {
        for (Reward reward : rewards) {
            if (String.valueOf(reward.promotionId).equals(promotionId)) {
                return reward;
            }
        }
        return null;
    }

    Customer newCustomer(String email) {
        Customer customer = new Customer();
        customer.id = String.valueOf(nextCustomerId++);
        customer.email = email.trim();
        customers.put(customer.id, customer);
        return customer;
    }

    Session newSession(Customer customer) {
        Session session = new Session();
        session.id = randomHex(16);
        session.secret = randomHex(20);
        session.customerId = customer.id;
        sessions.put(session.id, session);
        return session;
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    // ---------------------------------------------------------------------------------------
    // Seed
    // ---------------------------------------------------------------------------------------

    private void load() {
        Map<String, Object> root = Json.asObj(Json.parse(seedText));
        if (root == null) {
            throw new IllegalArgumentException("The seed file holds no JSON object");
        }
        zone = ZoneId.of(Json.str(root, "timeZone", "America/Chicago"));
        String clock = Json.str(root, "clock");
        String clockProperty = System.getProperty("cylerix.stubserver.now");
        if (clockProperty != null && !clockProperty.isEmpty()) {
            clock = clockProperty;
        }
        fixedNow = clock == null ? null : ZonedDateTime.parse(clock).withZoneSameInstant(zone);

        Map<String, Object> counters = Json.objAt(root, "counters");
        nextCustomerId = Json.integer(counters, "customerId", 71001);
        nextOrderNumber = Json.integer(counters, "orderNumber", 2001);
        nextPaymentMethodId = Json.integer(counters, "paymentMethodId", 9001);
        nextDeliveryId = Json.integer(counters, "deliveryId", 880001);
        nextDiscountId = 1;
        nextLineId = 1;

        loadMenu(Json.objAt(root, "menu"));
        group = loadGroup(Json.objAt(root, "group"));
        // Further merchant groups: each location answers with its own group (GET /olo/groups).
        for (Object item : Json.listAt(root, "otherGroups")) {
            loadGroup(Json.asObj(item));
        }

        for (Object item : Json.listAt(root, "categories")) {
            categories.add(Json.asObj(item));
        }
        for (Object item : Json.listAt(root, "merchants")) {
            merchants.add(Json.asObj(item));
        }
        for (Object item : Json.listAt(root, "reviews")) {
            reviews.add(Json.asObj(item));
        }
        for (Object item : Json.listAt(root, "deals")) {
            Map<String, Object> seed = Json.asObj(item);
            Deal deal = new Deal();
            deal.promotionId = Json.integer(seed, "promotionId");
            deal.merchantIds = strings(Json.listAt(seed, "merchantIds"));
            deal.name = Json.str(seed, "name");
            deal.description = Json.str(seed, "description", "");
            deal.type = Json.str(seed, "type", "0");
            deal.image = Json.str(seed, "image");
            deal.startDays = Json.integer(seed, "startDaysFromNow", -7);
            deal.endDays = Json.integer(seed, "endDaysFromNow", 30);
            deal.claimValidityDays = Json.integer(seed, "claimValidityDays", 14);
            deal.discountType = Json.integer(seed, "discountType", 1);
            deal.discountValue = Json.str(seed, "discountValue");
            deal.minPurchase = Json.str(seed, "minPurchaseAmount");
            deals.add(deal);
        }
        for (Object item : Json.listAt(root, "rewards")) {
            Map<String, Object> seed = Json.asObj(item);
            Reward reward = new Reward();
            reward.promotionId = Json.integer(seed, "promotionId");
            reward.merchantIds = strings(Json.listAt(seed, "merchantIds"));
            reward.name = Json.str(seed, "name");
            reward.description = Json.str(seed, "description", "");
            reward.spots = Json.integer(seed, "spots", 0);
            reward.percent = "percent".equals(Json.str(seed, "discountType", "amount"));
            reward.value = Json.decimal(seed, "discountValue", BigDecimal.ZERO);
            reward.image = Json.str(seed, "image");
            rewards.add(reward);
        }
        for (Object item : Json.listAt(root, "giftCards")) {
            Map<String, Object> seed = Json.asObj(item);
            GiftCard card = new GiftCard();
            card.number = Json.str(seed, "number");
            card.pin = Json.str(seed, "pin");
            card.orgId = Json.str(seed, "orgId", group.id);
            card.balance = Json.decimal(seed, "balance", BigDecimal.ZERO);
            giftCards.put(card.number, card);
        }
        Map<String, Object> zipSeed = Json.objAt(root, "zipCodes");
        if (zipSeed != null) {
            for (Map.Entry<String, Object> entry : zipSeed.entrySet()) {
                List<Object> point = Json.asList(entry.getValue());
                if (point.size() >= 2) {
                    zips.put(entry.getKey(), new double[] {
                            ((Number) point.get(0)).doubleValue(), ((Number) point.get(1)).doubleValue()});
                }
            }
        }
        for (Object item : Json.listAt(root, "customers")) {
            loadCustomer(Json.asObj(item));
        }
        for (Object item : Json.listAt(root, "facebookUsers")) {
            facebookUsers.add(new LinkedHashMap<>(Json.asObj(item)));
        }
    }

    private void loadCustomer(Map<String, Object> seed) {
        Customer customer = new Customer();
        customer.id = Json.str(seed, "id");
        customer.email = Json.str(seed, "email");
        customer.password = Json.str(seed, "password");
        customer.fullName = Json.str(seed, "fullName");
        customer.phone = Json.str(seed, "phone");
        customer.zipCode = Json.str(seed, "zipCode");
        customer.pin = Json.str(seed, "pin");
        customer.birthDay = Json.integer(seed, "birthDay");
        customer.birthMonth = Json.integer(seed, "birthMonth");
        customer.birthYear = Json.integer(seed, "birthYear");
        customer.developerMode = Json.bool(seed, "developerMode", false);
        customer.facebookId = Json.str(seed, "facebookId");
        for (Object card : Json.listAt(seed, "loyaltyCards")) {
            customer.loyaltyCards.add(new LinkedHashMap<>(Json.asObj(card)));
        }
        for (Object address : Json.listAt(seed, "addresses")) {
            customer.addresses.add(new LinkedHashMap<>(Json.asObj(address)));
        }
        for (Object method : Json.listAt(seed, "paymentMethods")) {
            customer.paymentMethods.add(new LinkedHashMap<>(Json.asObj(method)));
        }
        Map<String, Object> spots = Json.objAt(seed, "spots");
        if (spots != null) {
            for (String merchantId : spots.keySet()) {
                customer.spots.put(merchantId, Json.integer(spots, merchantId, 0));
            }
        }
        customer.joined.addAll(strings(Json.listAt(seed, "joined")));
        customers.put(customer.id, customer);
    }

    private Group loadGroup(Map<String, Object> groupSeed) {
        Group group = new Group();
        group.id = Json.str(groupSeed, "id");
        group.name = Json.str(groupSeed, "name");
        group.subdomain = Json.str(groupSeed, "subdomain", "");
        group.logoUrl = Json.str(groupSeed, "logoUrl", "");
        group.backgroundUrl = Json.str(groupSeed, "backgroundUrl");
        for (Object item : Json.listAt(groupSeed, "locations")) {
            Location location = loadLocation(Json.asObj(item), group);
            locations.add(location);
        }
        return group;
    }

    private Location loadLocation(Map<String, Object> seed, Group group) {
        Location location = new Location();
        location.group = group;
        location.id = Json.str(seed, "id");
        location.merchantId = Json.str(seed, "merchantId");
        location.name = Json.str(seed, "name");
        location.orgName = Json.str(seed, "orgName", group.name);
        location.street1 = Json.str(seed, "street1", "");
        location.street2 = Json.str(seed, "street2", "");
        location.city = Json.str(seed, "city", "");
        location.state = Json.str(seed, "state", "");
        location.zip = Json.str(seed, "zip", "");
        location.lat = Json.dbl(seed, "lat");
        location.lng = Json.dbl(seed, "lng");
        location.phone = Json.str(seed, "phone", "");
        location.asapOnly = Json.bool(seed, "asapOnly", false);
        location.loyaltyEnabled = Json.bool(seed, "loyaltyEnabled", true);
        location.giftCardPaymentEnabled = Json.bool(seed, "giftCardPaymentEnabled", true);
        location.giftCardTippable = Json.bool(seed, "giftCardTippable", true);
        location.allowGuestCheckout = Json.bool(seed, "allowGuestCheckout", true);
        location.confirmEmailBcc = Json.str(seed, "confirmEmailBcc", "");
        location.featuredMenuGroupId = Json.str(seed, "featuredMenuGroupId", "");
        location.maxOrderAmount = Json.decimal(seed, "maxOrderAmount");
        location.taxRate = Json.decimal(seed, "taxRate", BigDecimal.ZERO);
        location.taxName = Json.str(seed, "taxName", "Sales tax");
        Map<String, Object> pacing = Json.objAt(seed, "pacing");
        location.pacingEnabled = Json.bool(pacing, "enabled", false);
        location.slotMinutes = Json.integer(pacing, "slotMinutes", 15);
        location.ordersPerSlot = Json.integer(pacing, "ordersPerSlot", 2);
        Set<String> unavailable = new LinkedHashSet<>(strings(Json.listAt(seed, "unavailableItems")));
        location.unavailableItems.addAll(unavailable);
        for (Object item : Json.listAt(seed, "orderTypes")) {
            Map<String, Object> typeSeed = Json.asObj(item);
            OrderTypeDef type = new OrderTypeDef();
            type.kind = Json.str(typeSeed, "kind");
            type.id = Json.str(typeSeed, "id");
            type.name = Json.str(typeSeed, "name");
            type.leadTimeMinutes = Json.integer(typeSeed, "leadTimeMinutes", 15);
            type.minAmount = Json.decimal(typeSeed, "minAmount");
            type.payLater = Json.bool(typeSeed, "payLaterEnabled", false);
            type.tippable = Json.bool(typeSeed, "tippable", true);
            type.suggestedTips = new ArrayList<>();
            for (Object tip : Json.listAt(typeSeed, "suggestedTipPercentages")) {
                type.suggestedTips.add(((Number) tip).intValue());
            }
            type.defaultTip = Json.integer(typeSeed, "defaultTipPercentage", -1);
            type.customerMessage = Json.str(typeSeed, "customerMessage", "");
            type.messageRequiresAck = Json.bool(typeSeed, "customerMessageRequiresAck", false);
            type.fee = Json.decimal(typeSeed, "fee");
            type.feeName = Json.str(typeSeed, "feeName", "Delivery fee");
            type.radiusMiles = Json.dbl(typeSeed, "radiusMiles");
            type.hours = hours(Json.objAt(typeSeed, "hours"));
            location.orderTypes.add(type);
        }
        return location;
    }

    /** {"daily": [["9:00","21:00"]], "sun": []}: per-day entries override "daily". */
    private static Map<DayOfWeek, List<LocalTime[]>> hours(Map<String, Object> seed) {
        Map<DayOfWeek, List<LocalTime[]>> hours = new EnumMap<>(DayOfWeek.class);
        for (DayOfWeek day : DayOfWeek.values()) {
            String key = day.name().substring(0, 3).toLowerCase(Locale.ROOT);
            Object windows = seed == null ? null : (seed.containsKey(key) ? seed.get(key) : seed.get("daily"));
            List<LocalTime[]> list = new ArrayList<>();
            for (Object window : Json.asList(windows)) {
                List<Object> pair = Json.asList(window);
                list.add(new LocalTime[] {
                        LocalTime.parse(String.valueOf(pair.get(0)), HOUR_MINUTE),
                        LocalTime.parse(String.valueOf(pair.get(1)), HOUR_MINUTE)});
            }
            hours.put(day, list);
        }
        return hours;
    }

    private void loadMenu(Map<String, Object> menu) {
        for (Object item : Json.listAt(menu, "modifierGroups")) {
            Map<String, Object> seed = Json.asObj(item);
            ModGroupDef group = new ModGroupDef();
            group.id = Json.str(seed, "id");
            group.groupId = Json.str(seed, "groupId");
            group.name = Json.str(seed, "name");
            group.isChoiceList = Json.bool(seed, "isChoiceList", true);
            group.min = Json.integer(seed, "min", 0);
            group.max = Json.integer(seed, "max", 1);
            group.defaultText = Json.str(seed, "implicitDefaultModOptionText");
            for (Object m : Json.listAt(seed, "modifiers")) {
                Map<String, Object> modSeed = Json.asObj(m);
                ModDef mod = new ModDef();
                mod.id = Json.str(modSeed, "id");
                mod.choiceOptionId = Json.str(modSeed, "choiceOptionId");
                mod.groupItemId = Json.str(modSeed, "groupItemId");
                mod.name = Json.str(modSeed, "name");
                mod.price = Json.decimal(modSeed, "choiceListPrice", BigDecimal.ZERO);
                for (Object o : Json.listAt(modSeed, "options")) {
                    Map<String, Object> optSeed = Json.asObj(o);
                    OptDef option = new OptDef();
                    option.id = Json.str(optSeed, "id");
                    option.name = Json.str(optSeed, "name");
                    option.price = Json.decimal(optSeed, "price", BigDecimal.ZERO);
                    mod.options.add(option);
                }
                group.modifiers.add(mod);
            }
            modGroups.put(group.id, group);
        }
        for (Object item : Json.listAt(menu, "subItemGroups")) {
            Map<String, Object> seed = Json.asObj(item);
            SubGroupDef group = new SubGroupDef();
            group.id = Json.str(seed, "id");
            group.groupId = Json.str(seed, "groupId");
            group.name = Json.str(seed, "name");
            group.min = Json.integer(seed, "min", 0);
            group.max = Json.integer(seed, "max", 1);
            group.isRollup = Json.bool(seed, "isRollup", true);
            group.priceLevelId = Json.str(seed, "priceLevelId", "");
            group.pricingKind = Json.integer(seed, "pricingKind", 0);
            group.printInRed = Json.bool(seed, "printInRed", false);
            group.itemIds = strings(Json.listAt(seed, "items"));
            subGroups.put(group.id, group);
        }
        for (Object item : Json.listAt(menu, "items")) {
            Map<String, Object> seed = Json.asObj(item);
            ItemDef def = new ItemDef();
            def.id = Json.str(seed, "id");
            def.name = Json.str(seed, "name");
            def.description = Json.str(seed, "description");
            def.price = Json.decimal(seed, "price", BigDecimal.ZERO);
            def.imageUrl = Json.str(seed, "imageUrl");
            def.isSubItem = Json.bool(seed, "isSubItem", false);
            def.notesEnabled = Json.bool(seed, "notesEnabled", true);
            def.qtyOnHand = Json.integer(seed, "qtyOnHand");
            def.modGroupIds = strings(Json.listAt(seed, "modifierGroups"));
            def.subGroupIds = strings(Json.listAt(seed, "subItemGroups"));
            items.put(def.id, def);
        }
        int position = 1;
        for (Object item : Json.listAt(menu, "groups")) {
            Map<String, Object> seed = Json.asObj(item);
            MenuGroupDef group = new MenuGroupDef();
            group.id = Json.str(seed, "id");
            group.name = Json.str(seed, "name");
            group.description = Json.str(seed, "description");
            group.position = Json.integer(seed, "position", position++);
            String from = Json.str(seed, "availableFrom");
            String to = Json.str(seed, "availableTo");
            group.from = from == null ? null : LocalTime.parse(from, HOUR_MINUTE);
            group.to = to == null ? null : LocalTime.parse(to, HOUR_MINUTE);
            group.orderKinds = new LinkedHashSet<>(strings(Json.listAt(seed, "orderTypes")));
            group.itemIds = strings(Json.listAt(seed, "items"));
            menuGroups.add(group);
        }
    }

    private static List<String> strings(List<Object> values) {
        List<String> list = new ArrayList<>();
        for (Object value : values) {
            list.add(Json.str(value));
        }
        return list;
    }

    // ---------------------------------------------------------------------------------------
    // State classes
    // ---------------------------------------------------------------------------------------

    /** The next `times` requests whose path starts with `path` get `status` instead of an answer. */
    static final class Failure {
        String path;
        int times;
        int status;
    }

    static final class Group {
        String id;
        String name;
        String subdomain;
        String logoUrl;
        String backgroundUrl;
    }

    static final class Location {
        Group group;
        String id;
        String merchantId;
        String name;
        String orgName;
        String street1;
        String street2;
        String city;
        String state;
        String zip;
        Double lat;
        Double lng;
        String phone;
        boolean asapOnly;
        boolean loyaltyEnabled;
        boolean giftCardPaymentEnabled;
        boolean giftCardTippable;
        boolean allowGuestCheckout;
        String confirmEmailBcc;
        String featuredMenuGroupId;
        BigDecimal maxOrderAmount;
        BigDecimal taxRate;
        String taxName;
        boolean pacingEnabled;
        int slotMinutes;
        int ordersPerSlot;
        ZonedDateTime pauseUntil;
        final Set<String> unavailableItems = new LinkedHashSet<>();
        final List<OrderTypeDef> orderTypes = new ArrayList<>();

        OrderTypeDef type(String idOrKind) {
            for (OrderTypeDef type : orderTypes) {
                if (type.id.equals(idOrKind)) {
                    return type;
                }
            }
            for (OrderTypeDef type : orderTypes) {
                if (type.kind.equals(idOrKind)) {
                    return type;
                }
            }
            return null;
        }

        String menuItemLocationId(ItemDef item) {
            return merchantId + "-" + item.id;
        }
    }

    static final class OrderTypeDef {
        /** pickup, delivery (in-house) or doordashdrive. */
        String kind;
        String id;
        String name;
        int leadTimeMinutes;
        BigDecimal minAmount;
        boolean payLater;
        boolean tippable;
        List<Integer> suggestedTips;
        int defaultTip;
        String customerMessage;
        boolean messageRequiresAck;
        BigDecimal fee;
        String feeName;
        Double radiusMiles;
        Map<DayOfWeek, List<LocalTime[]>> hours;

        boolean isDelivery() {
            return !"pickup".equals(kind);
        }
    }

    static final class ItemDef {
        String id;
        String name;
        String description;
        BigDecimal price;
        String imageUrl;
        boolean isSubItem;
        boolean notesEnabled;
        Integer qtyOnHand;
        List<String> modGroupIds;
        List<String> subGroupIds;
    }

    static final class ModGroupDef {
        String id;
        String groupId;
        String name;
        boolean isChoiceList;
        int min;
        int max;
        String defaultText;
        final List<ModDef> modifiers = new ArrayList<>();
    }

    static final class ModDef {
        String id;
        String choiceOptionId;
        String groupItemId;
        String name;
        BigDecimal price;
        final List<OptDef> options = new ArrayList<>();
    }

    static final class OptDef {
        String id;
        String name;
        BigDecimal price;
    }

    static final class SubGroupDef {
        String id;
        String groupId;
        String name;
        int min;
        int max;
        boolean isRollup;
        String priceLevelId;
        int pricingKind;
        boolean printInRed;
        List<String> itemIds;
    }

    static final class MenuGroupDef {
        String id;
        String name;
        String description;
        int position;
        LocalTime from;
        LocalTime to;
        Set<String> orderKinds;
        List<String> itemIds;
    }

    static final class Deal {
        int promotionId;
        List<String> merchantIds;
        String name;
        String description;
        String type;
        String image;
        int startDays;
        int endDays;
        int claimValidityDays;
        int discountType;
        String discountValue;
        String minPurchase;
    }

    static final class Reward {
        int promotionId;
        List<String> merchantIds;
        String name;
        String description;
        int spots;
        boolean percent;
        BigDecimal value;
        String image;
    }

    static final class Customer {
        String id;
        String email;
        String password;
        String fullName;
        String phone;
        String zipCode;
        String pin;
        Integer birthDay;
        Integer birthMonth;
        Integer birthYear;
        boolean developerMode;
        String facebookId;
        final List<Map<String, Object>> loyaltyCards = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> paymentMethods = new ArrayList<>();
        final Map<String, Integer> spots = new LinkedHashMap<>();
        final Set<String> joined = new LinkedHashSet<>();
        /** promotion id -> when it was claimed. */
        final Map<String, ZonedDateTime> claimedDeals = new LinkedHashMap<>();

        int spotsAt(String merchantId) {
            Integer value = spots.get(merchantId);
            return value == null ? 0 : value;
        }
    }

    static final class Session {
        String id;
        String secret;
        String customerId;
    }

    static final class PollToken {
        String token;
        String customerId;
        String authToken;
        ZonedDateTime issued;
    }

    static final class Device {
        String pushToken;
        String customerId;
        Map<String, Object> details;
    }

    static final class GiftCard {
        String number;
        String pin;
        String orgId;
        BigDecimal balance;
    }

    static final class CardToken {
        String token;
        String merchantId;
        String bin;
        String lastFour;
        String type;
        String expiration;
        String zip;
        String cardholderName;
    }

    static final class Delivery {
        int id;
        String merchantId;
        String externalDeliveryId;
        ZonedDateTime pickupTime;
        ZonedDateTime deliveryTime;
        Map<String, Object> request;
    }

    static final class Order {
        String id;
        String number;
        Location location;
        OrderTypeDef type;
        ZonedDateTime orderDateTime;
        ZonedDateTime created;
        boolean completed;
        ZonedDateTime completedAt;
        final List<Line> lines = new ArrayList<>();
        final List<DiscountLine> discounts = new ArrayList<>();
        /** Set by the reward calls; its customer pays the spots at completion. */
        String rewardCustomerId;
        Integer loyaltyId;
        Integer loyaltyPointsEarned;
        String notes = "";
        Map<String, Object> customer;
        Map<String, Object> deliveryAddress;
        Map<String, Object> thirdPartyDeliveryInfo;
        final List<Map<String, Object>> payments = new ArrayList<>();
        BigDecimal balanceDue = BigDecimal.ZERO;
        /** Totals, recomputed after every change. */
        BigDecimal preDiscount = BigDecimal.ZERO;
        BigDecimal postDiscount = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        BigDecimal surcharge = BigDecimal.ZERO;
        BigDecimal gratuity = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
    }

    static final class Line {
        String id;
        ItemDef item;
        String menuItemLocationId;
        int quantity;
        String notes;
        ZonedDateTime created;
        final List<ModChoice> mods = new ArrayList<>();
        final List<SubChoice> subs = new ArrayList<>();
        BigDecimal unitPrice = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
    }

    static final class ModChoice {
        ModGroupDef group;
        ModDef mod;
        OptDef option;
        BigDecimal price;
    }

    static final class SubChoice {
        String id;
        SubGroupDef group;
        ItemDef item;
        String menuItemLocationId;
        final List<ModChoice> mods = new ArrayList<>();
        BigDecimal price = BigDecimal.ZERO;
    }

    static final class DiscountLine {
        String id;
        Reward reward;
        BigDecimal amount = BigDecimal.ZERO;
    }
}
