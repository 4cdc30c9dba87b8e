// Part of the backend stand-in (see Backend.java): personal information, feedback, the location pickers and the usage-statistics collector,
// each computed from the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {
    private static final String[] SEXES = {"", "", "男", "女"};

    private ProfileEndpoints() {
    }

    static void register(Backend b) {
        // ---- personal information ----

        // The signed-in member's profile; active tells whether a WeChat account is bound to it.
        b.route("POST /app/api/v2/member/get_member_info", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject wx = u.has("wechat") && u.get("wechat").isJsonObject() ? u.getAsJsonObject("wechat") : null;
            JsonObject ret = new JsonObject();
            ret.addProperty("account", Records.str(u, "phone"));
            ret.addProperty("nickname", Records.str(u, "nickname"));
            ret.addProperty("photo", Records.str(u, "photo"));
            ret.addProperty("sex", SEXES[Records.num(u, "sex") < SEXES.length ? Records.num(u, "sex") : 0]);
            ret.addProperty("active", wx != null);
            ret.addProperty("bindingId", wx == null ? 0 : Records.num(wx, "id"));
            ret.addProperty("weixinNick", wx == null ? "" : Records.str(wx, "nickname"));
            return Backend.ok(ret);
        });

        // One edit of the profile per call, by type: 1 nickname, 2 the default avatar, 3 a photo
        // (Base64 of the picture, served afterwards under /static/avatar/), 4 sex (2 male, 3 female).
        b.route("POST /app/api/v2/member/ajax_member_info", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            int type = Records.intParam(req, "type", 0);
            if (type == 1) {
                String nick = req.param("nickname");
                if (nick == null || nick.trim().isEmpty()) {
                    return Backend.fail(1, "请输入昵称");
                }
                u.addProperty("nickname", nick.trim());
            } else if (type == 2) {
                u.addProperty("photo", "https://api.portal.example/static/avatar/default.png");
            } else if (type == 3) {
                byte[] picture;
                try {
                    picture = Base64.getMimeDecoder().decode(String.valueOf(req.param("photo")));
                } catch (IllegalArgumentException e) {
                    picture = new byte[0];
                }
                if (picture.length == 0) {
                    return Backend.fail(1, "图片无效");
                }
                JsonObject ids = Records.object(b, "next_ids");
                int n = Records.num(ids, "photo") + 1;
                ids.addProperty("photo", n);
                String path = "/static/avatar/" + Records.str(u, "id") + "-" + n + ".jpg";
                byte[] served = picture;
                b.route("GET " + path, r -> new Backend.Raw(200, "image/jpeg", served));
                u.addProperty("photo", "https://api.portal.example" + path);
                u.addProperty("photoBytes", picture.length);
            } else if (type == 4) {
                int sex = Records.intParam(req, "sex", 0);
                if (sex != 2 && sex != 3) {
                    return Backend.fail(1, "性别无效");
                }
                u.addProperty("sex", sex);
            } else {
                return Backend.fail(1, "类型无效");
            }
            return Backend.ok(null);
        });

        // Binds the WeChat account a one-time authorization code stands for (wechat_codes). An account
        // bound to another member is moved only when type is 2; with type 1 the answer asks first
        // (active 1 and a tip).
        b.route("POST /app/api/v2/member/ajax_save_member_binding", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject grant = Records.find(Records.array(b, "wechat_codes"), "code", req.param("code"));
            if (grant == null || Records.flag(grant, "used")) {
                return Backend.fail(1, "微信授权已失效");
            }
            grant.addProperty("used", true);
            String openid = Records.str(grant, "openid");
            JsonObject holder = null;
            for (JsonElement e : Records.array(b, "users")) {
                JsonObject o = e.getAsJsonObject();
                if (o != u && o.has("wechat") && openid.equals(Records.str(o.getAsJsonObject("wechat"), "openid"))) {
                    holder = o;
                }
            }
            JsonObject ret = new JsonObject();
            if (holder != null && Records.intParam(req, "type", 1) != 2) {
                ret.addProperty("active", 1);
                ret.addProperty("tip", "该微信已绑定账号" + mask(Records.str(holder, "phone")) + "，是否改绑到当前账号？");
                return Backend.ok(ret);
            }
            if (holder != null) {
                holder.remove("wechat");
            }
            JsonObject ids = Records.object(b, "next_ids");
            int id = Records.num(ids, "binding") + 1;
            ids.addProperty("binding", id);
            JsonObject wx = new JsonObject();
            wx.addProperty("id", id);
            wx.addProperty("openid", openid);
            wx.addProperty("nickname", Records.str(grant, "nickname"));
            u.add("wechat", wx);
            ret.addProperty("active", 0);
            ret.addProperty("tip", "");
            return Backend.ok(ret);
        });

        b.route("POST /app/api/v2/member/ajax_delete_member_binding", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            if (!u.has("wechat")) {
                return Backend.fail(1, "未绑定微信");
            }
            u.remove("wechat");
            return Backend.ok(null);
        });

        // ---- feedback ----

        b.route("GET /app/api/v2/feedback/get_feedback_type", req -> {
            if (Records.user(b, req) == null) {
                return Records.expired();
            }
            JsonObject ret = new JsonObject();
            ret.add("typeList", Records.array(b, "feedback_types"));
            return Backend.ok(ret);
        });

        // Stores the type, the content and each picture part ("file") of the multipart form.
        b.route("POST /app/api/v2/feedback/ajax_add_feedback", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            String type = req.param("type"), content = req.param("content");
            JsonArray pictures = new JsonArray();
            for (Map.Entry<String[], byte[]> f : req.files) {
                if ("file".equals(f.getKey()[0])) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("name", f.getKey()[1]);
                    pic.addProperty("size", f.getValue().length);
                    pictures.add(pic);
                }
            }
            if (content == null || content.isEmpty()) {
                return Backend.fail(1, "请输入反馈内容");
            }
            if (Records.find(Records.array(b, "feedback_types"), "type", type) == null) {
                return Backend.fail(1, "反馈类型无效");
            }
            JsonObject f = new JsonObject();
            f.addProperty("memberId", Records.num(u, "id"));
            f.addProperty("type", Integer.parseInt(type));
            f.addProperty("content", content);
            f.add("pictures", pictures);
            Records.array(b, "feedbacks").add(f);
            return Backend.ok(null);
        });

        // ---- location ----

        b.route("POST /app/api/v2/member/address/json_address_city", req -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : Records.array(b, "cities")) {
                JsonObject c = new JsonObject();
                c.addProperty("name", Records.str(e.getAsJsonObject(), "name"));
                c.addProperty("value", Records.str(e.getAsJsonObject(), "code"));
                c.addProperty("selected", false);
                cities.add(c);
            }
            JsonObject ret = new JsonObject();
            ret.add("cityByProvinccode", cities);
            return Backend.ok(ret);
        });

        // Communities of the city whose name or alias holds the keyword.
        b.route("POST /app/api/v2/member/address/search_community", req -> {
            String name = req.param("communityName") == null ? "" : req.param("communityName");
            JsonArray found = new JsonArray();
            for (JsonObject c : Records.where(Records.array(b, "communities"), "citycode", req.param("code"))) {
                if (Records.str(c, "cname").contains(name) || String.valueOf(Records.str(c, "alias")).contains(name)) {
                    found.add(community(c));
                }
            }
            JsonObject ret = new JsonObject();
            ret.add("communityList", found);
            return Backend.ok(ret);
        });

        // Communities within community_near_km of the point, nearest first.
        b.route("POST /app/api/v2/member/address/search_coordinate", req -> {
            double lng = Double.parseDouble(req.param("longitude")), lat = Double.parseDouble(req.param("latitude"));
            double near = b.state.has("community_near_km") ? b.state.get("community_near_km").getAsDouble() : 2;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Records.array(b, "communities")) {
                JsonObject c = e.getAsJsonObject();
                if (km(lng, lat, Records.dbl(c, "lng"), Records.dbl(c, "lat")) <= near) {
                    list.add(c);
                }
            }
            list.sort((x, y) -> Double.compare(km(lng, lat, Records.dbl(x, "lng"), Records.dbl(x, "lat")),
                    km(lng, lat, Records.dbl(y, "lng"), Records.dbl(y, "lat"))));
            JsonArray found = new JsonArray();
            for (JsonObject c : list) {
                found.add(community(c));
            }
            JsonObject ret = new JsonObject();
            ret.add("communityList", found);
            return Backend.ok(ret);
        });

        // ---- usage statistics (the com.home.statistics collector) ----

        // The server's clock, which the collector signs its reports with.
        b.route("GET /statistics/api/v1/access_time", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("access_time", System.currentTimeMillis());
            return o;
        });

        // Keeps every event of {"events":[...]}; a report without its token is refused with 401.
        b.route("POST /statistics/api/v1/report", req -> {
            JsonObject o = new JsonObject();
            if (req.param("token") == null || req.param("token").isEmpty()) {
                o.addProperty("code", 401);
                return o;
            }
            JsonElement body = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
            if (!body.isJsonObject() || !body.getAsJsonObject().has("events")) {
                o.addProperty("code", 400);
                return o;
            }
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("events")) {
                Records.array(b, "statistics_events").add(e);
            }
            o.addProperty("code", 200);
            return o;
        });
    }

    private static String mask(String phone) {
        return phone == null || phone.length() < 11 ? String.valueOf(phone) : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static JsonObject community(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("cnameWithAlias", Records.str(c, "cname") + (Records.str(c, "alias") == null ? "" : "(" + Records.str(c, "alias") + ")"));
        o.addProperty("coordinate", Records.str(c, "lng") + "," + Records.str(c, "lat"));
        return o;
    }

    /** Distance in km between two points (haversine). */
    private static double km(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
