/*
 * Part of the stand-in backend server (see StubServer): an error answer thrown by a handler.
 */
package com.cylerix.stubserver;

/**
 * Thrown by a handler to answer with a status and a body. Each service shapes the body the way
 * its client's error parser reads it (see the factory methods), so the router only writes it out.
 */
final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final Object body;

    ApiError(int status, Object body) {
        super(body instanceof String ? (String) body : ("HTTP " + status));
        this.status = status;
        this.body = body instanceof String ? Json.obj("message", body) : body;
    }

    /**
     * Online-ordering API error, read by OloNetworkErrorParser as OloNetworkErrorResponse:
     * {code (string or number), message, referenceNumber, alternateDateTimes?}.
     */
    static ApiError olo(int status, Object code, String message) {
        return new ApiError(status, Json.obj(
                "code", code,
                "message", message,
                "referenceNumber", System.currentTimeMillis()));
    }

    /** Mobile API error, in the shape of ConsumerErrorResponse: {code:int, debug?, error}. */
    static ApiError consumer(int status, int code, String error) {
        return new ApiError(status, Json.obj("code", code, "error", error));
    }

    /** Delivery service error, in the shape of DoorDashErrorBody: {error, details[{field, error}]}. */
    static ApiError delivery(int status, String error, String field, String detail) {
        return new ApiError(status, Json.obj(
                "error", error,
                "details", field == null
                        ? Json.list()
                        : Json.list(Json.obj("field", field, "error", detail))));
    }
}
