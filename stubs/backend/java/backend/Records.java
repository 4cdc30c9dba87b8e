// Part of the backend stand-in (see Backend.java): what the endpoint files share for reading and
// changing the state: records by id, the signed-in user, days relative to today, link targets.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Records {
    private Records() {
    }

    /** The state's array under key, made empty when the seed has none. */
    static JsonArray array(Backend b, String key) {
        if (!b.state.has(key) || !b.state.get(key).isJsonArray()) {
            b.state.add(key, new JsonArray());
        }
        return b.state.getAsJsonArray(key);
    }

    static JsonObject object(Backend b, String key) {
        if (!b.state.has(key) || !b.state.get(key).isJsonObject()) {
            b.state.add(key, new JsonObject());
        }
        return b.state.getAsJsonObject(key);
    }

    /** The first record of the array whose field has that value (compared as text), or null. */
    static JsonObject find(JsonArray records, String field, Object value) {
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.toString().equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** Every record of the array whose field has that value (compared as text). */
    static List<JsonObject> where(JsonArray records, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.toString().equals(str(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(field);
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            // Whole numbers read from JSON as doubles print as "26690", not "26690.0".
            if (e.getAsJsonPrimitive().isNumber() && s.endsWith(".0")) {
                s = s.substring(0, s.length() - 2);
            }
            return s;
        }
        return e.toString();
    }

    static int num(JsonObject o, String field) {
        String s = str(o, field);
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    static double dbl(JsonObject o, String field) {
        String s = str(o, field);
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static boolean flag(JsonObject o, String field) {
        String s = str(o, field);
        return "true".equals(s) || "1".equals(s);
    }

    /** A request parameter as an int, or def when absent or not a number. */
    static int intParam(Backend.Req req, String name, int def) {
        String s = req.param(name);
        try {
            return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * A day written in the seed: "today", "today+N", "today-N" (days from the real clock) or an
     * ISO date "yyyy-MM-dd". Null or empty gives null.
     */
    static LocalDate day(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        if (text.startsWith("today")) {
            String rest = text.substring(5);
            return rest.isEmpty() ? LocalDate.now() : LocalDate.now().plusDays(Long.parseLong(rest.replace("+", "")));
        }
        return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
    }

    static LocalDate day(JsonObject o, String field) {
        return day(str(o, field));
    }

    static String iso(LocalDate d) {
        return d == null ? "" : d.toString();
    }

    /** Whole days from a to b (negative when b is earlier). */
    static long days(LocalDate a, LocalDate b) {
        return ChronoUnit.DAYS.between(a, b);
    }

    /** The user the request's user_token header belongs to, or null. */
    static JsonObject user(Backend b, Backend.Req req) {
        String token = req.header("user_token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        return find(array(b, "users"), "token", token);
    }

    /** The answer to a request without a valid user_token; the app then signs the user out. */
    static JsonObject expired() {
        return Backend.fail(99991, "登录已失效");
    }

    static JsonObject staff(Backend b, int id) {
        return id == 0 ? null : find(array(b, "staff"), "id", id);
    }

    /**
     * A navigation target {code, url, mapParam} built from the state's link template under key,
     * with each {name} replaced by vars[name]; null when the state has no such link.
     */
    static JsonObject target(Backend b, String key, Map<String, Object> vars) {
        String url = str(object(b, "links"), key);
        if (url == null) {
            return null;
        }
        for (Map.Entry<String, Object> v : vars.entrySet()) {
            url = url.replace("{" + v.getKey() + "}", String.valueOf(v.getValue()));
        }
        JsonObject t = new JsonObject();
        t.addProperty("code", "gotoWeb");
        t.addProperty("url", url);
        JsonObject mapParam = new JsonObject();
        mapParam.addProperty("includeTitle", 1);
        t.add("mapParam", mapParam);
        return t;
    }

    static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    /** MD5 as 32 lower-case hex characters, as the app's MD5 helper makes it. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
