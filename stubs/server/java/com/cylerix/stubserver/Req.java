/*
 * Part of the stand-in backend server (see StubServer): one incoming request, read in full.
 */
package com.cylerix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    final String method;
    /** The path as sent, still percent-encoded: the HMAC signature covers it in this form. */
    final String rawPath;
    final String rawQuery;
    /** Decoded path segments, without empty ones: "/l2/customers/7/profile" gives 4. */
    final List<String> segments;
    final Map<String, String> query;
    final String body;
    final String baseUrl;
    private final HttpExchange exchange;
    private Object json;
    private boolean parsed;

    Req(HttpExchange exchange, String baseUrl) throws IOException {
        this.exchange = exchange;
        this.baseUrl = baseUrl;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.rawPath = exchange.getRequestURI().getRawPath();
        this.rawQuery = exchange.getRequestURI().getRawQuery();
        this.segments = new ArrayList<>();
        for (String part : rawPath.split("/")) {
            if (!part.isEmpty()) {
                segments.add(decode(part, false));
            }
        }
        this.query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq), true);
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
                query.put(key, value);
            }
        }
        this.body = readAll(exchange.getRequestBody());
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String segment(int index) {
        return index < segments.size() ? segments.get(index) : null;
    }

    /** The body parsed as JSON; an empty body gives null. */
    Object json() {
        if (!parsed) {
            json = Json.parse(body);
            parsed = true;
        }
        return json;
    }

    /** The body as a JSON object; a missing or non-object body answers 400. */
    Map<String, Object> obj() {
        Map<String, Object> map = Json.asObj(json());
        if (map == null) {
            throw new ApiError(400, "A JSON object body is required");
        }
        return map;
    }

    /** Form fields of an application/x-www-form-urlencoded body. */
    Map<String, String> form() {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            fields.put(decode(eq < 0 ? pair : pair.substring(0, eq), true),
                    eq < 0 ? "" : decode(pair.substring(eq + 1), true));
        }
        return fields;
    }

    private static String decode(String text, boolean plusIsSpace) {
        String prepared = plusIsSpace ? text : text.replace("+", "%2B");
        try {
            return URLDecoder.decode(prepared, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            out.write(chunk, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
