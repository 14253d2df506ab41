/*
 * Part of the stand-in backend server (see StubServer): the gift-card balance API, the card-entry
 * page and its tokenizer, the e-gift card shop page, delivery tracking pages and placeholder images.
 */
package com.cylerix.stubserver;

import com.cylerix.stubserver.Store.CardToken;
import com.cylerix.stubserver.Store.Delivery;
import com.cylerix.stubserver.Store.GiftCard;
import com.cylerix.stubserver.Store.Location;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class PagesApi {

    private final Store store;

    PagesApi(Store store) {
        this.store = store;
    }

    Resp handle(Req req) {
        String first = req.segment(0);
        if ("api".equals(first) && "public".equals(req.segment(2)) && "giftcard".equals(req.segment(3))
                && "balance".equals(req.segment(5)) && "GET".equals(req.method)) {
            return Resp.json(giftCardBalance(req.segment(4), req.query.get("orgid")));
        }
        if ("api".equals(first) && "nmi_terminal".equals(req.segment(2)) && "olo_payments".equals(req.segment(3))
                && req.segment(4) != null) {
            Location location = store.location(req.segment(4));
            if (location == null) {
                throw new ApiError(404, Json.obj("error", "Unknown merchant " + req.segment(4)));
            }
            if (req.segments.size() == 5 && "GET".equals(req.method)) {
                return Resp.html(cardEntryPage(req, location));
            }
            if (req.segments.size() == 6 && "tokenize".equals(req.segment(5)) && "POST".equals(req.method)) {
                return Resp.json(tokenize(req, location));
            }
        }
        if ("egiftcards".equals(first) && req.segments.size() >= 3) {
            if (req.segments.size() == 3 && "GET".equals(req.method)) {
                return Resp.html(giftCardShop(req, req.segment(1), req.segment(2)));
            }
            if (req.segments.size() == 4 && "purchase".equals(req.segment(3)) && "POST".equals(req.method)) {
                return buyGiftCard(req, req.segment(1), req.segment(2));
            }
        }
        if ("track".equals(first) && req.segments.size() == 2 && "GET".equals(req.method)) {
            Delivery delivery = store.deliveries.get(req.segment(1));
            if (delivery == null) {
                throw new ApiError(404, "No delivery " + req.segment(1));
            }
            String state = store.now().isBefore(delivery.pickupTime) ? "Waiting for pickup"
                    : store.now().isBefore(delivery.deliveryTime) ? "On the way" : "Delivered";
            return Resp.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>Delivery " + delivery.id + "</title></head><body><h1>Delivery " + delivery.id + "</h1>"
                    + "<p>" + state + "</p><p>Pickup: " + Json.zoned(delivery.pickupTime) + "</p>"
                    + "<p>Drop-off: " + Json.zoned(delivery.deliveryTime) + "</p></body></html>");
        }
        if ("images".equals(first) && req.segments.size() == 2 && "GET".equals(req.method)) {
            return new Resp(200, "image/png", png(req.segment(1)));
        }
        throw new ApiError(404, "No such endpoint: " + req.rawPath);
    }

    // ---------------------------------------------------------------------------------------
    // Gift cards
    // ---------------------------------------------------------------------------------------

    /**
     * GiftCardBalanceResponse. "Not found" is HTTP 200 with code 404 in the body: the app reads
     * the body's code, and a non-2xx status would throw instead.
     */
    private Map<String, Object> giftCardBalance(String number, String orgId) {
        GiftCard card = number == null ? null : store.giftCards.get(number.trim());
        boolean otherOrg = card != null && orgId != null && !orgId.equals(card.orgId)
                && orgId.equals(store.group.id);
        if (card == null || otherOrg) {
            return Json.obj("code", 404, "status", "NOT_FOUND", "detail", "Gift card not found");
        }
        return Json.obj(
                "code", 200,
                "status", card.balance.signum() > 0 ? "ACTIVE" : "EMPTY",
                "account", card.number,
                "balance", Json.money(card.balance));
    }

    private String giftCardShop(Req req, String orgId, String merchantId) {
        String returnUrl = req.query.getOrDefault("returnUrl", "");
        Location location = store.location(merchantId);
        String name = location != null ? location.orgName : store.group.name;
        String action = req.baseUrl + "/egiftcards/" + enc(orgId) + "/" + enc(merchantId) + "/purchase";
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Gift cards</title></head><body>"
                + "<h1>" + esc(name) + " e-gift cards</h1>"
                + "<form method=\"post\" action=\"" + esc(action) + "\">"
                + "<input type=\"hidden\" name=\"returnUrl\" value=\"" + esc(returnUrl) + "\">"
                + "<p><label>Amount <select name=\"amount\"><option>25.00</option><option>50.00</option>"
                + "<option>100.00</option></select></label></p>"
                + "<p><label>Recipient e-mail <input type=\"email\" name=\"email\" required></label></p>"
                + "<p><button type=\"submit\">Buy</button></p></form></body></html>";
    }

    /** Issues a new card with the amount bought, then sends the browser to the app's return URL. */
    private Resp buyGiftCard(Req req, String orgId, String merchantId) {
        Map<String, String> form = req.form();
        BigDecimal amount;
        try {
            amount = new BigDecimal(form.getOrDefault("amount", "").trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Choose an amount");
        }
        if (amount.signum() <= 0 || !MobileApi.isEmail(form.get("email"))) {
            throw new ApiError(400, "An amount and a recipient e-mail are required");
        }
        GiftCard card = new GiftCard();
        String number;
        do {
            number = "6000" + String.format(Locale.ROOT, "%08d",
                    Long.parseUnsignedLong(Store.randomHex(6), 16) % 100000000L);
        } while (store.giftCards.containsKey(number));
        card.number = number;
        card.orgId = orgId;
        card.balance = amount;
        store.giftCards.put(number, card);
        String returnUrl = form.getOrDefault("returnUrl", "");
        if (returnUrl.isEmpty()) {
            return Resp.html("<!DOCTYPE html><html><body><p>Gift card " + number + " for " + Json.money(amount)
                    + " sent.</p></body></html>");
        }
        // Exactly the return URL: the app's WebView client watches for it to close the shop.
        return Resp.redirect(returnUrl);
    }

    // ---------------------------------------------------------------------------------------
    // Card entry (virtual terminal)
    // ---------------------------------------------------------------------------------------

    /**
     * Checks the card (Luhn, expiry, CVV, ZIP) and issues a token that the online-ordering API
     * accepts at completion (vtsPaymentInfo.paymentToken).
     */
    private Map<String, Object> tokenize(Req req, Location location) {
        Map<String, Object> body = req.obj();
        String number = Store.digits(Json.str(body, "cardNumber"));
        String exp = Json.str(body, "cardExp", "").trim();
        String cvv = Store.digits(Json.str(body, "cvv"));
        String zip = Json.str(body, "zipCode", "").trim();
        if (number.length() < 13 || number.length() > 19 || !luhn(number)) {
            throw new ApiError(400, Json.obj("error", "The card number is not valid", "field", "cardNumber"));
        }
        String[] parts = exp.split("/");
        YearMonth expiry;
        try {
            int month = Integer.parseInt(parts[0].trim());
            int year = Integer.parseInt(parts[1].trim());
            expiry = YearMonth.of(year < 100 ? 2000 + year : year, month);
        } catch (RuntimeException e) {
            throw new ApiError(400, Json.obj("error", "The expiry date must read MM/YY", "field", "cardExp"));
        }
        if (expiry.isBefore(YearMonth.from(store.now()))) {
            throw new ApiError(400, Json.obj("error", "The card has expired", "field", "cardExp"));
        }
        if (cvv.length() < 3 || cvv.length() > 4) {
            throw new ApiError(400, Json.obj("error", "The security code is not valid", "field", "cvv"));
        }
        if (zip.isEmpty()) {
            throw new ApiError(400, Json.obj("error", "The ZIP code is required", "field", "zipCode"));
        }
        CardToken token = new CardToken();
        token.token = "tok_" + Store.randomHex(12);
        token.merchantId = location.merchantId;
        token.bin = number.substring(0, 6);
        token.lastFour = number.substring(number.length() - 4);
        token.type = cardType(number);
        token.expiration = String.format(Locale.ROOT, "%02d/%02d", expiry.getMonthValue(), expiry.getYear() % 100);
        token.zip = zip;
        token.cardholderName = Json.str(body, "cardholderName", "");
        store.cardTokens.put(token.token, token);
        return Json.obj(
                "token", token.token,
                "zipCode", token.zip,
                "saveCard", Json.bool(body, "saveCard", false),
                "cardNumber", token.lastFour,
                "cardBin", token.bin,
                "cardExp", token.expiration,
                "cardholderName", token.cardholderName,
                "cardType", token.type);
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** Card networks are not told apart here: every card is of type "Card". */
    static String cardType(String number) {
        return "Card";
    }

    /**
     * The page the app loads into its WebView (loadDataWithBaseURL, so every URL in it is
     * absolute). It defines toggleCardholderName(), enableGuestMode() and disableGuestMode(),
     * which the app calls when the page has loaded, and hands the tokenized card to
     * androidJSHandler.receiveTokenFromJS(json) with the VirtualTerminalPayload keys.
     */
    private String cardEntryPage(Req req, Location location) {
        String tokenizeUrl = req.baseUrl + "/api/v1/nmi_terminal/olo_payments/" + enc(location.merchantId) + "/tokenize";
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>Card details</title>"
                + "<style>body{font-family:sans-serif;margin:16px}label{display:block;margin:12px 0 4px}"
                + "input{width:100%;padding:8px;box-sizing:border-box}.row{display:flex;gap:8px}"
                + ".hidden{display:none}#error{color:#b00020}button{margin-top:16px;width:100%;padding:12px}</style>"
                + "</head><body>\n"
                + "<form id=\"card-form\" onsubmit=\"submitCard(); return false;\">\n"
                + "<div id=\"cardholder-row\"><label for=\"cardholderName\">Name on card</label>"
                + "<input id=\"cardholderName\" autocomplete=\"cc-name\"></div>\n"
                + "<label for=\"cardNumber\">Card number</label>"
                + "<input id=\"cardNumber\" inputmode=\"numeric\" autocomplete=\"cc-number\" required>\n"
                + "<div class=\"row\"><div><label for=\"cardExp\">Expiry (MM/YY)</label>"
                + "<input id=\"cardExp\" placeholder=\"MM/YY\" autocomplete=\"cc-exp\" required></div>"
                + "<div><label for=\"cvv\">CVV</label><input id=\"cvv\" inputmode=\"numeric\" autocomplete=\"cc-csc\" required></div></div>\n"
                + "<label for=\"zipCode\">ZIP code</label><input id=\"zipCode\" autocomplete=\"postal-code\" required>\n"
                + "<div id=\"save-row\"><label><input type=\"checkbox\" id=\"saveCard\" style=\"width:auto\"> Save this card</label></div>\n"
                + "<p id=\"error\"></p><button type=\"submit\" id=\"submit\">Use this card</button>\n"
                + "</form>\n<script>\n"
                + "var TOKENIZE_URL = '" + tokenizeUrl + "';\n"
                + "var guestMode = false;\n"
                + "function toggleCardholderName() {\n"
                + "  document.getElementById('cardholder-row').classList.toggle('hidden');\n"
                + "}\n"
                + "function enableGuestMode() {\n"
                + "  guestMode = true;\n"
                + "  document.getElementById('saveCard').checked = false;\n"
                + "  document.getElementById('save-row').classList.add('hidden');\n"
                + "}\n"
                + "function disableGuestMode() {\n"
                + "  guestMode = false;\n"
                + "  document.getElementById('save-row').classList.remove('hidden');\n"
                + "}\n"
                + "function value(id) { return document.getElementById(id).value; }\n"
                + "function submitCard() {\n"
                + "  document.getElementById('error').textContent = '';\n"
                + "  var request = {\n"
                + "    cardNumber: value('cardNumber'), cardExp: value('cardExp'), cvv: value('cvv'),\n"
                + "    zipCode: value('zipCode'), cardholderName: value('cardholderName'),\n"
                + "    saveCard: !guestMode && document.getElementById('saveCard').checked\n"
                + "  };\n"
                + "  var xhr = new XMLHttpRequest();\n"
                + "  xhr.open('POST', TOKENIZE_URL, true);\n"
                + "  xhr.setRequestHeader('Content-Type', 'application/json');\n"
                + "  xhr.onload = function () {\n"
                + "    var answer = JSON.parse(xhr.responseText);\n"
                + "    if (xhr.status !== 200) { document.getElementById('error').textContent = answer.error; return; }\n"
                + "    var payload = JSON.stringify({\n"
                + "      token: answer.token, zipCode: answer.zipCode, saveCard: answer.saveCard,\n"
                + "      cardNumber: answer.cardNumber, cardBin: answer.cardBin, cardExp: answer.cardExp,\n"
                + "      cardholderName: answer.cardholderName\n"
                + "    });\n"
                + "    if (window.androidJSHandler) {\n"
                + "      androidJSHandler.receiveTokenFromJS(payload);\n"
                + "    } else {\n"
                + "      document.getElementById('error').textContent = 'Token: ' + answer.token;\n"
                + "    }\n"
                + "  };\n"
                + "  xhr.onerror = function () { document.getElementById('error').textContent = 'Network error'; };\n"
                + "  xhr.send(JSON.stringify(request));\n"
                + "}\n"
                + "</script>\n</body></html>\n";
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------------------------------
    // Placeholder images
    // ---------------------------------------------------------------------------------------

    /** A 64x64 PNG of one colour taken from the name, so each image URL shows something. */
    static byte[] png(String name) {
        int width = 64;
        int height = 64;
        int hash = name.hashCode();
        int red = 64 + ((hash >> 16) & 0x7f);
        int green = 64 + ((hash >> 8) & 0x7f);
        int blue = 64 + (hash & 0x7f);
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) red;
                raw[i++] = (byte) green;
                raw[i++] = (byte) blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;
        header[9] = 2;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.write(length, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        out.write(crcBytes, 0, 4);
    }

    private static void putInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value >>> 24);
        target[offset + 1] = (byte) (value >>> 16);
        target[offset + 2] = (byte) (value >>> 8);
        target[offset + 3] = (byte) value;
    }
}
