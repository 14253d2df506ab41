/*
 * Part of the stand-in backend server (see StubServer): the mobile API (the app's
 * AuthenticationRestService, CustomerRestService, LoyaltyRestService, PushNotificationRestService
 * and MobileService), served under /l2, /l3 and /l4 (the app's mobileBackendUrl is the server root).
 */
package com.cylerix.stubserver;

import com.cylerix.stubserver.Store.Customer;
import com.cylerix.stubserver.Store.Deal;
import com.cylerix.stubserver.Store.Device;
import com.cylerix.stubserver.Store.Location;
import com.cylerix.stubserver.Store.Order;
import com.cylerix.stubserver.Store.OrderTypeDef;
import com.cylerix.stubserver.Store.PollToken;
import com.cylerix.stubserver.Store.Reward;
import com.cylerix.stubserver.Store.Session;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signed endpoints (the app's authenticated client, marked [H] in the gap list) need the so-*
 * headers: so-customer_id, so-session_id, so-timestamp and so-hmac = hex(HMAC-SHA1(key = session
 * secret, customerId\nsessionId\ntimestamp\npath?query[\nbody])), the recipe of the app's
 * HmacInterceptor. A missing, unknown or wrong signature, or a customer id in the path that is not
 * the session's, answers 403 (the app then clears its session).
 *
 * Error bodies have the ConsumerErrorResponse shape {code, error}. update-profile uses these
 * codes: 1001 invalid phone, 1002 phone already used by another account, 1003 invalid birthday,
 * 1004 e-mail already used by another account, 1005 invalid e-mail.
 */
final class MobileApi {

    static final int INVALID_PHONE = 1001;
    static final int PHONE_CONFLICT = 1002;
    static final int INVALID_BIRTHDAY = 1003;
    static final int EMAIL_CONFLICT = 1004;
    static final int INVALID_EMAIL = 1005;
    static final int PAGE_SIZE = 20;

    private final Store store;

    MobileApi(Store store) {
        this.store = store;
    }

    Resp handle(Req req) {
        List<String> s = req.segments;
        int n = s.size();
        String level = s.get(0);
        String m = req.method;
        String second = req.segment(1);

        if ("l3".equals(level)) {
            if (n == 2 && "list-categories".equals(second) && "POST".equals(m)) {
                verify(req, null);
                return Resp.json(Json.obj("categories", new ArrayList<Object>(store.categories)));
            }
            if (n == 4 && "locations".equals(second) && "search".equals(s.get(2)) && "GET".equals(m)) {
                Customer customer = verify(req, s.get(3));
                return Resp.json(search(req, customer));
            }
        } else if ("l4".equals(level) && "customers".equals(second)) {
            if (n == 3 && "register".equals(s.get(2)) && "POST".equals(m)) {
                return register(req);
            }
            if (n == 3 && "merchant-loyalty-info".equals(s.get(2)) && "POST".equals(m)) {
                return Resp.json(loyaltyByContact(req));
            }
            if (n == 5 && "join-merchant".equals(s.get(3)) && "POST".equals(m)) {
                Customer customer = verify(req, s.get(2));
                return Resp.json(joinLoyalty(req, customer, s.get(4)));
            }
        } else if ("l2".equals(level) && "customers".equals(second)) {
            if (n == 3) {
                String what = s.get(2);
                if ("check-registration".equals(what) && "POST".equals(m)) {
                    return Resp.json(checkRegistration(req));
                }
                if ("login".equals(what) && "POST".equals(m)) {
                    return Resp.json(login(req));
                }
                if ("facebook-check-registration".equals(what) && "POST".equals(m)) {
                    return Resp.json(facebookCheck(req));
                }
                if (what.startsWith("facebook-register") && "POST".equals(m)) {
                    return Resp.json(facebookRegister(req, what));
                }
                if ("facebook-login".equals(what) && "POST".equals(m)) {
                    return Resp.json(facebookLogin(req));
                }
                if ("forgot-password".equals(what) && "POST".equals(m)) {
                    return Resp.json(forgotPassword(req));
                }
                if ("claim-deal".equals(what) && "POST".equals(m)) {
                    Customer customer = verify(req, null);
                    return Resp.json(claimDeal(req, customer));
                }
            }
            if (n == 4 && "check-activation".equals(s.get(2)) && "GET".equals(m)) {
                PollToken token = store.pollTokens.get(s.get(3));
                if (token == null) {
                    throw ApiError.consumer(404, 404, "Unknown poll token");
                }
                return Resp.json(Json.obj("auth_token", token.authToken));
            }
            if (n >= 4) {
                String what = s.get(3);
                if (n == 4 && "update-password".equals(what) && "POST".equals(m)) {
                    Customer customer = verify(req, s.get(2));
                    return updatePassword(req, customer);
                }
                if (n == 4 && "profile".equals(what) && "GET".equals(m)) {
                    return Resp.json(profile(verify(req, s.get(2))));
                }
                if (n == 4 && "update-profile".equals(what) && "POST".equals(m)) {
                    return Resp.json(updateProfile(req, verify(req, s.get(2))));
                }
                if (n == 4 && "add-update-address".equals(what) && "POST".equals(m)) {
                    return Resp.json(addUpdateAddress(req, verify(req, s.get(2))));
                }
                if (n == 5 && "get-customer-payment-info".equals(what) && "GET".equals(m)) {
                    Customer customer = verify(req, s.get(2));
                    return Resp.json(Json.obj("payment_info", new ArrayList<Object>(customer.paymentMethods)));
                }
                if (n == 4 && "register-push-notification".equals(what) && "POST".equals(m)) {
                    return Resp.json(registerDevice(req, verify(req, s.get(2))));
                }
                if (n == 5 && "unregister-push-notification".equals(what) && "GET".equals(m)) {
                    Customer customer = verify(req, s.get(2));
                    int removed = 0;
                    Iterator<Device> devices = store.devices.values().iterator();
                    while (devices.hasNext()) {
                        Device device = devices.next();
                        if (device.customerId.equals(customer.id) && device.pushToken.equals(s.get(4))) {
                            devices.remove();
                            removed++;
                        }
                    }
                    return Resp.json(Json.obj("success", 1, "unregistered", removed));
                }
                if (n == 5 && "join-merchant".equals(what) && "GET".equals(m)) {
                    Customer customer = verify(req, s.get(2));
                    merchantOrThrow(s.get(4));
                    customer.joined.add(s.get(4));
                    return Resp.json(Json.obj("success", 1, "joined", 1));
                }
            }
        } else if ("l2".equals(level) && "reviews".equals(second) && n == 5 && "GET".equals(m)) {
            Map<String, Object> merchant = merchantOrThrow(s.get(2));
            int offset = parseInt(s.get(3));
            int limit = parseInt(s.get(4));
            return Resp.json(reviews(Json.str(merchant, "_id"), offset, limit));
        } else if ("l2".equals(level) && "locations".equals(second)) {
            if (n == 4 && "myspots".equals(s.get(2)) && "GET".equals(m)) {
                Customer customer = verify(req, s.get(3));
                return Resp.json(mySpots(req, customer));
            }
            if (n == 4 && "single".equals(s.get(2)) && "POST".equals(m)) {
                Customer customer = verify(req, s.get(3));
                Map<String, Object> merchant = merchantOrThrow(Json.str(req.obj(), "merchant_id"));
                return Resp.json(merchantJson(req, merchant, customer));
            }
        }
        throw ApiError.consumer(404, 404, "No such endpoint: " + req.rawPath);
    }

    // ---------------------------------------------------------------------------------------
    // Signature
    // ---------------------------------------------------------------------------------------

    /** Checks the so-* headers; returns the session's customer. pathCustomerId may be null. */
    private Customer verify(Req req, String pathCustomerId) {
        String customerId = req.header("so-customer_id");
        String sessionId = req.header("so-session_id");
        String timestamp = req.header("so-timestamp");
        String hmac = req.header("so-hmac");
        if (customerId == null || sessionId == null || timestamp == null || hmac == null) {
            throw ApiError.consumer(403, 403, "This request must be signed");
        }
        Session session = store.sessions.get(sessionId);
        if (session == null || !session.customerId.equals(customerId)) {
            throw ApiError.consumer(403, 403, "Unknown session");
        }
        String message = customerId + "\n" + sessionId + "\n" + timestamp + "\n" + req.rawPath
                + (req.rawQuery != null ? "?" + req.rawQuery : "")
                + (req.body.isEmpty() ? "" : "\n" + req.body);
        String expected = hmacSha1Hex(session.secret, message);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                hmac.trim().toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))) {
            throw ApiError.consumer(403, 403, "Invalid signature");
        }
        if (pathCustomerId != null && !pathCustomerId.equals(customerId)) {
            throw ApiError.consumer(403, 403, "The session belongs to another customer");
        }
        Customer customer = store.customers.get(customerId);
        if (customer == null) {
            throw ApiError.consumer(403, 403, "Unknown customer");
        }
        return customer;
    }

    static String hmacSha1Hex(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] digest = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Accounts and sessions
    // ---------------------------------------------------------------------------------------

    static boolean isEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static boolean isStrongPassword(String password) {
        return password != null && password.length() >= 8 && !password.trim().isEmpty();
    }

    private Map<String, Object> checkRegistration(Req req) {
        String email = Json.str(req.obj(), "email");
        if (!isEmail(email)) {
            throw ApiError.consumer(400, 400, "Not an e-mail address");
        }
        Customer customer = store.customerByEmail(email);
        if (customer == null) {
            return Json.obj("email", email.trim(), "new_user", 1);
        }
        return Json.obj(
                "customer_id", customer.id,
                "email", customer.email,
                "is_password_set", customer.password != null ? 1 : 0,
                "new_user", 0);
    }

    /** 400 means "password too weak" to the app; other refusals use other statuses. */
    private Resp register(Req req) {
        Map<String, Object> body = req.obj();
        String email = Json.str(body, "email");
        String password = Json.str(body, "password");
        if (!isEmail(email)) {
            return Resp.json(422, Json.obj("success", 0, "code", 422, "error", "Not an e-mail address"));
        }
        if (password != null && !isStrongPassword(password)) {
            return Resp.json(400, Json.obj("success", 0, "code", 400,
                    "error", "The password needs at least 8 characters"));
        }
        Customer customer = store.customerByEmail(email);
        if (customer != null) {
            if (password == null) {
                // A guest sign-up (e-mail only) for an address already known: same customer.
                return Resp.json(Json.obj("success", 1, "customer_id", customer.id));
            }
            return Resp.json(409, Json.obj("success", 0, "code", 409, "error", "An account with this e-mail exists"));
        }
        customer = store.newCustomer(email);
        customer.password = password;
        return Resp.json(Json.obj("success", 1, "customer_id", customer.id));
    }

    private Map<String, Object> login(Req req) {
        Map<String, Object> body = req.obj();
        Customer customer;
        if (body.containsKey("auth_token")) {
            String customerId = store.authTokens.get(Json.str(body, "auth_token"));
            customer = customerId == null ? null : store.customers.get(customerId);
            if (customer == null) {
                throw ApiError.consumer(401, 401, "The sign-in link is invalid or has expired");
            }
        } else {
            customer = store.customerByEmail(Json.str(body, "email"));
            String password = Json.str(body, "password");
            if (customer == null || customer.password == null || !customer.password.equals(password)) {
                throw ApiError.consumer(401, 401, "Wrong e-mail or password");
            }
        }
        return remoteCustomer(customer, store.newSession(customer));
    }

    /** RemoteCustomer: the session plus the customer's profile fields. */
    private Map<String, Object> remoteCustomer(Customer customer, Session session) {
        Map<String, Object> card = customer.loyaltyCards.isEmpty() ? null : customer.loyaltyCards.get(0);
        Integer cardCode = null;
        try {
            cardCode = card == null ? null : Integer.valueOf(Json.str(card, "code"));
        } catch (NumberFormatException e) {
            cardCode = null;
        }
        return Json.obj(
                "session_id", session.id,
                "session_secret", session.secret,
                "customer_id", customer.id,
                "email", customer.email,
                "full_name", customer.fullName,
                "developer_mode", customer.developerMode,
                "log_exceptions", 0,
                "pin", customer.pin,
                "zip_code", customer.zipCode,
                "phone", customer.phone,
                "cards", cards(customer),
                "is_password_set", customer.password != null,
                "birth_day", customer.birthDay,
                "birth_month", customer.birthMonth,
                "birth_year", customer.birthYear,
                "card_token", card == null ? null : Json.str(card, "token"),
                "card_code", cardCode);
    }

    private static List<Object> cards(Customer customer) {
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> card : customer.loyaltyCards) {
            cards.add(Json.obj("code", Json.str(card, "code"), "token", Json.str(card, "token"),
                    "status", Json.str(card, "status", "active")));
        }
        return cards;
    }

    private Map<String, Object> forgotPassword(Req req) {
        Customer customer = store.customerByEmail(Json.str(req.obj(), "email"));
        if (customer == null) {
            throw ApiError.consumer(404, 404, "No account with this e-mail");
        }
        PollToken token = new PollToken();
        token.token = Store.randomHex(16);
        token.customerId = customer.id;
        token.issued = store.now();
        store.pollTokens.put(token.token, token);
        return Json.obj("poll_token", token.token, "url", req.baseUrl + "/stub/confirm-recovery/" + token.token);
    }

    private Resp updatePassword(Req req, Customer customer) {
        String password = Json.str(req.obj(), "password");
        if (!isStrongPassword(password)) {
            return Resp.json(400, Json.obj("updated", 0, "code", 400, "error", "The password needs at least 8 characters"));
        }
        customer.password = password;
        return Resp.json(Json.obj("updated", 1));
    }

    private Map<String, Object> facebookCheck(Req req) {
        Map<String, Object> body = req.obj();
        String facebookId = Json.str(body, "id");
        Customer byFacebook = customerByFacebook(facebookId);
        Customer byEmail = store.customerByEmail(Json.str(body, "email"));
        boolean newUser = byFacebook == null && byEmail == null;
        Customer customer = byFacebook != null ? byFacebook : byEmail;
        return Json.obj(
                "new_user", newUser ? 1 : 0,
                "facebook", byFacebook != null ? 1 : 0,
                "mobile", customer != null && isEmail(customer.email) ? 1 : 0);
    }

    private Customer customerByFacebook(String facebookId) {
        if (Json.isBlank(facebookId)) {
            return null;
        }
        for (Customer customer : store.customers.values()) {
            if (facebookId.equals(customer.facebookId)) {
                return customer;
            }
        }
        return null;
    }

    private Map<String, Object> facebookRegister(Req req, String what) {
        Map<String, Object> body = req.obj();
        String facebookId = Json.str(body, "id");
        String email = Json.str(body, "email");
        if (Json.isBlank(facebookId) || Json.isBlank(Json.str(body, "token"))) {
            throw ApiError.consumer(400, 400, "The social profile id and token are required");
        }
        Customer customer;
        if ("facebook-register".equals(what)) {
            if (!isEmail(email) || store.customerByEmail(email) != null || customerByFacebook(facebookId) != null) {
                throw ApiError.consumer(409, 409, "An account already exists for this profile");
            }
            customer = store.newCustomer(email);
        } else if ("facebook-register-existing".equals(what)) {
            customer = store.customerByEmail(email);
            if (customer == null) {
                throw ApiError.consumer(404, 404, "No account with this e-mail");
            }
        } else if ("facebook-register-mobile".equals(what)) {
            customer = customerByFacebook(facebookId);
            if (customer == null) {
                throw ApiError.consumer(404, 404, "No account for this social profile");
            }
            if (isEmail(email) && store.customerByEmail(email) == null) {
                customer.email = email.trim();
            }
        } else {
            throw ApiError.consumer(404, 404, "No such endpoint: " + req.rawPath);
        }
        customer.facebookId = facebookId;
        if (Json.isBlank(customer.fullName)) {
            customer.fullName = Json.str(body, "name");
        }
        String birthday = Json.str(body, "birthday");
        if (birthday != null && customer.birthYear == null) {
            String[] parts = birthday.split("/");
            try {
                if (parts.length >= 2) {
                    customer.birthMonth = Integer.valueOf(parts[0]);
                    customer.birthDay = Integer.valueOf(parts[1]);
                }
                if (parts.length == 3) {
                    customer.birthYear = Integer.valueOf(parts[2]);
                }
            } catch (NumberFormatException ignored) {
                // A birthday sent in another form is left out.
            }
        }
        return Json.obj("success", 1, "customer_id", customer.id);
    }

    private Map<String, Object> facebookLogin(Req req) {
        Map<String, Object> body = req.obj();
        Customer customer = customerByFacebook(Json.str(body, "id"));
        if (customer == null || Json.isBlank(Json.str(body, "token"))) {
            throw ApiError.consumer(401, 401, "This social profile is not linked to an account");
        }
        return remoteCustomer(customer, store.newSession(customer));
    }

    // ---------------------------------------------------------------------------------------
    // Profile, addresses, devices
    // ---------------------------------------------------------------------------------------

    private Map<String, Object> profile(Customer customer) {
        List<Object> addresses = new ArrayList<>(customer.addresses);
        return Json.obj(
                "email", customer.email,
                "full_name", customer.fullName == null ? "" : customer.fullName,
                "developer_mode", customer.developerMode,
                "pin", customer.pin,
                "zip_code", customer.zipCode,
                "phone", customer.phone,
                "cards", cards(customer),
                "addresses", addresses,
                "birth_day", customer.birthDay,
                "birth_month", customer.birthMonth,
                "birth_year", customer.birthYear);
    }

    /** Keys present in the body are set (null clears them); keys left out stay as they are. */
    private Map<String, Object> updateProfile(Req req, Customer customer) {
        Map<String, Object> body = req.obj();
        String email = Json.str(body, "email");
        if (!isEmail(email)) {
            throw ApiError.consumer(400, INVALID_EMAIL, "Not an e-mail address");
        }
        Customer other = store.customerByEmail(email);
        if (other != null && other != customer) {
            throw ApiError.consumer(409, EMAIL_CONFLICT, "Another account uses this e-mail");
        }
        String phone = body.containsKey("phone") ? Json.str(body, "phone") : customer.phone;
        if (body.containsKey("phone") && !Json.isBlank(phone)) {
            int length = Store.digits(phone).length();
            if (length < 10 || length > 15 || !phone.matches("[0-9+()\\-. ]+")) {
                throw ApiError.consumer(400, INVALID_PHONE, "Not a phone number: " + phone);
            }
            Customer owner = store.customerByPhone(phone);
            if (owner != null && owner != customer) {
                throw ApiError.consumer(409, PHONE_CONFLICT, "Another account uses this phone number");
            }
        }
        Integer day = body.containsKey("birth_day") ? Json.integer(body, "birth_day") : customer.birthDay;
        Integer month = body.containsKey("birth_month") ? Json.integer(body, "birth_month") : customer.birthMonth;
        Integer year = body.containsKey("birth_year") ? Json.integer(body, "birth_year") : customer.birthYear;
        if (day != null || month != null || year != null) {
            if (day == null || month == null || year == null) {
                throw ApiError.consumer(400, INVALID_BIRTHDAY, "The birthday needs a day, a month and a year");
            }
            try {
                LocalDate birthday = LocalDate.of(year, month, day);
                LocalDate today = store.now().toLocalDate();
                if (year < 1900 || birthday.isAfter(today.minusYears(13))) {
                    throw ApiError.consumer(400, INVALID_BIRTHDAY, "Customers must be at least 13 years old");
                }
            } catch (DateTimeException e) {
                throw ApiError.consumer(400, INVALID_BIRTHDAY, "Not a date: " + year + "-" + month + "-" + day);
            }
        }
        customer.email = email.trim();
        if (body.containsKey("full_name")) {
            customer.fullName = Json.str(body, "full_name");
        }
        if (body.containsKey("pin")) {
            customer.pin = Json.str(body, "pin");
        }
        if (body.containsKey("zip_code")) {
            customer.zipCode = Json.str(body, "zip_code");
        }
        customer.phone = Json.isBlank(phone) ? null : phone;
        customer.birthDay = day;
        customer.birthMonth = month;
        customer.birthYear = year;
        return Json.obj("success", 1, "updated", 1);
    }

    /** Upserts by tag, or by first line and postal code when there is no tag. */
    private Map<String, Object> addUpdateAddress(Req req, Customer customer) {
        Map<String, Object> body = req.obj();
        for (String key : new String[] {"address_1", "city", "province_code", "country_code", "postal_code"}) {
            if (Json.isBlank(Json.str(body, key))) {
                throw ApiError.consumer(400, 400, key + " is required");
            }
        }
        String tag = Json.str(body, "tag");
        Map<String, Object> existing = null;
        for (Map<String, Object> address : customer.addresses) {
            String otherTag = Json.str(address, "tag");
            boolean sameTag = tag != null && otherTag != null && tag.equalsIgnoreCase(otherTag);
            boolean samePlace = tag == null
                    && Json.str(body, "address_1").equalsIgnoreCase(Json.str(address, "address_1", ""))
                    && Json.str(body, "postal_code").equalsIgnoreCase(Json.str(address, "postal_code", ""));
            if (existing == null && (sameTag || samePlace)) {
                existing = address;
            }
        }
        boolean isDefault = Json.bool(body, "is_default", false) || customer.addresses.isEmpty()
                || (existing != null && customer.addresses.size() == 1);
        Map<String, Object> address = Json.obj(
                "tag", tag,
                "city", Json.str(body, "city"),
                "country_code", Json.str(body, "country_code"),
                "province_code", Json.str(body, "province_code"),
                "address_1", Json.str(body, "address_1"),
                "address_2", Json.str(body, "address_2"),
                "postal_code", Json.str(body, "postal_code"),
                "is_default", isDefault);
        if (isDefault) {
            for (Map<String, Object> other : customer.addresses) {
                other.put("is_default", false);
            }
        }
        if (existing != null) {
            customer.addresses.set(customer.addresses.indexOf(existing), address);
        } else {
            customer.addresses.add(address);
        }
        return Json.obj("success", 1, "updated", existing != null ? 1 : 0);
    }

    private Map<String, Object> registerDevice(Req req, Customer customer) {
        Map<String, Object> body = req.obj();
        String pushToken = Json.str(body, "push_token");
        if (Json.isBlank(pushToken)) {
            throw ApiError.consumer(400, 400, "push_token is required");
        }
        Device device = new Device();
        device.pushToken = pushToken;
        device.customerId = customer.id;
        device.details = new LinkedHashMap<>(body);
        store.devices.put(customer.id + "/" + pushToken, device);
        return Json.obj("success", 1);
    }

    // ---------------------------------------------------------------------------------------
    // Loyalty
    // ---------------------------------------------------------------------------------------

    private Map<String, Object> loyaltyByContact(Req req) {
        Map<String, Object> body = req.obj();
        Customer customer = store.customerByEmail(Json.str(body, "email"));
        if (customer == null) {
            customer = store.customerByPhone(Json.str(body, "phone"));
        }
        if (customer == null) {
            throw ApiError.consumer(403, 403, "Customer doesn't exist");
        }
        String merchantId = Json.str(body, "merchant_id");
        merchantOrThrow(merchantId);
        return Json.obj(
                "customer_id", customer.id,
                "available_spots", String.valueOf(customer.spotsAt(merchantId)),
                "deals", loyaltyDeals(req, customer, merchantId),
                "rewards", loyaltyRewards(req, merchantId));
    }

    private Map<String, Object> joinLoyalty(Req req, Customer customer, String merchantId) {
        merchantOrThrow(merchantId);
        customer.joined.add(merchantId);
        int checkins = 0;
        java.math.BigDecimal spend = java.math.BigDecimal.ZERO;
        for (Order order : store.orders.values()) {
            if (order.completed && order.location.merchantId.equals(merchantId)
                    && customer.id.equals(Json.str(order.customer, "cyleRixCustomerID"))) {
                checkins++;
                spend = spend.add(order.total);
            }
        }
        return Json.obj(
                "phone", customer.phone,
                "has_loyalty", true,
                "bday_day", customer.birthDay,
                "bday_month", customer.birthMonth,
                "cards", cardCodes(customer),
                "available_spots", String.valueOf(customer.spotsAt(merchantId)),
                "full_name", customer.fullName,
                "total_checkins", checkins,
                "deals", loyaltyDeals(req, customer, merchantId),
                "rewards", loyaltyRewards(req, merchantId),
                "bday_year", customer.birthYear == null ? null : String.valueOf(customer.birthYear),
                "joined", 1,
                "email", customer.email,
                "customer_id", customer.id,
                "total_spend", Json.money(spend));
    }

    private static List<Object> cardCodes(Customer customer) {
        List<Object> codes = new ArrayList<>();
        for (Map<String, Object> card : customer.loyaltyCards) {
            codes.add(Json.str(card, "code"));
        }
        return codes;
    }

    /** Deal dates are relative to today (seed startDaysFromNow/endDaysFromNow). */
    private static boolean dealActive(Deal deal) {
        return deal.startDays <= 0 && deal.endDays >= 0;
    }

    private Map<String, Object> loyaltyDeals(Req req, Customer customer, String merchantId) {
        Map<String, Object> map = new LinkedHashMap<>();
        ZonedDateTime now = store.now();
        for (Deal deal : store.deals) {
            if (!deal.merchantIds.contains(merchantId) || !dealActive(deal)) {
                continue;
            }
            ZonedDateTime claimed = customer.claimedDeals.get(String.valueOf(deal.promotionId));
            map.put(String.valueOf(deal.promotionId), Json.obj(
                    "promotion_type", Integer.valueOf(deal.type),
                    "promotion_id", deal.promotionId,
                    "merchant_id", intOrNull(merchantId),
                    "claim_validity_end_at", claimed == null ? null
                            : Json.local(claimed.plusDays(deal.claimValidityDays).toLocalDateTime()),
                    "image_url", OloApi.url(req, deal.image),
                    "min_purchase_amount", deal.minPurchase,
                    "discount_value", deal.discountValue,
                    "claimed_at", claimed == null ? null : Json.local(claimed.toLocalDateTime()),
                    "promotion_name", deal.name,
                    "discount_type", deal.discountType,
                    "promotion_start_at", Json.local(now.toLocalDate().plusDays(deal.startDays).atStartOfDay()),
                    "claim_validity_start_at", claimed == null ? null : Json.local(claimed.toLocalDateTime()),
                    "description", deal.description,
                    "promotion_end_at", Json.local(now.toLocalDate().plusDays(deal.endDays).atTime(23, 59, 59))));
        }
        return map;
    }

    private Map<String, Object> loyaltyRewards(Req req, String merchantId) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Reward reward : store.rewards) {
            if (!reward.merchantIds.contains(merchantId)) {
                continue;
            }
            map.put(String.valueOf(reward.promotionId), Json.obj(
                    "promotion_type", 3,
                    "image_url", OloApi.url(req, reward.image),
                    "spots_to_redeem", reward.spots,
                    "merchant_id", intOrNull(merchantId),
                    "discount_type", reward.percent ? 2 : 1,
                    "promotion_name", reward.name,
                    "promotion_id", reward.promotionId,
                    "description", reward.description,
                    "discount_value", Json.money(reward.value)));
        }
        return map;
    }

    private static Integer intOrNull(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Map<String, Object> claimDeal(Req req, Customer customer) {
        Map<String, Object> body = req.obj();
        if (!customer.id.equals(Json.str(body, "customer_id"))) {
            throw ApiError.consumer(403, 403, "Deals can be claimed only for the signed-in customer");
        }
        Deal deal = store.deal(Json.str(body, "promotion_id"));
        String merchantId = Json.str(body, "merchant_id");
        if (deal == null || !deal.merchantIds.contains(merchantId) || !dealActive(deal)) {
            throw ApiError.consumer(404, 404, "No such deal at this merchant");
        }
        String key = String.valueOf(deal.promotionId);
        if (customer.claimedDeals.containsKey(key)) {
            return Json.obj("just_claimed", 0);
        }
        customer.claimedDeals.put(key, store.now());
        customer.joined.add(merchantId);
        return Json.obj("just_claimed", 1);
    }

    // ---------------------------------------------------------------------------------------
    // Merchants (consumer directory)
    // ---------------------------------------------------------------------------------------

    private Map<String, Object> merchantOrThrow(String merchantId) {
        Map<String, Object> merchant = store.consumerMerchant(merchantId);
        if (merchant == null) {
            throw ApiError.consumer(404, 404, "No merchant " + merchantId);
        }
        return merchant;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw ApiError.consumer(400, 400, "Not a number: " + text);
        }
    }

    private Map<String, Object> reviews(String merchantId, int offset, int limit) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> review : store.reviews) {
            if (merchantId.equals(Json.str(review, "merchantId"))) {
                all.add(review);
            }
        }
        Map<String, int[]> sites = new LinkedHashMap<>();
        int total = 0;
        for (Map<String, Object> review : all) {
            int rating = Json.integer(review, "rating", 0);
            total += rating;
            int[] site = sites.computeIfAbsent(Json.str(review, "site", ""), key -> new int[2]);
            site[0] += rating;
            site[1]++;
        }
        List<Object> siteList = new ArrayList<>();
        for (Map.Entry<String, int[]> site : sites.entrySet()) {
            siteList.add(Json.obj(
                    "rating", round1((double) site.getValue()[0] / site.getValue()[1]),
                    "reviews", site.getValue()[1],
                    "name", site.getKey()));
        }
        List<Object> page = new ArrayList<>();
        LocalDate today = store.now().toLocalDate();
        for (int i = Math.max(0, offset); i < all.size() && i < offset + Math.max(0, limit); i++) {
            Map<String, Object> review = all.get(i);
            page.add(Json.obj(
                    "id", Json.str(review, "id"),
                    "author", Json.str(review, "author"),
                    "date", today.minusDays(Json.integer(review, "daysAgo", 0)).toString(),
                    "link", Json.str(review, "link", ""),
                    "rating", Json.integer(review, "rating", 0),
                    "rating_text", Json.str(review, "rating_text"),
                    "review", Json.str(review, "review", ""),
                    "site", Json.str(review, "site", "")));
        }
        return Json.obj(
                "overall", all.isEmpty() ? null : Json.obj("count", all.size(), "rawRating", round1((double) total / all.size())),
                "sites", siteList,
                "reviews", page);
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** MerchantResponse for one directory entry, seen by the given customer. */
    Map<String, Object> merchantJson(Req req, Map<String, Object> seed, Customer customer) {
        String id = Json.str(seed, "_id");
        LocalDate today = store.now().toLocalDate();
        List<Object> deals = new ArrayList<>();
        for (Deal deal : store.deals) {
            if (deal.merchantIds.contains(id) && dealActive(deal)) {
                deals.add(Json.obj(
                        "_id", String.valueOf(deal.promotionId),
                        "image", OloApi.url(req, deal.image),
                        "title", deal.name,
                        "type", deal.type,
                        "is_claimed", customer != null && customer.claimedDeals.containsKey(String.valueOf(deal.promotionId)),
                        "valid", Json.list(
                                Json.local(today.plusDays(deal.startDays).atStartOfDay()),
                                Json.local(today.plusDays(deal.endDays).atTime(23, 59, 59)))));
            }
        }
        List<Object> rewards = new ArrayList<>();
        for (Reward reward : store.rewards) {
            if (reward.merchantIds.contains(id)) {
                rewards.add(Json.obj("spots_required", reward.spots, "title", reward.name));
            }
        }
        ZonedDateTime lastVisit = null;
        for (Order order : store.orders.values()) {
            if (customer != null && order.completed && order.location.merchantId.equals(id)
                    && customer.id.equals(Json.str(order.customer, "cyleRixCustomerID"))
                    && (lastVisit == null || order.completedAt.isAfter(lastVisit))) {
                lastVisit = order.completedAt;
            }
        }
        List<Object> images = new ArrayList<>();
        for (Object image : Json.listAt(seed, "images")) {
            Map<String, Object> imageSeed = Json.asObj(image);
            images.add(Json.obj(
                    "caption", Json.str(imageSeed, "caption"),
                    "url", OloApi.url(req, Json.str(imageSeed, "url")),
                    "thumbnail_url", OloApi.url(req, Json.str(imageSeed, "thumbnail_url", Json.str(imageSeed, "url"))),
                    "featured_image", Json.bool(imageSeed, "featured_image", false)));
        }
        Map<String, Object> allReviews = reviews(id, 0, 3);
        String street = Json.str(seed, "street");
        String address = street == null ? null : street + ", " + Json.str(seed, "city", "") + ", "
                + Json.str(seed, "region", "") + " " + Json.str(seed, "postal_code", "");
        List<Object> geo = Json.listAt(seed, "geo");
        return Json.obj(
                "_id", id,
                "logo_sm", OloApi.url(req, Json.str(seed, "logo_sm")),
                "title", Json.str(seed, "title"),
                "category_name", Json.str(seed, "category_name"),
                "salons_book_now_url", Json.str(seed, "salons_book_now_url"),
                "category_alias", Json.str(seed, "category_alias"),
                "category_root_alias", Json.str(seed, "category_root_alias"),
                "category_image_url", OloApi.url(req, Json.str(seed, "category_image_url")),
                "geo", geo.isEmpty() ? null : geo,
                "program", Json.str(seed, "program", "1"),
                "addr", address,
                "street", street,
                "city", Json.str(seed, "city"),
                "region", Json.str(seed, "region"),
                "country", Json.str(seed, "country"),
                "postal_code", Json.str(seed, "postal_code"),
                "phone", Json.str(seed, "phone"),
                "web", Json.str(seed, "web"),
                "facebook", Json.str(seed, "facebook"),
                "twitter", Json.str(seed, "twitter"),
                "spots_earned", customer == null ? null : customer.spotsAt(id),
                "bday_eligible", Json.bool(seed, "bday_eligible", false) ? 1 : 0,
                "last_swiped", lastVisit == null ? null : Json.zoned(lastVisit),
                "is_customer", customer != null && customer.joined.contains(id) ? 1 : 0,
                "tags", new ArrayList<Object>(Json.listAt(seed, "tags")),
                "deals", deals,
                "rewards", rewards,
                "weekly_hours", weeklyHours(seed),
                "reviews", allReviews,
                "images", images,
                "story", Json.str(seed, "story"),
                "olo_available", store.location(id) != null);
    }

    /** Opening hours as minutes of the day: the seed's, else the ordering location's pickup hours. */
    private Map<String, Object> weeklyHours(Map<String, Object> seed) {
        Map<String, Object> given = Json.objAt(seed, "weekly_hours");
        if (given != null) {
            return given;
        }
        Location location = store.location(Json.str(seed, "_id"));
        OrderTypeDef type = location == null ? null
                : (location.type("pickup") != null ? location.type("pickup") : location.orderTypes.get(0));
        if (type == null) {
            return null;
        }
        Map<String, Object> hours = new LinkedHashMap<>();
        for (DayOfWeek day : DayOfWeek.values()) {
            List<Object> windows = new ArrayList<>();
            for (LocalTime[] window : OloApi.hoursOf(location, type).get(day)) {
                windows.add(Json.list(window[0].getHour() * 60 + window[0].getMinute(),
                        window[1].getHour() * 60 + window[1].getMinute()));
            }
            hours.put(day.name().toLowerCase(Locale.ROOT), windows);
        }
        return hours;
    }

    private Map<String, Object> mySpots(Req req, Customer customer) {
        int start = req.query.containsKey("start") ? parseInt(req.query.get("start")) : 0;
        List<Map<String, Object>> joined = new ArrayList<>();
        for (Map<String, Object> merchant : store.merchants) {
            if (customer.joined.contains(Json.str(merchant, "_id"))) {
                joined.add(merchant);
            }
        }
        joined.sort((a, b) -> Json.str(a, "title", "").compareToIgnoreCase(Json.str(b, "title", "")));
        List<Object> page = new ArrayList<>();
        for (int i = Math.max(0, start); i < joined.size() && i < start + PAGE_SIZE; i++) {
            page.add(merchantJson(req, joined.get(i), customer));
        }
        return Json.obj(
                "merchants", page,
                "paginate", Json.obj("start", start, "length", page.size(), "total", joined.size()));
    }

    private Map<String, Object> search(Req req, Customer customer) {
        String q = req.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        String category = req.query.get("category");
        Double lat = number(req.query.get("lat"));
        Double lon = number(req.query.get("lon"));
        Double distance = number(req.query.get("distance"));
        List<Map<String, Object>> found = new ArrayList<>();
        Map<Map<String, Object>, Double> distances = new LinkedHashMap<>();
        for (Map<String, Object> merchant : store.merchants) {
            if (!q.isEmpty() && !matches(merchant, q)) {
                continue;
            }
            if (!Json.isBlank(category) && !category.equals(Json.str(merchant, "category_root_alias"))
                    && !category.equals(Json.str(merchant, "category_alias"))) {
                continue;
            }
            List<Object> geo = Json.listAt(merchant, "geo");
            if (lat != null && lon != null && geo.size() == 2) {
                double miles = DeliveryApi.miles(lat, lon, ((Number) geo.get(0)).doubleValue(),
                        ((Number) geo.get(1)).doubleValue());
                if (distance != null && miles > distance) {
                    continue;
                }
                distances.put(merchant, miles);
            }
            found.add(merchant);
        }
        if (!distances.isEmpty()) {
            found.sort((a, b) -> Double.compare(distances.getOrDefault(a, Double.MAX_VALUE),
                    distances.getOrDefault(b, Double.MAX_VALUE)));
        }
        int start = intParam(req, "merchant_start", 0);
        int limit = intParam(req, "merchant_limit", PAGE_SIZE);
        List<Object> page = new ArrayList<>();
        for (int i = Math.max(0, start); i < found.size() && i < start + limit; i++) {
            page.add(merchantJson(req, found.get(i), customer));
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> candidate : store.categories) {
            if (q.isEmpty() || Json.str(candidate, "title", "").toLowerCase(Locale.ROOT).contains(q)) {
                categories.add(candidate);
            }
        }
        int categoryStart = intParam(req, "category_start", 0);
        int categoryLimit = intParam(req, "category_limit", PAGE_SIZE);
        List<Object> categoryPage = new ArrayList<>();
        for (int i = Math.max(0, categoryStart); i < categories.size() && i < categoryStart + categoryLimit; i++) {
            categoryPage.add(categories.get(i));
        }
        return Json.obj(
                "merchants", Json.obj("data", page, "data_start", start, "total_length", found.size(),
                        "data_length", page.size()),
                "categories", Json.obj("data", categoryPage, "data_start", categoryStart,
                        "total_length", categories.size(), "data_length", categoryPage.size()));
    }

    private static boolean matches(Map<String, Object> merchant, String q) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[] {"title", "category_name", "story", "city"}) {
            text.append(' ').append(Json.str(merchant, key, ""));
        }
        for (Object tag : Json.listAt(merchant, "tags")) {
            text.append(' ').append(tag);
        }
        return text.toString().toLowerCase(Locale.ROOT).contains(q);
    }

    private static Double number(String text) {
        try {
            return text == null || text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            throw ApiError.consumer(400, 400, "Not a number: " + text);
        }
    }

    private static int intParam(Req req, String name, int fallback) {
        String value = req.query.get(name);
        return value == null || value.isEmpty() ? fallback : parseInt(value);
    }
}
