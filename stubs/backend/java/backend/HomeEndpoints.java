// Part of the backend stand-in (see Backend.java): the home screens' endpoints (MonthlyPackageService's
// index calls, to_page, labels, sync_index_page_info, the order QR code), each computed from the
// signed-in user's orders, cards, plans, todos, wallet and staff in the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    /** Which running monthly order the home shows first, by status. */
    private static final List<Integer> STATUS_PRIORITY = Arrays.asList(2, 3, 1, 7, 6, 5);
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private HomeEndpoints() {
    }

    static void register(Backend b) {
        // Which home the app opens: the page the user last showed (sync_index_page_info) while it
        // still exists, else a running monthly order (1), the year card (2), the stored-value card
        // (3), an ended monthly order (1), or none (4).
        b.route("POST /app/api/v2/to_page", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            int page = 4, id = 0, status = 0;
            JsonObject last = u.has("lastPage") && u.get("lastPage").isJsonObject() ? u.getAsJsonObject("lastPage") : null;
            JsonObject order = currentOrder(b, u);
            if (last != null && Records.num(last, "type") == 1 && ownOrder(b, u, Records.num(last, "id")) != null) {
                order = ownOrder(b, u, Records.num(last, "id"));
                page = 1;
            } else if (last != null && Records.num(last, "type") == 2 && card(b, "year_cards", u) != null) {
                page = 2;
            } else if (last != null && Records.num(last, "type") == 3 && card(b, "stored_value_cards", u) != null) {
                page = 3;
            } else if (order != null && status(order) != 4) {
                page = 1;
            } else if (card(b, "year_cards", u) != null) {
                page = 2;
            } else if (card(b, "stored_value_cards", u) != null) {
                page = 3;
            } else if (order != null) {
                page = 1;
            }
            if (page == 1) {
                id = Records.num(order, "id");
                status = status(order);
            } else if (page == 2) {
                id = -1;
            } else if (page == 3) {
                id = -2;
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("id", id);
            ret.addProperty("indexPage", page);
            ret.addProperty("status", status);
            ret.addProperty("mySale", Records.str(u, "mySale") == null ? "" : Records.str(u, "mySale"));
            ret.addProperty("select_service_tag", Records.flag(u, "select_service_tag"));
            return Backend.ok(ret);
        });

        // The service labels a new customer picks from, and the recruiting mini program.
        b.route("POST /app/api/v2/newMember/generating_opportunities", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonArray list = new JsonArray();
            int position = 0;
            for (JsonElement e : Records.array(b, "service_labels")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", Records.num(l, "id"));
                item.addProperty("text", Records.str(l, "text"));
                item.addProperty("url", Records.str(l, "icon"));
                item.add("target", Records.orNull(l.get("target")));
                item.addProperty("position", position++);
                item.addProperty("selected", false);
                list.add(item);
            }
            JsonObject ret = new JsonObject();
            ret.add("list", list);
            ret.add("recruit", Records.orNull(b.state.get("recruit")));
            return Backend.ok(ret);
        });

        // Stores the chosen labels (ids and texts) on the user, or the skip (label -99), and stops
        // asking (select_service_tag false).
        b.route("POST /app/api/v2/newMember/choose_opportunities", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            String label = req.param("label");
            if (label == null || label.isEmpty()) {
                return Backend.fail(10020, "请选择服务标签");
            }
            JsonArray ids = new JsonArray();
            if (!"-99".equals(label)) {
                for (String s : label.split(",")) {
                    if (Records.find(Records.array(b, "service_labels"), "id", s.trim()) == null) {
                        return Backend.fail(10021, "服务标签不存在");
                    }
                    ids.add(Integer.parseInt(s.trim()));
                }
            }
            u.add("labels", ids);
            u.addProperty("labelPlan", req.param("plan") == null ? "" : req.param("plan"));
            u.addProperty("labelSkipped", "-99".equals(label));
            u.addProperty("select_service_tag", false);
            return Backend.ok(null);
        });

        // The page the app shows (type 1 monthly order, 2 year card, 3 stored-value card): to_page
        // comes back to it, and the order stops counting as new (isRead 0).
        b.route("GET /app/api/v2/sync_index_page_info", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            int type = Records.intParam(req, "type", 0);
            int id = Records.intParam(req, "id", 0);
            JsonObject last = new JsonObject();
            last.addProperty("type", type);
            last.addProperty("id", id);
            last.addProperty("status", Records.intParam(req, "status", 0));
            last.addProperty("time", LocalDateTime.now().withNano(0).toString());
            u.add("lastPage", last);
            JsonObject seen = type == 1 ? ownOrder(b, u, id)
                    : type == 2 ? card(b, "year_cards", u) : type == 3 ? card(b, "stored_value_cards", u) : null;
            if (seen != null) {
                seen.addProperty("isRead", 0);
            }
            return Backend.ok(null);
        });

        // The monthly home's top part for the asked order (or the user's current one).
        b.route("GET /app/api/v2/customer/index/get_info", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            // No id, or a card's (-1 / -2), means the user's current monthly order.
            int orderId = Records.intParam(req, "orderId", 0);
            JsonObject o = orderId > 0 ? ownOrder(b, u, orderId) : currentOrder(b, u);
            if (orderId > 0 && o == null) {
                return Backend.fail(10010, "订单不存在");
            }
            return Backend.ok(indexInfo(b, u, o));
        });

        // The monthly home's lower part for a running order: wallet, dedication, today's plan.
        // The member is the signed-in user (the app always sends memberId 26690).
        b.route("GET /app/api/v2/customer/index/get_info_detail", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = ownOrder(b, u, Records.intParam(req, "orderId", 0));
            if (o == null) {
                return Backend.fail(10010, "订单不存在");
            }
            Map<String, Object> vars = vars(b, o);
            JsonObject ret = new JsonObject();
            ret.add("wallet", wallet(b, o));
            ret.add("dedication", dedication(b, o));
            ret.add("planToday", planToday(b, o));
            ret.addProperty("showAddPlanBtn", status(o) == 2);
            ret.add("tips", Records.object(b, "home_tips").deepCopy());
            ret.add("walletUrl", Records.orNull(Records.target(b, "wallet", vars)));
            ret.add("allUrl", Records.orNull(Records.target(b, "all", vars)));
            ret.add("dailyUrl", Records.orNull(Records.target(b, "daily", vars)));
            return Backend.ok(ret);
        });

        // The monthly home for a trial / first order (status 5, 6, 7).
        b.route("GET /app/api/v2/customer/index/ajax_first_order_get", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = ownOrder(b, u, Records.intParam(req, "orderId", 0));
            String orderNo = req.param("orderNo");
            if (o == null || (orderNo != null && !orderNo.isEmpty() && !orderNo.equals(Records.str(o, "orderNo")))) {
                return Backend.fail(10010, "订单不存在");
            }
            return Backend.ok(firstOrder(b, u, o));
        });

        // The drawer's lists: the user's monthly orders (running / ended) and their cards.
        b.route("GET /app/api/v2/customer/index/get_change_service", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonArray notExpired = new JsonArray(), expired = new JsonArray();
            int anyNew = 0;
            for (JsonObject o : sorted(orders(b, u))) {
                JsonObject v = orderView(b, o);
                JsonObject cata = cata(b, o);
                v.addProperty("firstTag", Records.num(o, "orderExperience") == 1 ? "（体验）" : "");
                v.addProperty("isRead", Records.num(o, "isRead"));
                v.addProperty("isTopGrade", cata == null ? 1 : Math.max(1, Records.num(cata, "isTopGrade")));
                v.addProperty("remainingTimes", 0);
                v.addProperty("rowCount", 0);
                v.addProperty("showNumber", 0);
                anyNew |= Records.num(o, "isRead") == 1 ? 1 : 0;
                (status(o) == 4 ? expired : notExpired).add(v);
            }
            JsonObject orders = new JsonObject();
            orders.add("notExpired", notExpired);
            orders.add("expired", expired);
            orders.add("payCard", JsonNull.INSTANCE);
            JsonArray cards = new JsonArray();
            JsonObject yc = card(b, "year_cards", u), sv = card(b, "stored_value_cards", u);
            if (yc != null) {
                cards.add(cardView(b, yc, -1, Records.dbl(yc, "remainingTimes")));
            }
            if (sv != null) {
                cards.add(cardView(b, sv, -2, Records.dbl(sv, "points")));
            }
            JsonObject packageOrder = new JsonObject();
            packageOrder.add("notExpired", cards);
            packageOrder.add("expired", new JsonArray());
            JsonObject ret = new JsonObject();
            ret.addProperty("isRead", anyNew);
            ret.add("orders", orders);
            ret.add("packageOrder", packageOrder);
            return Backend.ok(ret);
        });

        // The campaign's ads the user has not been shown yet, while the campaign runs.
        b.route("GET /app/api/v2/customer/double_eleven", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject campaign = Records.object(b, "double_eleven");
            LocalDate today = LocalDate.now(), start = Records.day(campaign, "startDate"), end = Records.day(campaign, "endDate");
            JsonArray adList = new JsonArray();
            JsonArray shown = u.has("doubleElevenShown") ? u.getAsJsonArray("doubleElevenShown") : new JsonArray();
            if (start != null && end != null && !today.isBefore(start) && !today.isAfter(end) && campaign.has("ads")) {
                for (JsonElement e : campaign.getAsJsonArray("ads")) {
                    JsonObject ad = e.getAsJsonObject();
                    if (Records.find(shown, "couponId", Records.num(ad, "couponId")) == null) {
                        JsonObject a = new JsonObject();
                        a.addProperty("type", Records.str(ad, "type"));
                        a.addProperty("couponId", Records.num(ad, "couponId"));
                        a.addProperty("picture", Records.str(ad, "picture"));
                        a.add("target", Records.orNull(ad.get("target")));
                        adList.add(a);
                    }
                }
            }
            JsonObject ret = new JsonObject();
            ret.add("adList", adList);
            return Backend.ok(ret);
        });

        // An ad was shown to the user: it is not offered again (doubleElevenShown on the user).
        b.route("POST /app/api/v2/customer/double_eleven_update", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject campaign = Records.object(b, "double_eleven");
            int couponId = Records.intParam(req, "couponId", 0);
            JsonObject ad = campaign.has("ads") ? Records.find(campaign.getAsJsonArray("ads"), "couponId", couponId) : null;
            if (ad == null) {
                return Backend.fail(10030, "活动不存在");
            }
            JsonArray shown = u.has("doubleElevenShown") ? u.getAsJsonArray("doubleElevenShown") : new JsonArray();
            if (Records.find(shown, "couponId", couponId) == null) {
                JsonObject s = new JsonObject();
                s.addProperty("couponId", couponId);
                s.addProperty("type", req.param("type"));
                s.addProperty("time", LocalDateTime.now().withNano(0).toString());
                shown.add(s);
            }
            u.add("doubleElevenShown", shown);
            return Backend.ok(null);
        });

        // The first visit day of a first order (firstOrderStatus 1 or 2 -> 2); it must be a later
        // day than today.
        b.route("GET /app/api/v2/customer/index/ajax_date_sub", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = null;
            for (JsonObject x : orders(b, u)) {
                if (Records.num(x, "appointmentExperienceId") != 0
                        && Records.num(x, "appointmentExperienceId") == Records.intParam(req, "appointmentExperienceId", -1)) {
                    o = x;
                }
            }
            if (o == null) {
                return Backend.fail(10010, "订单不存在");
            }
            if (Records.num(o, "firstOrderStatus") > 2) {
                return Backend.fail(10011, "首单已上门，不能修改时间");
            }
            LocalDate date;
            try {
                date = LocalDate.parse(String.valueOf(req.param("firstOrderIntentDate")));
            } catch (DateTimeParseException e) {
                return Backend.fail(10011, "日期格式不正确");
            }
            if (!date.isAfter(LocalDate.now())) {
                return Backend.fail(10011, "请选择今天以后的日期");
            }
            o.addProperty("firstOrderIntentDate", date.toString());
            o.addProperty("firstOrderStatus", 2);
            return Backend.ok(null);
        });

        // The evaluation of a served first order (firstOrderStatus 3 -> 4); satisfaction 1 good,
        // 2 normal, 3 dissatisfied; a good one adds a like.
        b.route("GET /app/api/v2/customer/index/ajax_evaluation_sub", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = ownOrder(b, u, Records.intParam(req, "orderid", 0));
            if (o == null) {
                return Backend.fail(10010, "订单不存在");
            }
            if (Records.num(o, "firstOrderStatus") != 3) {
                return Backend.fail(10012, "当前订单无需评价");
            }
            if (Records.intParam(req, "workerid", 0) != Records.num(o, "workerId")) {
                return Backend.fail(10012, "服务人员不符");
            }
            int satisfaction = Records.intParam(req, "satisfaction", 0);
            if (satisfaction < 1 || satisfaction > 3) {
                return Backend.fail(10012, "请选择满意度");
            }
            JsonObject ev = new JsonObject();
            ev.addProperty("satisfaction", satisfaction);
            ev.addProperty("content", req.param("content") == null ? "" : req.param("content"));
            ev.addProperty("tagContent", req.param("tagContent") == null ? "" : req.param("tagContent"));
            ev.addProperty("time", LocalDateTime.now().withNano(0).toString());
            o.add("evaluation", ev);
            o.addProperty("firstOrderStatus", 4);
            if (satisfaction == 1) {
                o.addProperty("likeNum", Records.num(o, "likeNum") + 1);
            }
            return Backend.ok(null);
        });

        // The user's order of the shortcut tiles (types, comma-separated).
        b.route("GET /app/api/v2/customer/index/query_king", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            return king(b, u);
        });

        // A new tile order: every type of king_types exactly once.
        b.route("POST /app/api/v2/customer/index/update_king", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            String index = req.param("index");
            List<String> want = new ArrayList<>();
            for (JsonElement e : Records.array(b, "king_types")) {
                want.add(e.getAsString());
            }
            List<String> got = index == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(index.split(",")));
            List<String> sortedGot = new ArrayList<>(got), sortedWant = new ArrayList<>(want);
            sortedGot.sort(null);
            sortedWant.sort(null);
            if (!sortedGot.equals(sortedWant)) {
                return Backend.fail(10040, "快捷功能排序不正确");
            }
            u.addProperty("king", index);
            return king(b, u);
        });

        // Where an appointment's pay / upgrade button leads: status 2 while the signed appointment
        // is unpaid (target = pay page), isShow 1 when an upgrade is offered (target = upgrade page).
        b.route("GET /app/api/v2/appointment/process/get_url", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject ap = Records.find(Records.array(b, "appointments"), "id", Records.intParam(req, "id", 0));
            if (ap == null || Records.num(ap, "memberId") != Records.num(u, "id")) {
                return Backend.fail(10013, "预约不存在");
            }
            Map<String, Object> vars = new HashMap<>();
            vars.put("appointmentId", Records.num(ap, "id"));
            vars.put("orderId", Records.num(ap, "orderId"));
            boolean unpaid = Records.num(ap, "signStatus") == 2 && Records.num(ap, "payStatus") == 1;
            boolean upgrade = !unpaid && Records.flag(ap, "upgradable");
            JsonObject target = Records.target(b, unpaid ? "pay" : upgrade ? "upgrade" : "contract", vars);
            if (target != null) {
                target.getAsJsonObject("mapParam").addProperty("includeTitle", 2);
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("isShow", upgrade ? 1 : 0);
            ret.addProperty("status", unpaid ? 2 : 1);
            ret.add("target", Records.orNull(target));
            return Backend.ok(ret);
        });

        // A device's order QR code: the page of the order's customer service (its housekeeper).
        b.route("GET /open/web/customer_qrcode", req -> {
            JsonObject o = Records.find(Records.array(b, "orders"), "orderNo", req.param("orderNo"));
            if (o == null) {
                return Backend.fail(10014, "订单不存在");
            }
            Map<String, Object> vars = vars(b, o);
            JsonObject mm = Records.staff(b, Records.num(o, "monthManagerId"));
            vars.put("staffAccount", mm == null ? "" : Records.str(mm, "account"));
            JsonObject ret = new JsonObject();
            ret.addProperty("toUrl", Records.str(Records.target(b, "customerQrcode", vars), "url"));
            return Backend.ok(ret);
        });

        // The pictures the state's records name (avatars, banners, ads): plain PNGs of a colour.
        for (Map.Entry<String, JsonElement> e : Records.object(b, "pictures").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            b.route("GET " + e.getKey(), req -> new Backend.Raw(200, "image/png",
                    Endpoints.picture(Records.num(p, "w"), Records.num(p, "h"), Color.decode(Records.str(p, "color")))));
        }
    }

    // ---- orders ----

    /** The order's status on today's clock: a running or paused order past its end date has ended (4). */
    static int status(JsonObject o) {
        int s = Records.num(o, "orderStatus");
        LocalDate end = Records.day(o, "endDate");
        if ((s == 2 || s == 3) && end != null && end.isBefore(LocalDate.now())) {
            return 4;
        }
        return s;
    }

    static List<JsonObject> orders(Backend b, JsonObject u) {
        return Records.where(Records.array(b, "orders"), "memberId", Records.num(u, "id"));
    }

    static JsonObject ownOrder(Backend b, JsonObject u, int id) {
        JsonObject o = Records.find(Records.array(b, "orders"), "id", id);
        return o != null && Records.num(o, "memberId") == Records.num(u, "id") ? o : null;
    }

    /** Running orders by STATUS_PRIORITY, then ended ones, latest end first. */
    private static List<JsonObject> sorted(List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>(orders);
        out.sort(Comparator.comparingInt((JsonObject o) -> STATUS_PRIORITY.contains(status(o)) ? STATUS_PRIORITY.indexOf(status(o)) : 99)
                .thenComparing((JsonObject o) -> Records.iso(Records.day(o, "endDate")), Comparator.reverseOrder()));
        return out;
    }

    /** The monthly order the home shows when none is asked for: the first running one, else the last ended one. */
    static JsonObject currentOrder(Backend b, JsonObject u) {
        List<JsonObject> all = sorted(orders(b, u));
        return all.isEmpty() ? null : all.get(0);
    }

    /** The user's card of the state's list (year_cards / stored_value_cards) while not past its end date. */
    static JsonObject card(Backend b, String key, JsonObject u) {
        for (JsonObject c : Records.where(Records.array(b, key), "memberId", Records.num(u, "id"))) {
            LocalDate end = Records.day(c, "endDate");
            if (end == null || !end.isBefore(LocalDate.now())) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject cata(Backend b, JsonObject o) {
        return Records.find(Records.array(b, "service_catas"), "id", Records.num(o, "serviceCataId"));
    }

    private static Map<String, Object> vars(Backend b, JsonObject o) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("orderId", Records.num(o, "id"));
        v.put("orderNo", Records.str(o, "orderNo"));
        v.put("memberId", Records.num(o, "memberId"));
        v.put("workerId", Records.num(o, "workerId"));
        v.put("monthManagerId", Records.num(o, "monthManagerId"));
        v.put("appointmentId", Records.num(o, "appointmentId"));
        return v;
    }

    private static double surplusDay(JsonObject o) {
        int s = status(o);
        LocalDate today = LocalDate.now(), start = Records.day(o, "startDate"), end = Records.day(o, "endDate");
        if (end == null) {
            return 0;
        }
        if (s == 1) {
            return start == null ? 0 : Math.max(0, Records.days(start, end));
        }
        if (s == 2 || s == 3 || s == 6 || s == 7) {
            return Math.max(0, Records.days(today, end));
        }
        return 0;
    }

    private static double servedDay(JsonObject o) {
        LocalDate today = LocalDate.now(), start = Records.day(o, "startDate"), end = Records.day(o, "endDate");
        int s = status(o);
        if (start == null || s == 1 || s == 5) {
            return 0;
        }
        LocalDate until = Records.day(o, "pausedSince") != null && s == 3 ? Records.day(o, "pausedSince") : today;
        if (end != null && end.isBefore(until)) {
            until = end;
        }
        return Math.max(0, Records.days(start, until));
    }

    /** The order as the home reads it (IndexInfoBean / GetChangeServiceBean NotExpiredBean). */
    static JsonObject orderView(Backend b, JsonObject o) {
        int s = status(o);
        JsonObject cata = cata(b, o);
        JsonObject worker = Records.staff(b, Records.num(o, "workerId"));
        JsonObject mm = Records.staff(b, Records.num(o, "monthManagerId"));
        JsonObject bl = Records.staff(b, Records.num(o, "belongerId"));
        LocalDate today = LocalDate.now();
        LocalDate end = Records.day(o, "endDate"), paused = Records.day(o, "pausedSince");
        JsonObject v = new JsonObject();
        v.addProperty("id", Records.num(o, "id"));
        v.addProperty("orderNo", Records.str(o, "orderNo"));
        v.addProperty("memberId", Records.num(o, "memberId"));
        v.addProperty("serviceCataId", Records.num(o, "serviceCataId"));
        v.addProperty("serviceCataName", Records.str(cata, "name"));
        v.addProperty("serviceCataCode", Records.str(cata, "code"));
        v.addProperty("workerId", Records.num(o, "workerId"));
        v.addProperty("workerName", Records.str(worker, "name"));
        v.addProperty("workerAccount", Records.str(worker, "account"));
        v.addProperty("monthManagerId", Records.num(o, "monthManagerId"));
        v.addProperty("monthManagerName", Records.str(mm, "name"));
        v.addProperty("monthManagerAccount", Records.str(mm, "account"));
        v.addProperty("belongerId", Records.num(o, "belongerId"));
        v.addProperty("belongerName", Records.str(bl, "name"));
        v.addProperty("belongerAccount", Records.str(bl, "account"));
        v.addProperty("startDate", Records.iso(Records.day(o, "startDate")));
        v.addProperty("endDate", Records.iso(end));
        v.addProperty("orderStatus", s);
        v.addProperty("orderStatusStr", Records.str(Records.object(b, "order_status_names"), String.valueOf(s)));
        v.addProperty("surplusDay", surplusDay(o));
        v.addProperty("servedDay", servedDay(o));
        v.addProperty("surplusDayTimeUnit", "天");
        v.addProperty("servedDayTimeUnit", "天");
        v.addProperty("stopDay", s == 4 && end != null ? Math.max(0, Records.days(end, today))
                : s == 3 && paused != null ? Math.max(0, Records.days(paused, today)) : 0);
        v.addProperty("orderExperience", Records.num(o, "orderExperience"));
        v.addProperty("appointmentId", Records.num(o, "appointmentId"));
        v.addProperty("appointmentExperienceId", Records.num(o, "appointmentExperienceId"));
        v.addProperty("isCurrent", false);
        JsonObject summary = new JsonObject();
        int sameCata = 0;
        for (JsonObject x : Records.where(Records.array(b, "orders"), "memberId", Records.num(o, "memberId"))) {
            sameCata += Records.num(x, "serviceCataId") == Records.num(o, "serviceCataId") ? 1 : 0;
        }
        int todosDone = 0;
        for (JsonObject t : Records.where(Records.array(b, "todos"), "orderId", Records.num(o, "id"))) {
            todosDone += Records.flag(t, "done") ? 1 : 0;
        }
        summary.addProperty("servNum", sameCata);
        summary.addProperty("dayNum", servedDay(o));
        summary.addProperty("todoNum", todosDone);
        summary.addProperty("likeNum", Records.num(o, "likeNum"));
        summary.addProperty("cataName", Records.str(cata, "name"));
        v.add("summary", summary);
        return v;
    }

    private static JsonObject cardView(Backend b, JsonObject c, int id, double remaining) {
        int toServe = 0;
        for (JsonObject p : Records.where(Records.array(b, "package_orders"), "card", id)) {
            toServe += Records.num(p, "memberId") == Records.num(c, "memberId") && Records.num(p, "status") == 1 ? 1 : 0;
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("serviceCataId", id);
        v.addProperty("serviceCataName", Records.str(c, "name"));
        v.addProperty("memberId", Records.num(c, "memberId"));
        v.addProperty("startDate", Records.iso(Records.day(c, "startDate")));
        v.addProperty("endDate", Records.iso(Records.day(c, "endDate")));
        v.addProperty("remainingTimes", remaining);
        v.addProperty("rowCount", toServe);
        v.addProperty("orderStatus", 2);
        v.addProperty("orderStatusStr", Records.str(Records.object(b, "order_status_names"), "2"));
        v.addProperty("showNumber", Records.num(c, "showNumber"));
        v.addProperty("isRead", Records.num(c, "isRead"));
        v.addProperty("isTopGrade", 1);
        v.addProperty("isCurrent", false);
        return v;
    }

    // ---- index ----

    private static JsonObject indexInfo(Backend b, JsonObject u, JsonObject o) {
        JsonObject ret = new JsonObject();
        JsonObject member = new JsonObject();
        String cname = Records.str(u, "cname");
        member.addProperty("cname", cname == null || cname.isEmpty() ? Records.str(u, "nickname") : cname);
        member.addProperty("photo", Records.str(u, "photo"));
        member.addProperty("id", Records.num(u, "id"));
        ret.add("member", member);

        JsonArray banners = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement e : Records.array(b, "banners")) {
            JsonObject bn = e.getAsJsonObject();
            LocalDate from = Records.day(bn, "startDate"), to = Records.day(bn, "endDate");
            if ((from == null || !today.isBefore(from)) && (to == null || !today.isAfter(to))) {
                JsonObject item = new JsonObject();
                item.addProperty("type", Records.num(bn, "type"));
                item.addProperty("url", Records.str(bn, "url"));
                JsonObject params = new JsonObject();
                params.addProperty("url", Records.str(bn, "link"));
                params.addProperty("coverUrl", Records.str(bn, "coverUrl"));
                params.addProperty("orderId", o == null ? 0 : Records.num(o, "id"));
                params.addProperty("sysBack", 1);
                JsonObject event = new JsonObject();
                event.addProperty("action", "gotoWeb");
                event.add("params", params);
                item.add("event", event);
                banners.add(item);
            }
        }
        JsonObject ads = new JsonObject();
        ads.addProperty("id", 1);
        ads.add("appactions", banners);
        ret.add("ads", ads);

        JsonObject orders = new JsonObject();
        ret.add("orders", orders);
        JsonObject lastEnded = null;
        for (JsonObject x : sorted(orders(b, u))) {
            if (status(x) == 4 && x != o && lastEnded == null) {
                lastEnded = x;
            }
        }
        orders.add("expired", lastEnded == null ? JsonNull.INSTANCE : orderView(b, lastEnded));
        if (o == null) {
            orders.add("order", JsonNull.INSTANCE);
            ret.add("todos", new JsonArray());
            return ret;
        }
        Map<String, Object> vars = vars(b, o);
        int s = status(o);
        orders.add("order", orderView(b, o));
        orders.add("renewUrl", Records.orNull(Records.target(b, "renew", vars)));

        double left = surplusDay(o);
        boolean canRenew = s == 4 || ((s == 2 || s == 3) && left <= Records.num(b.state, "renew_window_days"));
        ret.addProperty("canRenew", canRenew);
        ret.addProperty("isRenew", canRenew);
        ret.addProperty("renewText", !canRenew ? "" : s == 4 ? "您的服务已结束，续费即可恢复服务"
                : "您的服务还剩" + (long) left + "天到期，现在续费将额外获得一个月的服务时长!");
        ret.addProperty("renewBtnText", canRenew ? "立即续费" : "");

        JsonObject btn = new JsonObject();
        for (String k : new String[]{"workerResume", "monthmanagerResume", "memberCenter", "servRenewal",
                "servicePro", "substitution", "weekEval", "contract"}) {
            btn.add(k, Records.orNull(Records.target(b, k, vars)));
        }
        ret.add("btn", btn);

        if ((s == 1 || s == 2) && !Records.flag(o, "contractSigned")) {
            JsonObject sign = new JsonObject();
            sign.addProperty("title", "您的服务合同待签署");
            sign.addProperty("targetText", "去签署");
            sign.add("target", Records.orNull(Records.target(b, "sign", vars)));
            ret.add("sign", sign);
        }

        JsonObject ap = Records.find(Records.array(b, "appointments"), "id", Records.num(o, "appointmentId"));
        if (s == 1 && ap != null) {
            ret.add("process", appointment(b, ap, Records.num(ap, "status")));
        }
        if (s == 5 || s == 6 || s == 7) {
            ret.add("firstProcess", firstProcess(b, o));
        }

        JsonArray todos = new JsonArray();
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject t : Records.where(Records.array(b, "todos"), "orderId", Records.num(o, "id"))) {
            if (!Records.flag(t, "done")) {
                open.add(t);
            }
        }
        open.sort(Comparator.comparingInt(t -> Records.num(t, "isRead")));
        for (JsonObject t : open) {
            todos.add(todo(t));
        }
        ret.add("todos", todos);
        return ret;
    }

    private static JsonObject todo(JsonObject t) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Records.str(t, "id"));
        v.addProperty("title", Records.str(t, "title"));
        v.addProperty("btn", Records.str(t, "btn"));
        v.addProperty("isRead", Records.num(t, "isRead"));
        v.add("target", Records.orNull(t.get("target")));
        return v;
    }

    /**
     * An appointment as AppointmentBean.RetBean. RightMap.status: 1 signed but unpaid (pay now),
     * 2 an upgrade is offered, 3 nothing to do.
     */
    private static JsonObject appointment(Backend b, JsonObject ap, int status) {
        Map<String, Object> vars = new HashMap<>();
        vars.put("appointmentId", Records.num(ap, "id"));
        vars.put("orderId", Records.num(ap, "orderId"));
        boolean unpaid = Records.num(ap, "signStatus") == 2 && Records.num(ap, "payStatus") == 1;
        JsonObject right = new JsonObject();
        right.addProperty("payStatus", Records.num(ap, "payStatus"));
        right.addProperty("signStatus", Records.num(ap, "signStatus"));
        right.addProperty("appointmentId", Records.str(ap, "id"));
        right.addProperty("status", unpaid ? 1 : Records.flag(ap, "upgradable") ? 2 : 3);
        JsonArray steps = new JsonArray();
        List<JsonObject> latestFirst = new ArrayList<>();
        if (ap.has("steps")) {
            for (JsonElement e : ap.getAsJsonArray("steps")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("process", Records.num(st, "process"));
                // "yyyy-MM-dd HH:mm:ss", which the progress card cuts into day and time.
                v.addProperty("createDate", Records.iso(Records.day(st, "date")) + " "
                        + (Records.str(st, "time") == null ? "00:00" : Records.str(st, "time")) + ":00");
                v.addProperty("content1", Records.str(st, "content1"));
                v.addProperty("content2", Records.str(st, "content2"));
                String content3 = Records.str(st, "content3");
                // The step's link: the pay page while unpaid, else the contract.
                if (unpaid && Records.num(st, "process") == 3) {
                    content3 = "继续付款>";
                }
                v.addProperty("content3", content3);
                v.add("target", Records.orNull(Records.target(b, "继续付款>".equals(content3) ? "pay" : "contract", vars)));
                latestFirst.add(0, v);
            }
        }
        // The latest step first: the folded card shows only the first one.
        for (JsonObject v : latestFirst) {
            steps.add(v);
        }
        JsonObject r = new JsonObject();
        r.addProperty("itemName", Records.str(ap, "itemName"));
        r.addProperty("status", status);
        r.addProperty("yellowStatus", Records.num(ap, "yellowStatus"));
        r.add("RightMap", right);
        r.addProperty("lockTip", Records.str(ap, "lockTip"));
        r.add("processList", steps);
        r.add("otherList", new JsonArray());
        return r;
    }

    /** The three steps of a first order, lit as firstOrderStatus goes 1 (no date) .. 4 (evaluated). */
    private static JsonObject firstProcess(Backend b, JsonObject o) {
        int fos = Math.max(1, Records.num(o, "firstOrderStatus"));
        LocalDate intent = Records.day(o, "firstOrderIntentDate");
        JsonObject p = new JsonObject();
        p.addProperty("title", "首单体验进度");
        p.addProperty("content", fos == 1 ? "请设置首次上门服务时间" : fos == 2 ? "首次上门时间：" + Records.iso(intent)
                : fos == 3 ? "首单服务已完成，请您评价" : "感谢您的评价");
        p.add("one", step(true, "APP信息提交", Records.iso(Records.day(o, "createDate"))));
        p.add("two", step(fos >= 2, "电话回访完善服务需求", fos >= 2 ? Records.iso(intent) : ""));
        p.add("three", step(fos >= 3, "工作人员上门服务", fos >= 3 ? Records.iso(Records.day(o, "firstServiceDate")) : ""));
        JsonObject ap = Records.find(Records.array(b, "appointments"), "id", Records.num(o, "appointmentExperienceId"));
        if (ap != null) {
            p.add("detail", appointment(b, ap, fos));
        } else {
            JsonObject d = new JsonObject();
            d.addProperty("itemName", Records.str(cata(b, o), "name"));
            d.addProperty("status", fos);
            d.addProperty("yellowStatus", 1);
            d.addProperty("lockTip", "");
            d.add("processList", new JsonArray());
            p.add("detail", d);
        }
        return p;
    }

    private static JsonObject step(boolean light, String subtitle, String tailTitle) {
        JsonObject s = new JsonObject();
        s.addProperty("light", light);
        s.addProperty("subtitle", subtitle);
        s.addProperty("tailTitle", tailTitle);
        return s;
    }

    // ---- detail ----

    /** This month's spending by category, the latest flows, and the balance (recharged minus all spending). */
    private static JsonObject wallet(Backend b, JsonObject o) {
        JsonObject w = Records.find(Records.array(b, "wallets"), "orderId", Records.num(o, "id"));
        List<JsonObject> flows = new ArrayList<>();
        if (w != null && w.has("flows")) {
            for (JsonElement e : w.getAsJsonArray("flows")) {
                flows.add(e.getAsJsonObject());
            }
        }
        flows.sort(Comparator.comparing((JsonObject f) -> Records.iso(Records.day(f, "date")) + " " + Records.str(f, "hm")).reversed());
        YearMonth month = YearMonth.now();
        double spentAll = 0, spentMonth = 0;
        Map<Integer, Double> byCate = new LinkedHashMap<>();
        for (JsonObject f : flows) {
            double price = Records.dbl(f, "price");
            spentAll += price;
            if (YearMonth.from(Records.day(f, "date")).equals(month)) {
                spentMonth += price;
                byCate.merge(Records.num(f, "cateId"), price, Double::sum);
            }
        }
        JsonArray cates = new JsonArray();
        for (Map.Entry<Integer, Double> e : byCate.entrySet()) {
            JsonObject cate = Records.find(Records.array(b, "wallet_cates"), "id", e.getKey());
            JsonObject c = new JsonObject();
            c.addProperty("value", String.format("%.2f", e.getValue()));
            c.addProperty("name", Records.str(cate, "name"));
            c.addProperty("consumeTypeId", e.getKey());
            c.addProperty("color", Records.str(cate, "color"));
            c.addProperty("imgPath", Records.str(cate, "img"));
            cates.add(c);
        }
        JsonArray flowOut = new JsonArray();
        for (JsonObject f : flows.subList(0, Math.min(10, flows.size()))) {
            JsonObject cate = Records.find(Records.array(b, "wallet_cates"), "id", Records.num(f, "cateId"));
            LocalDate d = Records.day(f, "date");
            JsonObject map = new JsonObject();
            map.addProperty("id", Records.num(f, "id"));
            map.addProperty("categoryId", Records.num(f, "cateId"));
            map.addProperty("categoryName", Records.str(cate, "name"));
            map.addProperty("categoryDetailId", Records.num(f, "id"));
            map.addProperty("categoryDetailName", Records.str(f, "detail"));
            map.addProperty("count", Records.dbl(f, "count"));
            map.addProperty("unit", Records.str(f, "unit"));
            map.addProperty("price", Records.dbl(f, "price"));
            map.addProperty("renamrk", Records.str(f, "remark"));
            JsonObject v = new JsonObject();
            v.addProperty("useName", Records.str(f, "useName"));
            v.addProperty("cateImg", Records.str(cate, "img"));
            v.addProperty("cateName", Records.str(cate, "name"));
            v.addProperty("imgProof", Records.str(f, "imgProof"));
            v.add("cateMap", map);
            v.addProperty("price", Records.dbl(f, "price"));
            v.addProperty("type", Records.str(f, "type"));
            v.addProperty("ym", YearMonth.from(d).toString());
            v.addProperty("day", String.format("%02d", d.getDayOfMonth()));
            v.addProperty("hm", Records.str(f, "hm"));
            v.addProperty("weekday", WEEKDAYS[d.getDayOfWeek().getValue() - 1]);
            v.addProperty("consume", Records.dbl(f, "price"));
            v.addProperty("consumeType", Records.str(cate, "name"));
            flowOut.add(v);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", Math.round(spentMonth * 100) / 100.0);
        out.addProperty("balance", Math.round((Records.dbl(w, "recharged") - spentAll) * 100) / 100.0);
        out.addProperty("notConsumed", String.format("%.2f", Records.dbl(w, "withdrawnNotConsumed")));
        out.add("walletUrl", Records.orNull(Records.target(b, "wallet", vars(b, o))));
        out.add("cates", cates);
        out.add("flow", flowOut);
        return out;
    }

    /** The last 7 days' service records; score = share of extra (isAdditional 1) services, in percent. */
    private static JsonObject dedication(Backend b, JsonObject o) {
        LocalDate today = LocalDate.now();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject d : Records.where(Records.array(b, "dedications"), "orderId", Records.num(o, "id"))) {
            LocalDate day = Records.day(d, "date");
            if (!day.isAfter(today) && day.isAfter(today.minusDays(7))) {
                items.add(d);
            }
        }
        items.sort(Comparator.comparing((JsonObject d) -> Records.iso(Records.day(d, "date"))).reversed());
        JsonArray list = new JsonArray();
        int extra = 0;
        for (JsonObject d : items) {
            JsonObject v = new JsonObject();
            v.addProperty("serviceContent", Records.str(d, "serviceContent"));
            v.addProperty("isAdditional", Records.num(d, "isAdditional"));
            extra += Records.num(d, "isAdditional") == 1 ? 1 : 0;
            list.add(v);
        }
        JsonObject out = new JsonObject();
        out.addProperty("score", items.isEmpty() ? 0 : Math.round(100f * extra / items.size()));
        out.add("dedicationUrl", Records.orNull(Records.target(b, "dedication", vars(b, o))));
        out.add("list", list);
        return out;
    }

    /** Today's plan items of the order in the AM / PM / night slots, by time. */
    private static JsonObject planToday(Backend b, JsonObject o) {
        LocalDate today = LocalDate.now();
        Map<String, JsonArray> slots = new LinkedHashMap<>();
        slots.put("AM", new JsonArray());
        slots.put("PM", new JsonArray());
        slots.put("night", new JsonArray());
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject p : Records.where(Records.array(b, "plans"), "orderId", Records.num(o, "id"))) {
            if (today.equals(Records.day(p, "date")) && slots.containsKey(Records.str(p, "slot"))) {
                plans.add(p);
            }
        }
        plans.sort(Comparator.comparing(p -> Records.str(p, "time")));
        for (JsonObject p : plans) {
            JsonObject v = new JsonObject();
            v.addProperty("serviceStartDate", Records.str(p, "time"));
            v.addProperty("serviceItem", Records.str(p, "item"));
            v.addProperty("serviceContent", Records.str(p, "content"));
            slots.get(Records.str(p, "slot")).add(v);
        }
        JsonObject out = new JsonObject();
        out.add("remark", JsonNull.INSTANCE);
        out.add("taskId", JsonNull.INSTANCE);
        out.add("time", Records.object(b, "plan_slots").deepCopy());
        out.addProperty("msg", plans.isEmpty() ? "今日暂无服务计划" : "");
        for (Map.Entry<String, JsonArray> e : slots.entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    // ---- first order ----

    private static JsonObject firstOrder(Backend b, JsonObject u, JsonObject o) {
        Map<String, Object> vars = vars(b, o);
        int fos = Math.max(1, Records.num(o, "firstOrderStatus"));
        LocalDate today = LocalDate.now(), intent = Records.day(o, "firstOrderIntentDate");
        JsonObject ret = new JsonObject();
        ret.add("firstProcess", firstProcess(b, o));

        // When the first visit is: not set (can set), set for a later day (can change), passed
        // without a visit (ask the advisor), or done.
        JsonObject time = new JsonObject();
        if (fos >= 3) {
            time.addProperty("title", "首单已上门服务");
            time.addProperty("tip", "");
            time.addProperty("content", Records.iso(Records.day(o, "firstServiceDate")));
            time.addProperty("click", false);
            time.addProperty("expired", false);
        } else if (intent == null) {
            time.addProperty("title", "预约首次上门时间");
            time.addProperty("tip", "请选择您方便的上门日期");
            time.addProperty("content", "点击设置");
            time.addProperty("click", true);
            time.addProperty("expired", false);
        } else if (intent.isBefore(today)) {
            time.addProperty("title", "首次上门时间已过");
            time.addProperty("tip", "如需改期请联系您的专属顾问");
            time.addProperty("content", "请联系顾问处理");
            time.addProperty("click", false);
            time.addProperty("expired", true);
        } else {
            time.addProperty("title", "首次上门时间");
            time.addProperty("tip", "上门前一天可修改");
            time.addProperty("content", intent.toString());
            time.addProperty("click", intent.isAfter(today.plusDays(1)));
            time.addProperty("expired", false);
        }
        time.addProperty("msg", "");
        ret.add("orderTime", time);

        JsonObject demand = new JsonObject();
        demand.addProperty("title", "服务需求");
        demand.addProperty("subtitle", "已为您记录以下需求");
        demand.add("content", o.has("demand") ? o.get("demand").deepCopy() : new JsonArray());
        demand.add("target", Records.orNull(Records.target(b, "demand", vars)));
        ret.add("demandContent", demand);

        ret.add("media", Records.object(b, "first_order_media").deepCopy());

        JsonObject cata = cata(b, o);
        JsonObject mm = Records.staff(b, Records.num(o, "monthManagerId"));
        JsonObject worker = Records.staff(b, Records.num(o, "workerId"));
        LocalDate start = Records.day(o, "startDate"), end = Records.day(o, "endDate");
        int plansCount = Records.where(Records.array(b, "plans"), "orderId", Records.num(o, "id")).size();
        int openTodos = 0;
        for (JsonObject t : Records.where(Records.array(b, "todos"), "orderId", Records.num(o, "id"))) {
            openTodos += Records.flag(t, "done") ? 0 : 1;
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", Records.num(o, "id"));
        order.addProperty("orderNo", Records.str(o, "orderNo"));
        order.addProperty("appointmentId", Records.num(o, "appointmentId"));
        order.addProperty("appointmentExperienceId", Records.num(o, "appointmentExperienceId"));
        order.addProperty("createDate", Records.iso(Records.day(o, "createDate")));
        order.addProperty("firstOrderNo", Records.str(o, "firstOrderNo") == null ? "" : Records.str(o, "firstOrderNo"));
        order.addProperty("firstOrderStatus", fos);
        order.addProperty("maxservicetime", start == null || end == null ? 0 : Records.days(start, end));
        order.addProperty("memberId", Records.num(u, "id"));
        order.addProperty("memberPhoto", Records.str(u, "photo"));
        order.addProperty("monthManagerId", Records.num(o, "monthManagerId"));
        order.addProperty("monthManagerName", Records.str(mm, "name"));
        order.addProperty("monthManagerPhoto", Records.str(mm, "photo"));
        order.addProperty("orderRealStatus", Records.num(o, "orderStatus"));
        order.addProperty("orderStatus", status(o));
        order.addProperty("orderStatusStr", Records.str(Records.object(b, "order_status_names"), String.valueOf(status(o))));
        order.addProperty("programNum", plansCount);
        order.addProperty("servedDay", servedDay(o));
        order.addProperty("serviceCataCode", Records.str(cata, "code"));
        order.addProperty("serviceCataId", Records.num(o, "serviceCataId"));
        order.addProperty("serviceCataName", Records.str(cata, "name"));
        order.addProperty("serviceCycle", start == null || end == null ? 0 : Records.days(start, end));
        order.addProperty("surplusDay", surplusDay(o));
        order.addProperty("temporaryTaskNum", openTodos);
        order.addProperty("workerId", Records.num(o, "workerId"));
        order.addProperty("workerPhoto", Records.str(worker, "photo"));
        ret.add("order", order);

        JsonObject ap = Records.find(Records.array(b, "appointments"), "id", Records.num(o, "appointmentExperienceId"));
        ret.add("processList", ap == null ? new JsonArray() : appointment(b, ap, fos).get("processList"));

        // The evaluation choices; after the evaluation, the chosen group has status 1.
        JsonObject ev = Records.object(b, "evaluation_options").deepCopy();
        JsonObject done = o.has("evaluation") && o.get("evaluation").isJsonObject() ? o.getAsJsonObject("evaluation") : null;
        String[] groups = {"satisfaction", "general", "dissatisfied"};
        for (int i = 0; i < groups.length; i++) {
            if (ev.has(groups[i])) {
                ev.getAsJsonObject(groups[i]).addProperty("status", done != null && Records.num(done, "satisfaction") == i + 1 ? 1 : 0);
            }
        }
        ev.addProperty("statusStr", done == null ? "待评价" : "已评价");
        ev.addProperty("re", done == null ? "" : Records.str(done, "content"));
        ret.add("evaluation", ev);
        ret.add("satisfactionTips", new JsonObject());

        ret.add("wallet", wallet(b, o));
        JsonArray todos = new JsonArray();
        for (JsonObject t : Records.where(Records.array(b, "todos"), "orderId", Records.num(o, "id"))) {
            if (!Records.flag(t, "done")) {
                todos.add(todo(t));
            }
        }
        ret.add("todos", todos);
        ret.add("tips", Records.object(b, "home_tips").deepCopy());
        ret.add("dedication", dedication(b, o));
        ret.add("planToday", planToday(b, o));
        ret.add("allUrl", Records.orNull(Records.target(b, "all", vars)));
        ret.add("dailyUrl", Records.orNull(Records.target(b, "daily", vars)));
        ret.add("walletUrl", Records.orNull(Records.target(b, "wallet", vars)));
        ret.addProperty("showMonthManagerGuide", Records.flag(o, "showMonthManagerGuide"));
        ret.addProperty("showFirstExperienceGuide", Records.flag(o, "showFirstExperienceGuide"));
        return ret;
    }

    private static JsonObject king(Backend b, JsonObject u) {
        JsonObject ret = new JsonObject();
        String index = Records.str(u, "king");
        ret.addProperty("index", index == null ? Records.str(Records.object(b, "new_user_defaults"), "king") : index);
        return Backend.ok(ret);
    }
}
