/*
 * Part of the stand-in backend server (see StubServer): JSON reading and writing over Moshi's
 * streaming JsonReader/JsonWriter, with the value helpers the handlers share.
 */
package com.cylerix.stubserver;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.Buffer;

/**
 * Values are plain Maps, Lists, Strings, Booleans and Numbers, as Moshi's readJsonValue gives
 * them (every number read is a Double). Writing leaves out object keys whose value is null, so a
 * nullable field of the app's models is simply absent, and a field that has a default in the app's
 * model is never sent as an explicit null.
 */
final class Json {

    /**
     * Turns request text into plain Java values with parse and writes answer values back out with
     * write, while handlers build answers with obj and list. The typed readers (str, integer, dbl,
     * decimal, bool and the object and list lookups) take a possibly null map, and for an absent
     * or mistyped value they give null, an empty list or the caller's fallback. Only parse and
     * decimal turn bad input into a 400 ApiError. Whole numbers are written and read back without
     * a ".0", which keeps the Doubles that parse yields looking like the integers the client sent.
     */
    private Json() {
    }

    static Object parse(String text) {
        // An empty or whitespace-only body is null, not an error.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            JsonReader reader = JsonReader.of(new Buffer().writeUtf8(text));
            // Lenient mode also takes input such as unquoted names or single-quoted strings; any
            // read failure, checked or runtime, becomes a 400 whose message carries the reader's
            // error.
            reader.setLenient(true);
            return reader.readJsonValue();
        } catch (IOException | RuntimeException e) {
            throw new ApiError(400, "Malformed JSON body: " + e.getMessage());
        }
    }

    static String write(Object value) {
        Buffer buffer = new Buffer();
        try (JsonWriter writer = JsonWriter.of(buffer)) {
            writer.setSerializeNulls(false);
            writeValue(writer, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return buffer.readUtf8();
    }

    private static void writeValue(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            // Only object members with a null value are dropped by the writer, so a null at the
            // top level or inside an array is still written as null.
            writer.nullValue();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so an Integer key 1 is written as "1".
                writer.name(String.valueOf(entry.getKey()));
                writeValue(writer, entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof List) {
            writer.beginArray();
            for (Object element : (List<?>) value) {
                writeValue(writer, element);
            }
            writer.endArray();
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof BigDecimal) {
            // The app's BigDecimal adapter reads and writes a JSON string.
            writer.value(((BigDecimal) value).toPlainString());
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // parse reads every number as a Double, so echoed whole numbers are written as
            // integers: 3.0 goes out as 3, 2.5 stays 2.5, and 1e15 or more keeps the double form.
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                writer.value((long) d);
            } else {
                writer.value(d);
            }
        } else if (value instanceof Number) {
            // Integers, Longs and other non-floating Numbers are written through longValue.
            writer.value(((Number) value).longValue());
        } else if (value instanceof ZonedDateTime) {
            // Date-times go out in the same whole-second forms that zoned and local build.
            writer.value(zoned((ZonedDateTime) value));
        } else if (value instanceof LocalDateTime) {
            writer.value(local((LocalDateTime) value));
        } else if (value instanceof double[]) {
            // Unlike a Double value, each element keeps its double form, so 40.0 is written as
            // 40.0, not 40.
            writer.beginArray();
            for (double d : (double[]) value) {
                writer.value(d);
            }
            writer.endArray();
        } else {
            // Any other type is written as the string of its toString.
            writer.value(String.valueOf(value));
        }
    }

    // ---------------------------------------------------------------------------------------
    // Building
    // ---------------------------------------------------------------------------------------

    /** An ordered map from alternating keys and values: obj("a", 1, "b", 2). */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Pairs are read while a value follows its key, so a trailing key with no value is
        // dropped; a repeated key keeps its first position but takes the later value, and a key
        // that is not a String throws ClassCastException.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... values) {
        List<Object> list = new ArrayList<>();
        for (Object value : values) {
            list.add(value);
        }
        return list;
    }

    /** ISO_OFFSET_DATE_TIME with whole seconds, the form the app's ZonedDateTime adapter reads. */
    static String zoned(ZonedDateTime value) {
        // Fractions of a second are cut, not rounded: 12:00:05.9 goes out as 12:00:05. The zone
        // appears only as an offset such as +02:00, with no bracketed zone id.
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value.truncatedTo(ChronoUnit.SECONDS));
    }

    static String local(LocalDateTime value) {
        return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value.truncatedTo(ChronoUnit.SECONDS));
    }

    /** Money goes out as a string with two decimals, e.g. "12.50". */
    static String money(BigDecimal value) {
        // HALF_UP rounding: 12.345 gives "12.35" and 12.5 gives "12.50".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------------------------------
    // Reading
    // ---------------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static Map<String, Object> asObj(Object value) {
        // Anything that is not an object, whether absent, an array or a string, gives null, so
        // callers must check for null.
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> asList(Object value) {
        // Unlike asObj, a non-list gives a new empty list, so callers can loop without a null
        // check; adding to that list changes nothing stored.
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    static Map<String, Object> objAt(Map<String, Object> map, String key) {
        return map == null ? null : asObj(map.get(key));
    }

    static List<Object> listAt(Map<String, Object> map, String key) {
        return map == null ? new ArrayList<>() : asList(map.get(key));
    }

    /** A string, a number (without a trailing ".0" for whole numbers) or null. */
    static String str(Map<String, Object> map, String key) {
        if (map == null) {
            return null;
        }
        return str(map.get(key));
    }

    static String str(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Double) {
            double d = (Double) value;
            // Same whole-number rule as writing: 12345.0 gives "12345", so a ZIP code sent as a
            // number still matches, while 2.5 gives "2.5" and true gives "true".
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return Long.toString((long) d);
            }
        }
        return String.valueOf(value);
    }

    static String str(Map<String, Object> map, String key, String fallback) {
        String value = str(map, key);
        return value == null ? fallback : value;
    }

    static Integer integer(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            // intValue truncates toward zero: 2.9 gives 2 and -0.5 gives 0. A numeric string goes
            // through BigDecimal, so "12.7" also gives 12, and unreadable text gives null, not an
            // error.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return new BigDecimal(((String) value).trim()).intValue();
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    static int integer(Map<String, Object> map, String key, int fallback) {
        Integer value = integer(map, key);
        return value == null ? fallback : value;
    }

    static Double dbl(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Unreadable text gives null; Double.parseDouble also accepts forms such as "NaN"
                // and "Infinity".
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** A decimal from a JSON string or number, the two forms the app's BigDecimal adapter accepts. */
    static BigDecimal decimal(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        if (value == null) {
            return null;
        }
        try {
            if (value instanceof Number) {
                // A number goes through str, so 5.0 becomes the BigDecimal 5 and 0.1 becomes 0.1,
                // not the exact binary value of the double.
                return new BigDecimal(str(value));
            }
            String text = String.valueOf(value).trim();
            // Empty text is null, but any other unreadable text is refused with 400, unlike
            // integer and dbl, which give null.
            return text.isEmpty() ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Not a number: " + key);
        }
    }

    static BigDecimal decimal(Map<String, Object> map, String key, BigDecimal fallback) {
        BigDecimal value = decimal(map, key);
        return value == null ? fallback : value;
    }

    /** true/false, or 1/0 as the app's IntAsBoolean fields carry them. */
    static Boolean bool(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Only a number whose int part is 1 counts as true: 2 is false, and 1.9 is true
            // because intValue truncates it to 1.
            return ((Number) value).intValue() == 1;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            // Only "true" in any case, or "1", is true, so "yes" is false; a list or object gives
            // null.
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        return null;
    }

    static boolean bool(Map<String, Object> map, String key, boolean fallback) {
        Boolean value = bool(map, key);
        return value == null ? fallback : value;
    }

    static boolean isBlank(String value) {
        // Whitespace-only text counts as blank.
        return value == null || value.trim().isEmpty();
    }
}
