// Part of the backend stand-in (see Backend.java): the message tab, notices and the IM endpoints,
// each computed from the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MessageEndpoints {
    /** Notices per page of message/list. */
    private static final int PAGE_SIZE = 10;

    private MessageEndpoints() {
    }

    static void register(Backend b) {
        // The brand header and the user's latest notice: read (2) or not (1), the unread count of
        // both feeds, and the tab of its feed in the notice list (0 system, 1 order).
        b.route("POST /app/api/v2/message/get_message_head", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject ret = new JsonObject();
            ret.add("head", Records.object(b, "message_head"));
            List<JsonObject> notices = notices(b, u, null);
            if (!notices.isEmpty()) {
                JsonObject n = notices.get(0);
                JsonObject last = new JsonObject();
                last.addProperty("index", "order".equals(Records.str(n, "code")) ? 1 : 0);
                last.addProperty("status", Records.num(n, "isRead"));
                last.addProperty("title", Records.str(n, "title"));
                last.addProperty("content", Records.str(n, "content"));
                last.addProperty("time", time(n));
                last.addProperty("unReadCount", unread(b, u));
                ret.add("last", last);
            }
            return Backend.ok(ret);
        });

        // One feed (code order or sys) of the user's notices, newest first, a page at a time.
        b.route("GET /app/api/v2/message/list", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            String code = req.param("code");
            if (!"order".equals(code) && !"sys".equals(code)) {
                return Backend.fail(10030, "消息类型错误");
            }
            int page = Math.max(1, Records.intParam(req, "pageno", 1));
            List<JsonObject> notices = notices(b, u, code);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(notices.size(), page * PAGE_SIZE); i++) {
                JsonObject n = notices.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("id", Records.num(n, "id"));
                item.addProperty("title", Records.str(n, "title"));
                item.addProperty("content", Records.str(n, "content"));
                item.addProperty("icon", Records.str(n, "icon"));
                item.addProperty("time", time(n));
                item.addProperty("isRead", Records.num(n, "isRead"));
                item.addProperty("targetText", Records.str(n, "targetText"));
                item.add("target", Records.orNull(n.get("target")));
                list.add(item);
            }
            JsonObject ret = new JsonObject();
            ret.add("list", list);
            return Backend.ok(ret);
        });

        // Marks one of the user's notices read.
        b.route("GET /app/api/v2/message/update_status", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject n = Records.find(Records.array(b, "notices"), "id", req.param("id"));
            if (n == null || Records.num(n, "memberId") != Records.num(u, "id")) {
                return Backend.fail(10031, "消息不存在");
            }
            n.addProperty("isRead", 2);
            return Backend.ok(null);
        });

        // Marks every notice of the user read.
        b.route("POST /app/api/v2/message/update_all_status", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            for (JsonObject n : notices(b, u, null)) {
                n.addProperty("isRead", 2);
            }
            return Backend.ok(null);
        });

        // The user's chats with staff (the sessions active_session opened, and those seeded), stuck
        // ones first; includeEndService 1 keeps those whose service has ended, 2 leaves them out.
        b.route("POST /app/api/v2/im/member/session", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            if (!String.valueOf(Records.str(u, "imAccount")).equals(req.param("account"))) {
                return Backend.fail(10007, "会话账号与登录账号不符");
            }
            boolean withEnded = Records.intParam(req, "includeEndService", 2) == 1;
            List<JsonObject> sessions = new ArrayList<>();
            for (JsonElement e : sessions(u)) {
                JsonObject s = e.getAsJsonObject();
                if (withEnded || Records.str(s, "endedAt") == null) {
                    sessions.add(s);
                }
            }
            // A stable sort: the stuck sessions first, each group in its own order.
            sessions.sort(Comparator.comparing(s -> !Records.flag(s, "top")));
            JsonArray data = new JsonArray();
            for (JsonObject s : sessions) {
                JsonObject staff = Records.find(Records.array(b, "staff"), "account", Records.str(s, "account"));
                JsonObject item = new JsonObject();
                item.addProperty("id", Records.str(s, "account"));
                item.addProperty("name", staff == null ? Records.str(s, "account") : Records.str(staff, "name"));
                item.addProperty("icon", staff == null ? "" : Records.str(staff, "photo"));
                item.addProperty("typeP2p", true);
                data.add(item);
            }
            JsonObject ret = new JsonObject();
            ret.add("data", data);
            return Backend.ok(ret);
        });

        // The staff member behind an IM account, as the user may see them: job number, name,
        // photo, phone and, for a worker or month manager, their resume page.
        b.route("GET /app/api/v2/im/member/session_info", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject staff = Records.find(Records.array(b, "staff"), "account", req.param("account"));
            if (staff == null) {
                return Backend.fail(10032, "用户不存在");
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("id", Records.str(staff, "jobNo"));
            ret.addProperty("name", Records.str(staff, "name"));
            ret.addProperty("icon", Records.str(staff, "photo"));
            ret.addProperty("phone", Records.str(staff, "phone"));
            String role = Records.str(staff, "role");
            if ("worker".equals(role) || "monthManager".equals(role)) {
                Map<String, Object> vars = new HashMap<>();
                vars.put("workerId", Records.num(staff, "id"));
                ret.add("target", Records.orNull(Records.target(b, "workerResume", vars)));
            }
            return Backend.ok(ret);
        });

        // The IM server's user profiles (NIM's server API, asked by the IM stand-in): the name of
        // each account asked for, a staff member's or a member's (by imAccount); others are left out.
        b.route("POST /nimserver/user/getUinfos.action", req -> {
            JsonArray uinfos = new JsonArray();
            for (JsonElement e : JsonParser.parseString(req.param("accids")).getAsJsonArray()) {
                JsonObject staff = Records.find(Records.array(b, "staff"), "account", e.getAsString());
                JsonObject user = Records.find(Records.array(b, "users"), "imAccount", e.getAsString());
                if (staff != null || user != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("accid", e.getAsString());
                    info.addProperty("name", staff != null ? Records.str(staff, "name") : Records.str(user, "nickname"));
                    uinfos.add(info);
                }
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("code", 200);
            ret.add("uinfos", uinfos);
            return ret;
        });

        // Sticks a session on top of the user's list, or takes it off (type 1: one-to-one).
        b.route("GET /app/api/v2/im/member/top_session", req -> top(b, req, true));
        b.route("GET /app/api/v2/im/member/cancel_top_session", req -> top(b, req, false));
    }

    private static JsonObject top(Backend b, Backend.Req req, boolean top) {
        JsonObject u = Records.user(b, req);
        if (u == null) {
            return Records.expired();
        }
        if (!String.valueOf(Records.str(u, "imAccount")).equals(req.param("masterAccount"))) {
            return Backend.fail(10007, "会话账号与登录账号不符");
        }
        JsonObject s = Records.find(sessions(u), "account", req.param("relation"));
        if (s == null) {
            return Backend.fail(10034, "会话不存在");
        }
        s.addProperty("top", top);
        return Backend.ok(null);
    }

    private static JsonArray sessions(JsonObject u) {
        if (!u.has("activeSessions")) {
            u.add("activeSessions", new JsonArray());
        }
        return u.getAsJsonArray("activeSessions");
    }

    /** The user's notices (of one feed, or all for null), newest first. */
    private static List<JsonObject> notices(Backend b, JsonObject u, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : Records.where(Records.array(b, "notices"), "memberId", Records.num(u, "id"))) {
            if (code == null || code.equals(Records.str(n, "code"))) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparing(MessageEndpoints::time));
        Collections.reverse(out);
        return out;
    }

    private static int unread(Backend b, JsonObject u) {
        int count = 0;
        for (JsonObject n : notices(b, u, null)) {
            if (Records.num(n, "isRead") == 1) {
                count++;
            }
        }
        return count;
    }

    /** "yyyy-MM-dd HH:mm" from the notice's day and clock. */
    private static String time(JsonObject n) {
        return Records.iso(Records.day(n, "day")) + " " + Records.str(n, "clock");
    }
}
