// Part of the backend stand-in (see Backend.java): the year-card, stored-value and brand homes, order lists, photos, remarks, to-dos and the order actions,
// each computed from the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class OrderEndpoints {
    /** Package-order status in the state (1 to be served, 2 in service, 3 served, 4 cancelled) as the app's row status. */
    private static final int[] ROW_STATUS = {0, 1, 5, 7, 8};
    private static final String[] STATUS_NAMES = {"", "待服务", "服务中", "已服务", "已取消"};
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int PAGE_SIZE = 10;
    /** The most rows a home shows per tab ("recently"). */
    private static final int RECENT = 3;

    private OrderEndpoints() {
    }

    static void register(Backend b) {
        // ---- year-card home ----

        // The year card's top: the member, the remaining count, the recommended service with its
        // appointment buttons, the card's services with what is left of each, highlights, banner.
        b.route("GET /app/api/v2/package/year_card_indexs", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject card = HomeEndpoints.card(b, "year_cards", u);
            JsonObject ret = new JsonObject();
            ret.addProperty("homeState", card == null || Records.num(card, "remainingTimes") <= 0 ? 1 : 2);
            ret.add("memberMap", memberMap(u));
            JsonObject num = new JsonObject();
            num.addProperty("Num", card == null ? 0 : Records.num(card, "remainingTimes"));
            num.addProperty("overtime", card == null ? "" : Records.iso(Records.day(card, "endDate")));
            num.addProperty("targetText", "使用记录");
            num.add("target", Records.orNull(link(b, "gotoWeb", "cardRecords", u)));
            ret.add("yearCodeNum", num);
            JsonObject home = Records.object(b, "year_card_home");
            JsonObject list = new JsonObject();
            list.addProperty("cname", Records.str(home, "recommend"));
            list.addProperty("cnameStr", Records.str(home, "recommendTag"));
            JsonArray buttons = new JsonArray();
            buttons.add(button("全部服务", "", link(b, "gotoWeb", "cardServices", u)));
            buttons.add(button("多次预约", Records.str(home, "multiPrice"), link(b, "gotoWeb", "appointMulti", u)));
            buttons.add(button("单次预约", Records.str(home, "singlePrice"), link(b, "gotoWeb", "appointSingle", u)));
            list.add("targetVoList", buttons);
            JsonArray services = new JsonArray();
            for (JsonObject s : Records.where(Records.array(b, "package_services"), "card", -1)) {
                JsonObject item = new JsonObject();
                item.addProperty("cname", Records.str(s, "cname"));
                item.addProperty("codeId", Records.num(s, "id"));
                item.addProperty("sum", String.valueOf(left(b, u, s)));
                JsonObject vo = new JsonObject();
                vo.addProperty("targetText", "预约");
                JsonObject t = link(b, "gotoWeb", "appointService", u);
                if (t != null) {
                    t.addProperty("url", Records.str(t, "url").replace("{serviceId}", String.valueOf(Records.num(s, "id"))));
                }
                vo.add("target", Records.orNull(t));
                item.add("targetvo", vo);
                services.add(item);
            }
            list.add("servicePage", services);
            ret.add("serviceList", list);
            JsonArray spots = new JsonArray();
            for (JsonElement e : home.has("highlights") ? home.getAsJsonArray("highlights") : new JsonArray()) {
                spots.add(e.deepCopy());
            }
            ret.add("serviceLightspot", spots);
            ret.add("moreHighlights", button("更多亮点", null, link(b, "gotoWeb", "highlights", u)));
            ret.add("subBuyPackage", button("购买套餐", null, link(b, "gotoWeb", "buyPackage", u)));
            ret.add("sign", JsonNull.INSTANCE);
            ret.addProperty("yearRightsURL", Records.str(home, "rightsPicture"));
            ret.addProperty("serviceProcessUrl", Records.str(home, "processPicture"));
            ret.add("banner", banners(b));
            return Backend.ok(ret);
        });

        // The card's overview: planned, left, booked and served counts, the card's open to-dos.
        b.route("GET /app/api/v2/package/year_card_plan_todo", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject card = HomeEndpoints.card(b, "year_cards", u);
            JsonObject ret = new JsonObject();
            ret.addProperty("homeState", card == null || Records.num(card, "remainingTimes") <= 0 ? 1 : 2);
            if (card == null) {
                return Backend.ok(ret);
            }
            int booked = 0, served = 0;
            for (JsonObject o : packageOrders(b, u, -1)) {
                booked += Records.num(o, "status") != 4 ? 1 : 0;
                served += Records.num(o, "status") == 3 ? 1 : 0;
            }
            JsonObject home = Records.object(b, "year_card_home");
            ret.addProperty("isAppointment", booked > 0 ? 2 : 1);
            ret.addProperty("isClean", 1);
            ret.addProperty("yearPlan", Records.str(home, "yearPlan"));
            ret.addProperty("remaining", Records.num(card, "remainingTimes"));
            ret.addProperty("appointmentSum", booked);
            ret.addProperty("successfulItemNum", served);
            JsonObject appointment = new JsonObject();
            appointment.addProperty("targetText", "您还没有预约服务");
            appointment.addProperty("targetStr", "去预约");
            appointment.add("target", Records.orNull(link(b, "gotoWeb", "appointSingle", u)));
            ret.add("appointment", appointment);
            JsonObject inPie = new JsonObject();
            inPie.addProperty("targetText", "查看排期");
            inPie.addProperty("targetStr", "我的排期");
            inPie.add("target", Records.orNull(link(b, "gotoWeb", "cardServices", u)));
            ret.add("inPie", inPie);
            JsonObject recommend = new JsonObject();
            recommend.addProperty("recommendPhoto", Records.str(home, "recommendPicture"));
            recommend.addProperty("targetText", Records.str(home, "recommend"));
            recommend.add("target", Records.orNull(link(b, "gotoWeb", "appointSingle", u)));
            ret.add("recommend", recommend);
            ret.add("servicespot", new JsonArray());
            JsonArray todos = new JsonArray();
            for (JsonObject t : Records.where(Records.array(b, "package_todos"), "memberId", Records.num(u, "id"))) {
                if (Records.num(t, "isRead") == 1) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", Records.str(t, "id"));
                    v.addProperty("title", Records.str(t, "title"));
                    v.addProperty("btn", Records.str(t, "btn"));
                    v.addProperty("isRead", 1);
                    v.add("target", Records.orNull(t.get("target")));
                    todos.add(v);
                }
            }
            ret.add("todos", todos);
            return Backend.ok(ret);
        });

        // ---- package orders ----

        // The homes' order tabs: the member's card orders to be served, in service and served,
        // each with its count and its latest rows.
        b.route("GET /app/api/v2/package/home_order_list", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            boolean recently = Records.intParam(req, "recently", 0) == 1;
            JsonObject ret = new JsonObject();
            ret.add("receptionServices", group(b, u, 1, recently));
            ret.add("inServices", group(b, u, 2, recently));
            ret.add("hasService", group(b, u, 3, recently));
            return Backend.ok(ret);
        });

        // All card orders of one state (type 5 to be served, 6 in service, 7 served), a page of 10.
        b.route("GET /app/api/v2/package/order_list", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            int type = Records.intParam(req, "type", 0);
            if (type < 5 || type > 7) {
                return Backend.fail(10040, "订单类型错误");
            }
            List<JsonObject> all = byState(b, u, type - 4);
            int page = Math.max(1, Records.intParam(req, "pageno", 1));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                items.add(row(b, u, all.get(i)));
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("rowCount", all.size());
            ret.add("items", items);
            return Backend.ok(ret);
        });

        // Cancels an order that is still to be served; its service goes back to the card.
        b.route("GET /app/api/v2/package/cancel_order", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = own(b, u, req.param("orderNo"));
            if (o == null || Records.num(o, "status") != 1) {
                return Backend.fail(10041, "订单不可取消");
            }
            o.addProperty("status", 4);
            JsonObject card = Records.num(o, "card") == -1 ? HomeEndpoints.card(b, "year_cards", u) : null;
            if (card != null) {
                card.addProperty("remainingTimes", Records.num(card, "remainingTimes") + 1);
            }
            return Backend.ok(null);
        });

        // Whether the order can still be rescheduled (to be served, later than tomorrow): then the
        // reschedule page, else the rules and a way to the customer service.
        b.route("GET /app/api/v2/package/is_change_order", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = own(b, u, req.param("orderNo"));
            if (o == null) {
                return Backend.fail(10042, "订单不存在");
            }
            LocalDate d = Records.day(o, "date");
            boolean can = Records.num(o, "status") == 1 && d != null && d.isAfter(LocalDate.now().plusDays(1));
            JsonObject rules = Records.object(b, "change_rules");
            JsonObject ret = new JsonObject();
            ret.addProperty("isChangeOrder", can ? 2 : 1);
            ret.addProperty("changeRule1", Records.str(rules, "title"));
            ret.addProperty("changeRule2", Records.str(rules, "rule1"));
            ret.addProperty("changeRule3", Records.str(rules, "rule2"));
            ret.add("target", can ? orderLink(b, "gotoWeb", "modifyOrder", o) : ask(b, o));
            return Backend.ok(ret);
        });

        // The order's remark (only while it is to be served).
        b.route("GET /app/api/v2/package/ajax_change_requirements", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = own(b, u, req.param("orderNo"));
            if (o == null || Records.num(o, "status") != 1) {
                return Backend.fail(10043, "订单备注不可修改");
            }
            o.addProperty("remark", req.param("requirements") == null ? "" : req.param("requirements"));
            // This reply also carries the saved flag the app reads (BaseResponse.isResultTrue).
            JsonObject saved = Backend.ok(null);
            saved.addProperty("result", true);
            return saved;
        });

        // The worker came without a code: the service starts (in service).
        b.route("GET /app/api/v2/package/skip_verification", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = own(b, u, req.param("orderno"));
            if (o == null || Records.num(o, "status") != 1) {
                return Backend.fail(10044, "订单不可开始服务");
            }
            o.addProperty("status", 2);
            o.addProperty("verification", "skipped");
            return Backend.ok(null);
        });

        // The served order's report: what the worker did, item by item.
        b.route("GET /app/api/v2/package/service_reportBut", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = own(b, u, req.param("orderno"));
            if (o == null || Records.num(o, "status") != 3 || !o.has("report")) {
                return Backend.fail(10045, "暂无服务报告");
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("title", Records.str(o, "serviceName") + "服务报告");
            ret.addProperty("trs", "订单号 " + Records.str(o, "orderNo"));
            ret.addProperty("name", Records.str(Records.staff(b, Records.num(o, "workerId")), "name"));
            ret.addProperty("time", Records.iso(Records.day(o, "date")) + " " + Records.str(o, "time"));
            ret.add("list", o.getAsJsonArray("report").deepCopy());
            return Backend.ok(ret);
        });

        // A photo of the service on site (at most 3 per order), kept and served back.
        b.route("POST /app/api/v2/package/orderPhotoAdd", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = own(b, u, req.param("orderno"));
            if (o == null) {
                return Backend.fail(10046, "订单不存在");
            }
            byte[] bytes = req.file("file");
            if (bytes == null || bytes.length == 0) {
                return Backend.fail(10047, "请上传图片");
            }
            JsonArray photos = photos(o);
            if (photos.size() >= 3) {
                return Backend.fail(10048, "最多上传3张图片");
            }
            int n = Records.num(Records.object(b, "next_ids"), "photo") + 1;
            Records.object(b, "next_ids").addProperty("photo", n);
            String path = "/static/order_photo/" + n + ".jpg";
            b.route("GET " + path, r -> new Backend.Raw(200, "image/jpeg", bytes));
            photos.add("https://api.portal.example" + path);
            return Backend.ok(null);
        });

        // Deletes the order's photo at index orderPhoto.
        b.route("POST /app/api/v2/package/order_photo_edit", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = own(b, u, req.param("orderno"));
            int i = Records.intParam(req, "orderPhoto", -1);
            if (o == null || i < 0 || i >= photos(o).size()) {
                return Backend.fail(10049, "图片不存在");
            }
            photos(o).remove(i);
            return Backend.ok(null);
        });

        // ---- rewards and payment ----

        b.route("POST /app/api/v2/reward/amount_config", req -> {
            if (Records.user(b, req) == null) {
                return Records.expired();
            }
            return Backend.ok(Records.object(b, "reward_config").deepCopy());
        });

        // A tip for a served order's worker: an unpaid WeChat trade (the payment itself never
        // comes back on this host).
        b.route("POST /app/api/v2/pay/reward/charge", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = own(b, u, req.param("orderNum"));
            JsonObject cfg = Records.object(b, "reward_config");
            double amount;
            try {
                amount = Double.parseDouble(String.valueOf(req.param("amount")));
            } catch (NumberFormatException e) {
                amount = -1;
            }
            if (o == null || Records.num(o, "status") != 3) {
                return Backend.fail(10050, "该订单不可打赏");
            }
            if (amount < Records.dbl(cfg, "min") || amount > Records.dbl(cfg, "customizeMaxAmount")) {
                return Backend.fail(10051, "打赏金额不正确");
            }
            return WebEndpoints.charge(b, u, "wx", "reward", Records.str(o, "orderNo"), amount);
        });


        // ---- stored-value home ----

        // The member, the points left, whether recharging is open, and the recharge buttons.
        b.route("GET /app/api/v2/recharge/recharge_card_member_info_index", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject card = HomeEndpoints.card(b, "stored_value_cards", u);
            JsonObject rc = Records.object(b, "recharge_card");
            boolean open = Records.flag(rc, "open");
            JsonObject ret = new JsonObject();
            ret.addProperty("remainPointsAmount", card == null ? 0 : Records.dbl(card, "points"));
            ret.add("memberMap", memberMap(u));
            ret.addProperty("isRecharge", open ? 1 : 0);
            ret.add("rechargeImmediately", open ? button("立即充值", null, link(b, "gotoWeb", "recharge", u)) : JsonNull.INSTANCE);
            ret.add("rechargeCard", open ? button("充值", null, link(b, "gotoWeb", "recharge", u)) : JsonNull.INSTANCE);
            ret.add("memberInfo", button("会员权益", null, link(b, "gotoWeb", "cardRecords", u)));
            ret.add("banner", banners(b));
            return Backend.ok(ret);
        });

        // The services the stored-value card buys, and the recharge offer.
        b.route("GET /app/api/v2/recharge/recharge_card_service_list", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject rc = Records.object(b, "recharge_card");
            JsonArray items = new JsonArray();
            for (JsonObject s : Records.where(Records.array(b, "package_services"), "card", -2)) {
                JsonObject item = new JsonObject();
                item.addProperty("productId", Records.num(s, "id"));
                item.addProperty("cname", Records.str(s, "cname"));
                item.addProperty("price", Records.dbl(s, "price"));
                item.addProperty("scribingPrice", Records.dbl(s, "scribingPrice"));
                item.addProperty("photourl", Records.str(s, "photo"));
                JsonObject t = link(b, "gotoWeb", "appointService", u);
                if (t != null) {
                    t.addProperty("url", Records.str(t, "url").replace("{serviceId}", String.valueOf(Records.num(s, "id"))));
                }
                item.add("target", Records.orNull(t));
                items.add(item);
            }
            JsonObject ret = new JsonObject();
            ret.add("items", items);
            if (Records.flag(rc, "open")) {
                JsonObject map = new JsonObject();
                map.addProperty("packageSettingId", Records.num(rc, "packageSettingId"));
                map.addProperty("contract", Records.str(rc, "contract"));
                map.addProperty("contractOne", Records.str(rc, "contractOne"));
                map.addProperty("point", Records.num(rc, "bonusPoints"));
                map.add("target", Records.orNull(link(b, "gotoWeb", "recharge", u)));
                ret.add("rechargeMap", map);
            }
            return Backend.ok(ret);
        });

        b.route("GET /app/api/v2/recharge/get_recharge_card_rule", req -> {
            if (Records.user(b, req) == null) {
                return Records.expired();
            }
            JsonObject rc = Records.object(b, "recharge_card");
            JsonObject ret = new JsonObject();
            for (String k : Arrays.asList("rights", "rightsName", "rule", "ruleName")) {
                ret.addProperty(k, Records.str(rc, k));
            }
            return Backend.ok(ret);
        });

        // ---- brand / new-member page ----

        // The page's header widgets (banner, single picture, windows), as the state lists them.
        b.route("POST /app/api/v2/newMember/newMember_head", req -> {
            if (Records.user(b, req) == null) {
                return Records.expired();
            }
            JsonObject ret = new JsonObject();
            ret.add("items", Records.object(b, "brand_page").getAsJsonArray("head").deepCopy());
            return Backend.ok(ret);
        });

        // The categories (the asked one selected) and the products of the asked category; 0 is
        // the recommended ones.
        b.route("POST /app/api/v2/newMember/newMember_classification", req -> {
            if (Records.user(b, req) == null) {
                return Records.expired();
            }
            JsonObject page = Records.object(b, "brand_page");
            int cataId = Records.intParam(req, "cataId", 0);
            JsonArray one = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("catas")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("selected", Records.num(c, "cataId") == cataId);
                one.add(c);
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (cataId == 0 ? Records.flag(p, "recommend") : Records.num(p, "cataId") == cataId) {
                    JsonObject v = p.deepCopy();
                    v.remove("recommend");
                    v.remove("cataId");
                    items.add(v);
                }
            }
            JsonObject two = new JsonObject();
            two.add("itemList", items);
            JsonArray twos = new JsonArray();
            twos.add(two);
            JsonObject ret = new JsonObject();
            ret.add("one", one);
            ret.add("two", twos);
            return Backend.ok(ret);
        });

        // The pop-up ad of a screen area (extendArea), while it runs; none gives an empty ret.
        b.route("POST /app/api/v2/customer/base_ad", req -> {
            if (Records.user(b, req) == null) {
                return Records.expired();
            }
            JsonObject ret = new JsonObject();
            LocalDate today = LocalDate.now();
            for (JsonObject ad : Records.where(Records.array(b, "base_ads"), "extendArea", Records.intParam(req, "extendArea", 0))) {
                LocalDate from = Records.day(ad, "startDate"), to = Records.day(ad, "endDate");
                if ((from == null || !today.isBefore(from)) && (to == null || !today.isAfter(to))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("picurl", Records.str(ad, "picurl"));
                    a.addProperty("appaction", "gotoWeb");
                    JsonArray actions = new JsonArray();
                    JsonObject action = new JsonObject();
                    action.add("target", Records.orNull(ad.get("target")));
                    actions.add(action);
                    a.add("appactions", actions);
                    ret.add("ad", a);
                    break;
                }
            }
            return Backend.ok(ret);
        });

        // ---- to-dos ----

        // The member's to-dos: topType 1 open, 2 done, 3 the ones staff sent; with the three counts.
        b.route("POST /app/api/v2/customer/todo/find_todo_list", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            int topType = Records.intParam(req, "topType", 1);
            List<JsonObject> open = new ArrayList<>(), done = new ArrayList<>(), mine = new ArrayList<>();
            for (JsonObject t : Records.where(Records.array(b, "todos"), "memberId", Records.num(u, "id"))) {
                (Records.flag(t, "done") ? done : open).add(t);
                if (Records.num(t, "fromStaffId") != 0) {
                    mine.add(t);
                }
            }
            List<JsonObject> all = topType == 2 ? done : topType == 3 ? mine : open;
            JsonArray list = new JsonArray();
            int page = Math.max(1, Records.intParam(req, "pageNum", 1));
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                JsonObject t = all.get(i);
                JsonObject staff = Records.staff(b, Records.num(t, "fromStaffId"));
                JsonObject v = new JsonObject();
                v.addProperty("id", Records.str(t, "id"));
                v.addProperty("title", Records.str(t, "title"));
                v.addProperty("isRead", Records.num(t, "isRead"));
                v.addProperty("dates", Records.iso(Records.day(t, "date")));
                v.addProperty("todoType", Records.num(t, "todoType"));
                v.addProperty("status", Records.flag(t, "done") ? "已处理" : "待处理");
                v.addProperty("createName", staff == null ? "系统" : Records.str(staff, "name"));
                JsonObject items = new JsonObject();
                items.addProperty("name", Records.str(t, "btn"));
                items.addProperty("tel", "");
                v.add("items", items);
                v.add("target", t.has("target") && t.get("target").isJsonObject() ? t.get("target") : JsonNull.INSTANCE);
                list.add(v);
            }
            JsonObject top = new JsonObject();
            top.addProperty("stayNum", open.size());
            top.addProperty("alreadyNum", done.size());
            top.addProperty("myNum", mine.size());
            JsonObject ret = new JsonObject();
            ret.add("topNum", top);
            ret.add("list", list);
            return Backend.ok(ret);
        });

        // The year card's to-dos: isRead 1 open, 2 done; a page of 10.
        b.route("POST /app/api/v2/package/more_todo", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            int isRead = Records.intParam(req, "isRead", 1);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : Records.where(Records.array(b, "package_todos"), "memberId", Records.num(u, "id"))) {
                if (Records.num(t, "isRead") == isRead) {
                    all.add(t);
                }
            }
            all.sort(Comparator.comparing((JsonObject t) -> Records.iso(Records.day(t, "createDate"))).reversed());
            int page = Math.max(1, Records.intParam(req, "pageNum", 1));
            JsonArray maps = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                JsonObject t = all.get(i);
                JsonObject v = new JsonObject();
                for (String k : Arrays.asList("title", "todoMsg", "todoMsg2", "btn", "img")) {
                    v.addProperty(k, Records.str(t, k) == null ? "" : Records.str(t, k));
                }
                v.addProperty("createDate", Records.iso(Records.day(t, "createDate")));
                v.add("target", Records.orNull(t.get("target")));
                maps.add(v);
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("size", all.size());
            ret.addProperty("bulkheadSize", maps.size());
            ret.add("maps", maps);
            return Backend.ok(ret);
        });
    }

    // ---- helpers ----

    private static JsonObject memberMap(JsonObject u) {
        JsonObject m = new JsonObject();
        m.addProperty("memberId", Records.num(u, "id"));
        m.addProperty("memberName", Records.str(u, "nickname"));
        m.addProperty("memberPhoto", Records.str(u, "photo"));
        return m;
    }

    private static JsonObject button(String text, String price, JsonObject target) {
        JsonObject v = new JsonObject();
        v.addProperty("targetText", text);
        if (price != null) {
            v.addProperty("text", price);
        }
        v.add("target", Records.orNull(target));
        return v;
    }

    /** A target of the given code to the state's link template (see Records.target). */
    private static JsonObject link(Backend b, String code, String key, JsonObject u) {
        java.util.Map<String, Object> vars = new java.util.HashMap<>();
        vars.put("memberId", Records.num(u, "id"));
        JsonObject t = Records.target(b, key, vars);
        if (t != null) {
            t.addProperty("code", code);
        }
        return t;
    }

    private static JsonObject orderLink(Backend b, String code, String key, JsonObject o) {
        java.util.Map<String, Object> vars = new java.util.HashMap<>();
        vars.put("orderNo", Records.str(o, "orderNo"));
        vars.put("memberId", Records.num(o, "memberId"));
        JsonObject t = Records.target(b, key, vars);
        if (t != null) {
            t.addProperty("code", code);
            t.getAsJsonObject("mapParam").addProperty("orderNo", Records.str(o, "orderNo"));
        }
        return t;
    }

    /** A target {code, mapParam{orderNo, ...}} for an order action. */
    private static JsonObject action(String code, JsonObject o) {
        JsonObject t = new JsonObject();
        t.addProperty("code", code);
        JsonObject p = new JsonObject();
        p.addProperty("orderNo", Records.str(o, "orderNo"));
        t.add("mapParam", p);
        return t;
    }

    private static JsonObject ask(Backend b, JsonObject o) {
        JsonObject t = action("askOrder", o);
        JsonObject p = t.getAsJsonObject("mapParam");
        p.addProperty("customerServiceId", Records.str(Records.object(b, "customer_service"), "account"));
        p.addProperty("orderProductName", Records.str(o, "serviceName"));
        p.addProperty("orderPrice", Records.dbl(o, "price"));
        p.addProperty("orderProductPic", "");
        p.addProperty("orderDetailUrl", Records.str(orderLink(b, "gotoWeb", "orderDetail", o), "url"));
        p.addProperty("conceal", "");
        return t;
    }

    private static JsonObject vo(String text, JsonObject target, int background) {
        JsonObject v = new JsonObject();
        v.addProperty("targetText", text);
        v.add("target", target);
        v.addProperty("buttonBackground", background);
        return v;
    }

    static JsonArray photos(JsonObject o) {
        if (!o.has("photos") || !o.get("photos").isJsonArray()) {
            o.add("photos", new JsonArray());
        }
        return o.getAsJsonArray("photos");
    }

    /** The member's package orders, of one card (-1 / -2) or of both (0). */
    private static List<JsonObject> packageOrders(Backend b, JsonObject u, int card) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Records.where(Records.array(b, "package_orders"), "memberId", Records.num(u, "id"))) {
            if (card == 0 || Records.num(o, "card") == card) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject own(Backend b, JsonObject u, String orderNo) {
        JsonObject o = Records.find(Records.array(b, "package_orders"), "orderNo", orderNo);
        return o != null && Records.num(o, "memberId") == Records.num(u, "id") ? o : null;
    }

    /** What is left of one of the card's services: its yearly times less the orders not cancelled. */
    private static int left(Backend b, JsonObject u, JsonObject service) {
        int used = 0;
        for (JsonObject o : packageOrders(b, u, Records.num(service, "card"))) {
            used += Records.num(o, "serviceId") == Records.num(service, "id") && Records.num(o, "status") != 4 ? 1 : 0;
        }
        return Math.max(0, Records.num(service, "times") - used);
    }

    /** Orders of a state: to be served soonest first, the others latest first. */
    private static List<JsonObject> byState(Backend b, JsonObject u, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : packageOrders(b, u, 0)) {
            if (Records.num(o, "status") == status) {
                out.add(o);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing((JsonObject o) -> Records.iso(Records.day(o, "date")) + " " + Records.str(o, "time"));
        out.sort(status == 1 ? byDate : byDate.reversed());
        return out;
    }

    private static JsonObject group(Backend b, JsonObject u, int status, boolean recently) {
        List<JsonObject> all = byState(b, u, status);
        JsonArray items = new JsonArray();
        for (JsonObject o : recently ? all.subList(0, Math.min(RECENT, all.size())) : all) {
            items.add(row(b, u, o));
        }
        JsonObject g = new JsonObject();
        g.addProperty("rowCount", all.size());
        g.add("items", items);
        return g;
    }

    /** A package order as the app's order row (HomeOrderItemBean) with its buttons for its state. */
    private static JsonObject row(Backend b, JsonObject u, JsonObject o) {
        int s = Records.num(o, "status");
        LocalDate d = Records.day(o, "date");
        JsonObject worker = Records.staff(b, Records.num(o, "workerId"));
        JsonObject v = new JsonObject();
        v.addProperty("orderNo", Records.str(o, "orderNo"));
        v.addProperty("orderSum", String.valueOf(Records.dbl(o, "price")));
        v.addProperty("status", ROW_STATUS[s]);
        v.addProperty("statusStr", STATUS_NAMES[s]);
        v.addProperty("orderStartString", d == null ? "" : String.format("%02d月%02d日 %s", d.getMonthValue(), d.getDayOfMonth(),
                WEEKDAYS[d.getDayOfWeek().getValue() - 1]));
        v.addProperty("orderStartTime", Records.iso(d) + " " + Records.str(o, "time"));
        v.addProperty("serviceItem", Records.str(o, "serviceName"));
        v.addProperty("worker", worker == null ? "正在为您匹配服务师" : Records.str(worker, "name"));
        v.addProperty("address", Records.str(o, "address"));
        v.addProperty("serviceStr", s == 1 ? "服务师将于" + Records.str(o, "time") + "上门" : s == 2 ? "服务进行中" : s == 3 ? "服务已完成" : "订单已取消");
        v.addProperty("orderMark", Records.str(o, "remark"));
        v.addProperty("isChangeRequirements", s == 1 ? 2 : 1);
        v.addProperty("safetyCode", Records.str(o, "securityCode"));
        v.addProperty("payStatus", Records.num(o, "payStatus"));
        v.add("orderPhotoList", photos(o).deepCopy());
        v.addProperty("iscomments", s == 2 || s == 3);
        JsonArray users = new JsonArray();
        if (worker != null) {
            JsonObject w = new JsonObject();
            w.addProperty("cname", Records.str(worker, "name"));
            w.addProperty("photo", Records.str(worker, "photo"));
            w.addProperty("userCode", Records.str(worker, "account"));
            users.add(w);
        }
        v.add("retUserList", users);

        JsonObject buttons = new JsonObject();
        if (s == 1) {
            buttons.add("targetVoOne", vo("取消订单", action("cancelOrder", o), 1));
            buttons.add("targetVoTwo", vo("改约", action("modifyOrder", o), 1));
            if (Records.num(o, "payStatus") == 1) {
                JsonObject pay = action("pay", o);
                JsonObject p = pay.getAsJsonObject("mapParam");
                p.addProperty("catalog_type", "YearCardOrder");
                p.addProperty("orderPrice", Records.dbl(o, "price"));
                p.addProperty("submit_url", Records.str(orderLink(b, "gotoWeb", "orderDetail", o), "url"));
                p.add("paytype", Records.object(b, "pay_types").getAsJsonArray("list").deepCopy());
                buttons.add("targetVoThree", vo("去支付", pay, 2));
            } else {
                JsonObject start = action("startService", o);
                start.getAsJsonObject("mapParam").addProperty("securityCode", Records.str(o, "securityCode"));
                buttons.add("targetVoThree", vo("开始服务", start, 2));
            }
        } else if (s == 2) {
            // A package order is one visit with no attendance, so no statistics or calendar buttons.
            JsonObject code = action("securityCode", o);
            code.getAsJsonObject("mapParam").addProperty("safety", Records.str(o, "securityCode"));
            code.getAsJsonObject("mapParam").addProperty("url", "");
            buttons.add("targetVoTwo", vo("安全码", code, 1));
        } else if (s == 3) {
            buttons.add("targetVoOne", vo("打赏", action("giveReward", o), 1));
            buttons.add("targetVoTwo", vo("服务报告", action("serviceReport", o), 1));
            buttons.add("targetVoThree", vo("再次预约", orderLink(b, "gotoWeb", "appointAgain", o), 2));
        }
        if (s != 4) {
            buttons.add("targetVoFour", vo("咨询订单", ask(b, o), 1));
        }
        v.add("targetVoList2", buttons);

        JsonObject details = new JsonObject();
        details.add("details", vo("订单详情", orderLink(b, "gotoWeb", "orderDetail", o), 1));
        v.add("targetVoList", details);

        JsonObject out = new JsonObject();
        out.add("serviceReportMap", s == 3 && o.has("report") ? vo("服务报告", action("serviceReport", o), 1) : JsonNull.INSTANCE);
        JsonObject share = orderLink(b, "shareOrder", "shareOrder", o);
        if (share != null) {
            JsonObject p = share.getAsJsonObject("mapParam");
            p.addProperty("url", Records.str(share, "url"));
            p.addProperty("title", Records.str(o, "serviceName") + "订单");
            p.addProperty("subtitle", STATUS_NAMES[s] + " " + Records.iso(d));
            p.addProperty("picture", Records.str(Records.object(b, "year_card_home"), "sharePicture"));
        }
        out.add("shareOrderMap", vo("分享", share, 1));
        out.add("serviceStandardMap", vo("品质标准", orderLink(b, "gotoEWeb", "serviceStandard", o), 1));
        v.add("outTargetVoList", out);
        return v;
    }

    /** The active banners of the state (as the monthly home shows them). */
    private static JsonArray banners(Backend b) {
        JsonArray out = new JsonArray();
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
                params.addProperty("sysBack", 1);
                JsonObject event = new JsonObject();
                event.addProperty("action", "gotoWeb");
                event.add("params", params);
                item.add("event", event);
                out.add(item);
            }
        }
        return out;
    }
}
