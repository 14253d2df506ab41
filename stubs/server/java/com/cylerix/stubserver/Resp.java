/*
 * Part of the stand-in backend server (see StubServer): an answer to write back.
 */
package com.cylerix.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Resp {

    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Resp(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Resp json(Object value) {
        return json(200, value);
    }

    static Resp json(int status, Object value) {
        return new Resp(status, "application/json; charset=utf-8",
                Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    static Resp html(String html) {
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Resp empty(int status) {
        return new Resp(status, null, new byte[0]);
    }

    static Resp redirect(String location) {
        Resp resp = new Resp(303, "text/plain; charset=utf-8", new byte[0]);
        resp.headers.put("Location", location);
        return resp;
    }
}
