// Part of the backend stand-in (see Backend.java): sign-in, codes, registration, password reset and
// the IM session activation that follows sign-in (LoginService, ImService.activeSession).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

final class LoginEndpoints {
    private static final Random RANDOM = new Random();

    private LoginEndpoints() {
    }

    static void register(Backend b) {
        // One-key sign-in: the carrier's token names the phone (state carrier_tokens); an unknown
        // phone is registered on the way.
        b.route("GET /app/api/v2/user/auto_login", req -> {
            String token = req.param("token");
            String phone = token == null ? null : Records.str(Records.object(b, "carrier_tokens"), token);
            if (phone == null) {
                return Backend.fail(10004, "一键登录失败，请使用其他登录方式");
            }
            JsonObject u = Records.find(Records.array(b, "users"), "phone", phone);
            boolean registered = u == null;
            if (registered) {
                u = newUser(b, phone, null);
            }
            return signedIn(b, u, registered);
        });

        // Sign-in code: a fresh 4-digit code for the phone, logged in issued_codes.
        b.route("POST /app/api/v2/user/dynamic_code", req -> {
            String phone = req.param("phone");
            if (!isPhone(phone)) {
                return Backend.fail(10001, "请输入正确的手机号");
            }
            issueCode(b, phone, "login");
            return Backend.ok(null);
        });

        // Sign-in by code (registering an unknown phone) or by password hash.
        b.route("POST /app/api/v2/user/login", req -> {
            String phone = req.param("phone");
            String code = req.param("code");
            String password = req.param("password");
            if (!isPhone(phone)) {
                return Backend.fail(10001, "请输入正确的手机号");
            }
            JsonObject u = Records.find(Records.array(b, "users"), "phone", phone);
            if (code != null && !code.isEmpty()) {
                JsonObject issued = liveCode(b, phone, "login", code);
                if (issued == null) {
                    return Backend.fail(10003, "验证码错误或已过期");
                }
                issued.addProperty("used", true);
                boolean registered = u == null;
                if (registered) {
                    u = newUser(b, phone, password == null || password.isEmpty() ? null : password);
                }
                return signedIn(b, u, registered);
            }
            if (password == null || password.isEmpty()) {
                return Backend.fail(10002, "请输入密码");
            }
            if (u == null || !password.equalsIgnoreCase(String.valueOf(Records.str(u, "password")))) {
                return Backend.fail(10002, "账号或密码错误");
            }
            return signedIn(b, u, false);
        });

        // success means the phone has no account yet (PwdLoginPresenter then opens registration).
        b.route("GET /app/api/v2/user/check_register", req -> {
            String phone = req.param("phone");
            if (!isPhone(phone)) {
                return Backend.fail(10001, "请输入正确的手机号");
            }
            if (Records.find(Records.array(b, "users"), "phone", phone) != null) {
                return Backend.fail(10005, "该手机号已注册");
            }
            return Backend.ok(null);
        });

        // Password-reset code: only for a phone that has an account.
        b.route("POST /app/api/v2/user/send_code", req -> {
            String phone = req.param("phone");
            if (!isPhone(phone)) {
                return Backend.fail(10001, "请输入正确的手机号");
            }
            if (Records.find(Records.array(b, "users"), "phone", phone) == null) {
                return Backend.fail(10006, "该手机号未注册");
            }
            issueCode(b, phone, "reset");
            return Backend.ok(null);
        });

        // Checks a password-reset code without using it up (reset_password needs it again).
        b.route("GET /app/api/v2/user/check_code", req -> {
            if (liveCode(b, req.param("phone"), "reset", req.param("code")) == null) {
                return Backend.fail(10003, "验证码错误或已过期");
            }
            return Backend.ok(null);
        });

        // New password (as the app's hash) for phone + reset code; the wx_access_sign header must
        // be the last access_time handed out, still within its validity.
        b.route("POST /app/api/v2/user/reset_password", req -> {
            String sign = req.header("wx_access_sign");
            String last = Records.str(b.state, "last_access_time");
            if (sign == null || last == null || !sign.equals(last)
                    || System.currentTimeMillis() / 1000 > Long.parseLong(last) + Records.num(b.state, "access_time_valid_seconds")) {
                return Backend.fail(99990, "请求签名已失效");
            }
            String phone = req.param("phone");
            String password = req.param("password");
            JsonObject u = Records.find(Records.array(b, "users"), "phone", phone);
            if (u == null) {
                return Backend.fail(10006, "该手机号未注册");
            }
            if (password == null || password.isEmpty()) {
                return Backend.fail(10002, "请输入密码");
            }
            JsonObject issued = liveCode(b, phone, "reset", req.param("code"));
            if (issued == null) {
                return Backend.fail(10003, "验证码错误或已过期");
            }
            issued.addProperty("used", true);
            u.addProperty("password", password.toLowerCase());
            return Backend.ok(null);
        });

        // After IM sign-in: opens the user's sessions with their advisor and the staff of their
        // running orders, and remembers them on the user (activeSessions).
        b.route("GET /app/api/v2/im/member/active_session", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            if (!String.valueOf(Records.str(u, "imAccount")).equals(req.param("masterAccount"))) {
                return Backend.fail(10007, "会话账号与登录账号不符");
            }
            Set<String> accounts = new LinkedHashSet<>();
            if (Records.str(u, "mySale") != null) {
                accounts.add(Records.str(u, "mySale"));
            }
            for (JsonObject o : Records.where(Records.array(b, "orders"), "memberId", Records.num(u, "id"))) {
                if (HomeEndpoints.status(o) == 4) {
                    continue;
                }
                for (String role : new String[]{"monthManagerId", "workerId"}) {
                    JsonObject s = Records.staff(b, Records.num(o, role));
                    if (s != null) {
                        accounts.add(Records.str(s, "account"));
                    }
                }
            }
            JsonArray sessions = u.has("activeSessions") ? u.getAsJsonArray("activeSessions") : new JsonArray();
            for (String account : accounts) {
                if (Records.find(sessions, "account", account) == null) {
                    JsonObject s = new JsonObject();
                    s.addProperty("account", account);
                    s.addProperty("activatedAt", LocalDateTime.now().withNano(0).toString());
                    sessions.add(s);
                }
            }
            u.add("activeSessions", sessions);
            JsonObject ret = new JsonObject();
            ret.add("accounts", Backend.GSON.toJsonTree(accounts));
            return Backend.ok(ret);
        });
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Logs a fresh 4-digit code for phone and purpose ("login" or "reset"). */
    private static void issueCode(Backend b, String phone, String purpose) {
        JsonObject c = new JsonObject();
        c.addProperty("phone", phone);
        c.addProperty("purpose", purpose);
        c.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
        c.addProperty("time", LocalDateTime.now().withNano(0).toString());
        c.addProperty("epochSeconds", System.currentTimeMillis() / 1000);
        c.addProperty("used", false);
        Records.array(b, "issued_codes").add(c);
    }

    /**
     * The phone's latest code for purpose when it is unused, within code_valid_seconds and equal to
     * code; else null.
     */
    private static JsonObject liveCode(Backend b, String phone, String purpose, String code) {
        if (phone == null || code == null) {
            return null;
        }
        JsonArray log = Records.array(b, "issued_codes");
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject c = log.get(i).getAsJsonObject();
            if (!phone.equals(Records.str(c, "phone")) || !purpose.equals(Records.str(c, "purpose"))) {
                continue;
            }
            boolean fresh = System.currentTimeMillis() / 1000 - (long) Records.dbl(c, "epochSeconds")
                    <= Records.num(b.state, "code_valid_seconds");
            return !Records.flag(c, "used") && fresh && code.equals(Records.str(c, "code")) ? c : null;
        }
        return null;
    }

    /** A new account for phone, from the state's new_user_defaults. */
    private static JsonObject newUser(Backend b, String phone, String passwordHash) {
        JsonObject defaults = Records.object(b, "new_user_defaults");
        JsonObject ids = Records.object(b, "next_ids");
        int id = Records.num(ids, "user");
        ids.addProperty("user", id + 1);
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("cname", "");
        if (passwordHash != null) {
            u.addProperty("password", passwordHash.toLowerCase());
        }
        u.addProperty("imAccount", "c" + phone);
        u.addProperty("imToken", Records.md5(phone + System.nanoTime()));
        u.addProperty("registrationDate", LocalDate.now().toString());
        for (java.util.Map.Entry<String, JsonElement> e : defaults.entrySet()) {
            u.add(e.getKey(), e.getValue().deepCopy());
        }
        Records.array(b, "users").add(u);
        return u;
    }

    /**
     * Issues the user a new token (the previous one stops working) and answers with the fields the
     * login screens save: token, IM account and token, nick name, phone, registration date and
     * isRegister ("2" when this call created the account, else "1"). showprompt is 1 while the
     * account has no password.
     */
    private static JsonObject signedIn(Backend b, JsonObject u, boolean registered) {
        JsonObject ids = Records.object(b, "next_ids");
        int n = Records.num(ids, "token");
        ids.addProperty("token", n + 1);
        String token = "ut-" + Records.str(u, "id") + "-" + n;
        u.addProperty("token", token);
        u.addProperty("lastLoginTime", LocalDateTime.now().withNano(0).toString());
        JsonObject o = Backend.ok(null);
        o.addProperty("phone", Records.str(u, "phone"));
        o.addProperty("nickname", Records.str(u, "nickname"));
        o.addProperty("showprompt", Records.str(u, "password") == null ? 1 : 0);
        o.addProperty("token", token);
        o.addProperty("imToken", Records.str(u, "imToken"));
        o.addProperty("imAccount", Records.str(u, "imAccount"));
        o.addProperty("isRegister", registered ? "2" : "1");
        o.addProperty("registrationDate", Records.str(u, "registrationDate"));
        return o;
    }
}
