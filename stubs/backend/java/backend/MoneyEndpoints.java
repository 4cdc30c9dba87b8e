// Part of the backend stand-in (see Backend.java): attendance statistics, nanny-money limits, bank transfer, recharge and withdrawal,
// each computed from the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class MoneyEndpoints {
    /** green codes of a day in the attendance calendar. */
    private static final int REST = 1, WORKED = 2, LEAVE = 3, NO_REPORT = 5, ABNORMAL = 6, NONE = 7;
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int PAGE = 10;

    private MoneyEndpoints() {
    }

    static void register(Backend b) {
        attendance(b);
        limits(b);
        wallet(b);
        bank(b);
    }

    // ---------------------------------------------------------------- attendance

    private static void attendance(Backend b) {
        // The month of an order day by day (StatisticsNewActivity): each day's state and hours, the
        // month's counts, the housekeeper to chat with and the renewal link. A todo it was opened
        // from is read.
        b.route("POST /app/api/v2/attendance/monthly_report", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = order(b, u, req.param("orderNo"));
            YearMonth ym = month(req.param("month"));
            if (o == null) {
                return Backend.fail(10110, "订单不存在");
            }
            if (ym == null) {
                return Backend.fail(10111, "月份格式错误");
            }
            JsonArray items = new JsonArray();
            int worked = 0, rest = 0;
            double leave = 0;
            for (JsonObject d : days(b, o, ym)) {
                int green = Records.num(d, "green");
                JsonObject item = new JsonObject();
                item.addProperty("date", Records.str(d, "date"));
                item.addProperty("dates", String.valueOf(Records.day(d, "date").getDayOfMonth()));
                item.addProperty("week", Records.day(d, "date").getDayOfWeek().getValue());
                item.addProperty("green", green);
                item.addProperty("consume", (int) Records.dbl(d, "consume"));
                item.addProperty("target", green == NONE ? "" : dailyUrl(o, Records.str(d, "date")));
                if (d.has("leaveId")) {
                    JsonObject lt = new JsonObject();
                    lt.addProperty("code", "gotoWeb");
                    lt.addProperty("url", leaveUrl(Records.num(d, "leaveId")));
                    JsonObject l = new JsonObject();
                    l.add("target", lt);
                    item.add("leave", l);
                }
                items.add(item);
                worked += green == WORKED ? 1 : 0;
                rest += green == REST ? 1 : 0;
                leave += Records.dbl(d, "leaveHours");
            }
            JsonObject st = new JsonObject();
            st.addProperty("attendanceDay", worked);
            st.addProperty("rest", rest);
            st.addProperty("leave", leave);
            st.addProperty("surplusDay", (double) surplusDays(o));
            st.addProperty("month", ym.getMonthValue() + "月");
            st.addProperty("year", ym.getYear() + "年");
            st.add("renewUrl", Records.orNull(Records.target(b, "renew", vars(o))));
            JsonObject manager = Records.staff(b, Records.num(o, "monthManagerId"));
            JsonObject belonger = Records.staff(b, Records.num(o, "belongerId"));
            JsonObject ret = new JsonObject();
            ret.add("statistics", st);
            ret.add("item", items);
            ret.addProperty("max_duration", Records.num(Records.object(b, "attendance"), "maxHours"));
            ret.addProperty("manager_user_cname", manager == null ? "" : Records.str(manager, "name"));
            ret.addProperty("manager_title", "专属管家");
            ret.addProperty("BelongerAccount", belonger == null ? "" : Records.str(belonger, "account"));
            ret.addProperty("sessionType", "p2p");
            ret.addProperty("startdate", YearMonth.from(Records.day(o, "startDate")).toString());
            ret.addProperty("endMonth", YearMonth.from(Records.day(o, "endDate")).toString());
            JsonObject todo = Records.find(Records.array(b, "todos"), "id", req.param("todoId"));
            if (todo != null && Records.num(todo, "memberId") == Records.num(u, "id")) {
                todo.addProperty("isRead", 1);
            }
            return Backend.ok(ret);
        });

        // The same month as a calendar (StatisticsActivity): day states and the top figures; an
        // order left out means the user's current one.
        b.route("POST /app/api/v2/attendance/calendar", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            String orderNo = req.param("orderNo");
            JsonObject o = orderNo == null || orderNo.isEmpty() ? HomeEndpoints.currentOrder(b, u) : order(b, u, orderNo);
            YearMonth ym = month(req.param("month"));
            if (o == null || Records.day(o, "startDate") == null) {
                return Backend.fail(10110, "订单不存在");
            }
            if (ym == null) {
                return Backend.fail(10111, "月份格式错误");
            }
            JsonArray items = new JsonArray();
            int worked = 0, rest = 0;
            double leave = 0, consume = 0;
            for (JsonObject d : days(b, o, ym)) {
                int green = Records.num(d, "green");
                JsonObject item = new JsonObject();
                item.addProperty("date", Records.str(d, "date"));
                item.addProperty("green", green);
                item.addProperty("paramId", Records.num(d, "recordId"));
                items.add(item);
                worked += green == WORKED ? 1 : 0;
                rest += green == REST ? 1 : 0;
                leave += Records.dbl(d, "leaveHours");
                consume += Records.dbl(d, "consume");
            }
            int dayHours = Records.num(Records.object(b, "attendance"), "dayHours");
            JsonObject st = new JsonObject();
            st.addProperty("attendanceDay", worked);
            st.addProperty("rest", rest);
            st.addProperty("leave", leave);
            st.addProperty("consume", consume);
            st.addProperty("surplusDay", (double) surplusDays(o));
            st.addProperty("surplusWork", (double) surplusDays(o) * dayHours);
            st.addProperty("month", ym.toString());
            st.addProperty("startMonth", YearMonth.from(Records.day(o, "startDate")).toString());
            st.addProperty("endMonth", YearMonth.from(Records.day(o, "endDate")).toString());
            st.add("renewUrl", Records.orNull(Records.target(b, "renew", vars(o))));
            st.add("calendarUrl", Records.orNull(Records.target(b, "daily", vars(o))));
            JsonObject ret = new JsonObject();
            ret.add("statistics", st);
            ret.add("items", items);
            return Backend.ok(ret);
        });

        // One day of an order: the worker's report, a leave, or a substitute worker.
        b.route("POST /app/api/v2/attendance/get_worker_info", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            String orderNo = req.param("orderNo");
            JsonObject o = orderNo == null || orderNo.isEmpty() ? HomeEndpoints.currentOrder(b, u) : order(b, u, orderNo);
            LocalDate date;
            try {
                date = LocalDate.parse(String.valueOf(req.param("date")));
            } catch (Exception e) {
                return Backend.fail(10111, "日期格式错误");
            }
            if (o == null) {
                return Backend.fail(10110, "订单不存在");
            }
            JsonObject d = null;
            for (JsonObject x : days(b, o, YearMonth.from(date))) {
                if (Records.day(x, "date").equals(date)) {
                    d = x;
                }
            }
            int green = Records.num(d, "green");
            int dayHours = Records.num(Records.object(b, "attendance"), "dayHours");
            JsonArray list = new JsonArray();
            if (green != NONE) {
                JsonObject worker = Records.staff(b, Records.num(d, "workerId"));
                String name = worker == null ? "" : Records.str(worker, "name");
                if (Records.num(d, "workerId") != Records.num(o, "workerId")) {
                    list.add(info(3, 0, name + "替班服务", "", null));
                }
                if (green == REST) {
                    list.add(info(1, 0, name + "休息", "", null));
                } else {
                    list.add(info(1, Math.round(Records.dbl(d, "consume") * 100 / dayHours),
                            name + "服务" + fmt(Records.dbl(d, "consume")) + "小时" + (green == NO_REPORT ? "，未提交日报" : green == ABNORMAL ? "，考勤异常" : ""),
                            "查看日报", web(dailyUrl(o, date.toString()))));
                }
                if (d.has("leaveId")) {
                    list.add(info(2, 0, ("illness".equals(Records.str(d, "leaveKind")) ? "病假" : "事假") + fmt(Records.dbl(d, "leaveHours")) + "小时",
                            "查看审批", web(leaveUrl(Records.num(d, "leaveId")))));
                }
            }
            JsonObject ret = new JsonObject();
            ret.add("list", list);
            return Backend.ok(ret);
        });

        // The month per worker who served the order (ServiceStatisticsActivity): rest, attendance,
        // sick-leave and personal-leave days.
        b.route("POST /app/api/v2/attendance/statistic", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = order(b, u, req.param("orderNo"));
            YearMonth ym = month(req.param("month"));
            if (o == null) {
                return Backend.fail(10110, "订单不存在");
            }
            if (ym == null) {
                return Backend.fail(10111, "月份格式错误");
            }
            Map<Integer, List<JsonObject>> byWorker = new LinkedHashMap<>();
            byWorker.put(Records.num(o, "workerId"), new ArrayList<>());
            for (JsonObject d : days(b, o, ym)) {
                if (Records.num(d, "green") != NONE) {
                    byWorker.computeIfAbsent(Records.num(d, "workerId"), k -> new ArrayList<>()).add(d);
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> e : byWorker.entrySet()) {
                JsonObject worker = Records.staff(b, e.getKey());
                JsonArray rest = new JsonArray(), worked = new JsonArray(), illness = new JsonArray(), matter = new JsonArray();
                double illnessHours = 0, matterHours = 0;
                for (JsonObject d : e.getValue()) {
                    LocalDate day = Records.day(d, "date");
                    JsonObject it = new JsonObject();
                    it.addProperty("date", day.getMonthValue() + "月" + day.getDayOfMonth() + "日");
                    if (Records.num(d, "green") == REST) {
                        it.addProperty("day", WEEKDAYS[day.getDayOfWeek().getValue() - 1]);
                        rest.add(it);
                    } else if (Records.num(d, "green") == LEAVE || d.has("leaveId")) {
                        it.addProperty("time", fmt(Records.dbl(d, "leaveHours")) + "小时");
                        if ("illness".equals(Records.str(d, "leaveKind"))) {
                            illness.add(it);
                            illnessHours += Records.dbl(d, "leaveHours");
                        } else {
                            matter.add(it);
                            matterHours += Records.dbl(d, "leaveHours");
                        }
                    }
                    if (Records.num(d, "green") == WORKED) {
                        JsonObject w = new JsonObject();
                        w.addProperty("date", it.get("date").getAsString());
                        w.addProperty("day", WEEKDAYS[day.getDayOfWeek().getValue() - 1]);
                        worked.add(w);
                    }
                }
                JsonObject x = new JsonObject();
                x.addProperty("userName", worker == null ? "" : Records.str(worker, "name"));
                x.addProperty("attendanceDay", worked.size());
                x.addProperty("restDay", rest.size());
                x.addProperty("leave", illnessHours + matterHours);
                x.add("rest", group("休息", rest.size() + "天", rest));
                x.add("attendance", group("出勤", worked.size() + "天", worked));
                x.add("illnessLeave", group("病假", fmt(illnessHours) + "小时", illness));
                x.add("matterLeave", group("事假", fmt(matterHours) + "小时", matter));
                list.add(x);
            }
            JsonObject ret = new JsonObject();
            ret.add("list", list);
            return Backend.ok(ret);
        });

        // The pages the attendance screens embed: a day's report and a leave's approval.
        b.route("GET /h5/attendance_daily", req -> {
            JsonObject o = Records.find(Records.array(b, "orders"), "orderNo", req.param("orderNo"));
            LocalDate date = Records.day(req.param("date"));
            String text = "日报不存在";
            if (o != null && date != null) {
                for (JsonObject d : days(b, o, YearMonth.from(date))) {
                    if (Records.day(d, "date").equals(date)) {
                        JsonObject w = Records.staff(b, Records.num(d, "workerId"));
                        text = date + " " + (w == null ? "" : Records.str(w, "name")) + " 服务" + fmt(Records.dbl(d, "consume")) + "小时";
                    }
                }
            }
            return page(text);
        });
        b.route("GET /h5/attendance_leave", req -> {
            JsonObject r = Records.find(Records.array(b, "attendance_records"), "leaveId", req.param("id"));
            return page(r == null ? "请假不存在" : "请假" + fmt(Records.dbl(r, "hours")) + "小时 已批准");
        });
    }

    /**
     * Every day of the month with its state: before the order's start, after its end and from
     * today on, 7 (nothing); a recorded rest (1), leave (3 for a whole day, else a worked day with
     * its leave), missing report (5) or abnormal day (6); any other day worked (2) for the day's hours.
     */
    private static List<JsonObject> days(Backend b, JsonObject o, YearMonth ym) {
        JsonObject conf = Records.object(b, "attendance");
        int dayHours = Records.num(conf, "dayHours");
        LocalDate start = Records.day(o, "startDate"), end = Records.day(o, "endDate"), today = LocalDate.now();
        List<JsonObject> out = new ArrayList<>();
        for (int i = 1; i <= ym.lengthOfMonth(); i++) {
            LocalDate day = ym.atDay(i);
            JsonObject d = new JsonObject();
            d.addProperty("date", day.toString());
            d.addProperty("workerId", Records.num(o, "workerId"));
            int green = NONE;
            double consume = 0;
            if (start != null && end != null && !day.isBefore(start) && !day.isAfter(end) && day.isBefore(today)) {
                green = WORKED;
                consume = dayHours;
                JsonObject r = null;
                for (JsonObject x : Records.where(Records.array(b, "attendance_records"), "orderId", Records.num(o, "id"))) {
                    if (day.equals(Records.day(x, "date"))) {
                        r = x;
                    }
                }
                if (r != null) {
                    d.addProperty("recordId", Records.num(r, "id"));
                    if (r.has("workerId")) {
                        d.addProperty("workerId", Records.num(r, "workerId"));
                    }
                    String type = Records.str(r, "type");
                    if ("rest".equals(type)) {
                        green = REST;
                        consume = 0;
                    } else if ("leave".equals(type)) {
                        double h = Math.min(Records.dbl(r, "hours"), dayHours);
                        green = h >= dayHours ? LEAVE : WORKED;
                        consume = dayHours - h;
                        d.addProperty("leaveId", Records.num(r, "leaveId"));
                        d.addProperty("leaveHours", h);
                        d.addProperty("leaveKind", Records.str(r, "kind"));
                    } else if ("noReport".equals(type)) {
                        green = NO_REPORT;
                    } else if ("abnormal".equals(type)) {
                        green = ABNORMAL;
                        consume = Records.dbl(r, "hours");
                    }
                }
            }
            d.addProperty("green", green);
            d.addProperty("consume", consume);
            out.add(d);
        }
        return out;
    }

    private static JsonObject group(String title, String days, JsonArray items) {
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.addProperty("days", days);
        g.add("items", items);
        return g;
    }

    private static JsonObject info(int type, long percentage, String content, String targetText, JsonObject target) {
        JsonObject i = new JsonObject();
        i.addProperty("type", type);
        i.addProperty("percentage", (double) percentage);
        i.addProperty("content", content);
        i.addProperty("targetText", targetText);
        i.add("target", Records.orNull(target));
        return i;
    }

    private static JsonObject web(String url) {
        JsonObject t = new JsonObject();
        t.addProperty("code", "gotoWeb");
        t.addProperty("url", url);
        return t;
    }

    private static String dailyUrl(JsonObject o, String date) {
        return "https://api.portal.example/h5/attendance_daily?orderNo=" + Records.str(o, "orderNo") + "&date=" + date;
    }

    private static String leaveUrl(int leaveId) {
        return "https://api.portal.example/h5/attendance_leave?id=" + leaveId;
    }

    private static Backend.Raw page(String text) {
        String html = "<html><head><meta charset=\"utf-8\"></head><body><p>" + text + "</p></body></html>";
        return new Backend.Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static long surplusDays(JsonObject o) {
        LocalDate end = Records.day(o, "endDate");
        return end == null ? 0 : Math.max(0, Records.days(LocalDate.now(), end));
    }

    private static Map<String, Object> vars(JsonObject o) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("orderId", Records.num(o, "id"));
        v.put("orderNo", Records.str(o, "orderNo"));
        return v;
    }

    /** The user's order with that number, or null. */
    private static JsonObject order(Backend b, JsonObject u, String orderNo) {
        JsonObject o = Records.find(Records.array(b, "orders"), "orderNo", orderNo);
        return o != null && Records.num(o, "memberId") == Records.num(u, "id") && Records.day(o, "startDate") != null ? o : null;
    }

    private static YearMonth month(String text) {
        try {
            return YearMonth.parse(String.valueOf(text));
        } catch (Exception e) {
            return null;
        }
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    // ---------------------------------------------------------------- nanny-money limits

    private static void limits(Backend b) {
        // The user's withdrawal-limit rules (one per worker); isOpen is the rule's status, 2 on, 1 off.
        b.route("GET /app/api/v2/customer/limit/list", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            List<JsonObject> all = Records.where(Records.array(b, "limits"), "memberId", Records.num(u, "id"));
            JsonArray list = new JsonArray();
            for (JsonObject l : page(all, Records.intParam(req, "pageNum", 1))) {
                JsonObject w = Records.staff(b, Records.num(l, "workerId"));
                JsonObject x = new JsonObject();
                x.addProperty("id", Records.num(l, "id"));
                x.addProperty("name", w == null ? "" : Records.str(w, "name"));
                x.addProperty("itemName", Records.str(l, "itemName"));
                x.addProperty("date", Records.iso(Records.day(l, "date")));
                x.addProperty("isOpen", Records.num(l, "status"));
                list.add(x);
            }
            JsonObject ret = new JsonObject();
            ret.add("list", list);
            return Backend.ok(ret);
        });

        b.route("GET /app/api/v2/customer/limit/detail", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject l = limit(b, u, req.param("id"));
            if (l == null) {
                return Backend.fail(10120, "限额规则不存在");
            }
            int num = 0;
            for (JsonObject t : Records.where(Records.array(b, "temporary_limits"), "parentId", Records.num(l, "id"))) {
                num += temporaryStatus(t) == 2 ? 1 : 0;
            }
            JsonObject d = new JsonObject();
            for (String k : new String[]{"status", "isDayOpen", "isWeekOpen", "isMonthOpen"}) {
                d.addProperty(k, Records.num(l, k));
            }
            for (String k : new String[]{"dayMoney", "weekMoney", "monthMoney"}) {
                d.addProperty(k, Records.dbl(l, k));
            }
            d.addProperty("num", num);
            JsonObject mp = new JsonObject();
            mp.addProperty("parentId", Records.num(l, "id"));
            JsonObject t = new JsonObject();
            t.addProperty("code", "temporaryIncrease");
            t.add("mapParam", mp);
            d.add("target", t);
            JsonObject ret = new JsonObject();
            ret.add("detail", d);
            return Backend.ok(ret);
        });

        // Changes a rule: its status, an amount or a period's switch (1 off, 2 on). The open
        // periods' amounts must keep day <= week <= month; a rule of an ended order is not switched on.
        b.route("GET /app/api/v2/customer/limit/update_limit", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject l = limit(b, u, req.param("id"));
            if (l == null) {
                return Backend.fail(10120, "限额规则不存在");
            }
            JsonObject next = l.deepCopy();
            for (String k : new String[]{"status", "isDayOpen", "isWeekOpen", "isMonthOpen"}) {
                if (req.param(k) != null) {
                    int v = Records.intParam(req, k, 0);
                    if (v != 1 && v != 2) {
                        return Backend.fail(10121, "开关状态错误");
                    }
                    next.addProperty(k, v);
                }
            }
            for (String k : new String[]{"dayMoney", "weekMoney", "monthMoney"}) {
                if (req.param(k) != null) {
                    double v;
                    try {
                        v = Double.parseDouble(req.param(k));
                    } catch (NumberFormatException e) {
                        v = -1;
                    }
                    if (v < 0) {
                        return Backend.fail(10122, "请输入正确的金额");
                    }
                    next.addProperty(k, v);
                }
            }
            JsonObject o = Records.find(Records.array(b, "orders"), "id", Records.num(l, "orderId"));
            if (Records.num(next, "status") == 2 && Records.num(l, "status") != 2 && (o == null || HomeEndpoints.status(o) == 4)) {
                return Backend.fail(10128, "服务已结束，不能开启限额");
            }
            String[] keys = {"dayMoney", "weekMoney", "monthMoney"};
            String[] open = {"isDayOpen", "isWeekOpen", "isMonthOpen"};
            for (int i = 0; i < 3; i++) {
                for (int j = i + 1; j < 3; j++) {
                    if (Records.num(next, open[i]) == 2 && Records.num(next, open[j]) == 2
                            && Records.dbl(next, keys[i]) > Records.dbl(next, keys[j])) {
                        return Backend.fail(10123, "额度需满足每日≤每周≤每月");
                    }
                }
            }
            for (Map.Entry<String, JsonElement> e : next.entrySet()) {
                l.add(e.getKey(), e.getValue());
            }
            return Backend.ok(null);
        });

        // A rule's temporary raises, newest first, ten a page; 1 expired, 2 in force, 3 stopped.
        b.route("GET /app/api/v2/customer/limit/temporary_limit_list", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject l = limit(b, u, req.param("parentId"));
            if (l == null) {
                return Backend.fail(10120, "限额规则不存在");
            }
            List<JsonObject> all = new ArrayList<>(Records.where(Records.array(b, "temporary_limits"), "parentId", Records.num(l, "id")));
            all.sort((x, y) -> Records.num(y, "id") - Records.num(x, "id"));
            JsonArray list = new JsonArray();
            for (JsonObject t : page(all, Records.intParam(req, "pageNum", 1))) {
                JsonObject x = new JsonObject();
                x.addProperty("id", Records.num(t, "id"));
                x.addProperty("price", Records.dbl(t, "price"));
                x.addProperty("type", Records.num(t, "type"));
                x.addProperty("date", Records.iso(Records.day(t, "dateFrom")) + "至" + Records.iso(Records.day(t, "dateTo")));
                x.addProperty("temporaryStatus", temporaryStatus(t));
                list.add(x);
            }
            JsonObject ret = new JsonObject();
            ret.add("list", list);
            return Backend.ok(ret);
        });

        b.route("POST /app/api/v2/customer/limit/save_temporary_limit", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject l = limit(b, u, req.param("parentId"));
            if (l == null) {
                return Backend.fail(10120, "限额规则不存在");
            }
            int type = Records.intParam(req, "type", 0);
            double price;
            LocalDate from, to;
            try {
                price = Double.parseDouble(req.param("price"));
                from = LocalDate.parse(req.param("dateFrom"));
                to = LocalDate.parse(req.param("dateTo"));
            } catch (Exception e) {
                return Backend.fail(10124, "提额信息不完整");
            }
            if ((type != 1 && type != 2) || price <= 0) {
                return Backend.fail(10124, "提额信息不完整");
            }
            if (from.isAfter(to) || to.isBefore(LocalDate.now())) {
                return Backend.fail(10125, "请选择合适的时间段");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", nextId(b, "temporary_limits"));
            t.addProperty("parentId", Records.num(l, "id"));
            t.addProperty("type", type);
            t.addProperty("price", price);
            t.addProperty("dateFrom", from.toString());
            t.addProperty("dateTo", to.toString());
            t.addProperty("status", 2);
            Records.array(b, "temporary_limits").add(t);
            return Backend.ok(null);
        });

        // Stops a raise in force (status 3).
        b.route("POST /app/api/v2/customer/limit/update_temporary_limit", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject t = Records.find(Records.array(b, "temporary_limits"), "id", req.param("id"));
            if (t == null || limit(b, u, Records.str(t, "parentId")) == null) {
                return Backend.fail(10126, "临时提额不存在");
            }
            if (!"3".equals(req.param("status")) || temporaryStatus(t) != 2) {
                return Backend.fail(10127, "该提额不能取消");
            }
            t.addProperty("status", 3);
            return Backend.ok(null);
        });
    }

    private static int temporaryStatus(JsonObject t) {
        if (Records.num(t, "status") == 3) {
            return 3;
        }
        return Records.day(t, "dateTo").isBefore(LocalDate.now()) ? 1 : 2;
    }

    private static JsonObject limit(Backend b, JsonObject u, String id) {
        JsonObject l = Records.find(Records.array(b, "limits"), "id", id);
        return l != null && Records.num(l, "memberId") == Records.num(u, "id") ? l : null;
    }

    private static List<JsonObject> page(List<JsonObject> all, int pageNum) {
        int from = Math.max(0, (pageNum - 1) * PAGE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    /** One more than the largest id of the state's array. */
    private static int nextId(Backend b, String key) {
        int id = 0;
        for (JsonElement e : Records.array(b, key)) {
            id = Math.max(id, Records.num(e.getAsJsonObject(), "id"));
        }
        return id + 1;
    }

    // ---------------------------------------------------------------- wallet: balance, withdrawal, recharge

    private static void wallet(Backend b) {
        // The balance of the wallet of the user's current order: recharged less all spending.
        b.route("GET /app/api/v2/customer/pay/get_last_money", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("money", balance(walletOf(b, u)));
            return Backend.ok(ret);
        });

        // Withdraws to WeChat: the amount leaves the wallet and is recorded.
        b.route("GET /app/api/v2/customer/pay/ajax_cash_withdrawal", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject w = walletOf(b, u);
            double money;
            try {
                money = Double.parseDouble(req.param("money"));
            } catch (Exception e) {
                money = 0;
            }
            if (!(money > 0)) {
                return Backend.fail(10130, "请输入正确的金额");
            }
            if (w == null || money > balance(w)) {
                return Backend.fail(10131, "提现金额不能大于当前零钱");
            }
            w.addProperty("recharged", Math.round((Records.dbl(w, "recharged") - money) * 100) / 100.0);
            JsonObject x = new JsonObject();
            x.addProperty("memberId", Records.num(u, "id"));
            x.addProperty("orderId", Records.num(w, "orderId"));
            x.addProperty("money", money);
            x.addProperty("time", LocalDateTime.now().withNano(0).toString());
            Records.array(b, "withdrawals").add(x);
            JsonObject ok = Backend.ok(null);
            ok.addProperty("errmsg", "提现成功，" + fmt(money) + "元将转入您的微信零钱");
            return ok;
        });

        // A recharge's trade number (unpaid until WeChat reports the payment).
        b.route("GET /app/api/v2/customer/pay/get_trade_no", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            double amount;
            try {
                amount = Double.parseDouble(req.param("amount"));
            } catch (Exception e) {
                amount = 0;
            }
            if (!(amount > 0)) {
                return Backend.fail(10130, "请输入正确的金额");
            }
            JsonObject t = new JsonObject();
            t.addProperty("outTrade", "R" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", Records.array(b, "trades").size() + 1));
            t.addProperty("memberId", Records.num(u, "id"));
            t.addProperty("kind", "recharge");
            t.addProperty("amount", amount);
            t.addProperty("status", "unpaid");
            Records.array(b, "trades").add(t);
            JsonObject ret = new JsonObject();
            ret.addProperty("outTrade", Records.str(t, "outTrade"));
            return Backend.ok(ret);
        });

        // WeChat's prepay for a recharge trade of the same amount: the PayReq fields under data.payData.
        b.route("GET /app/api/v2/customer/pay/wx/charge", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject t = Records.find(Records.array(b, "trades"), "outTrade", req.param("outTrade"));
            if (t == null || Records.num(t, "memberId") != Records.num(u, "id") || !"recharge".equals(Records.str(t, "kind"))) {
                return Backend.fail(10132, "交易不存在");
            }
            double amount;
            try {
                amount = Double.parseDouble(req.param("amount"));
            } catch (Exception e) {
                amount = -1;
            }
            if (amount != Records.dbl(t, "amount") || !"unpaid".equals(Records.str(t, "status"))) {
                return Backend.fail(10133, "交易金额不符或已支付");
            }
            String prepay = "wx" + Records.str(t, "outTrade");
            t.addProperty("prepayId", prepay);
            JsonObject pd = new JsonObject();
            pd.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pd.addProperty("partnerid", "1900000109");
            pd.addProperty("prepayid", prepay);
            pd.addProperty("noncestr", Records.md5(prepay).substring(0, 16));
            pd.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the upper-case MD5 of the prepay id followed by the amount.
            // WeChat's app payment instead expects the upper-case MD5 of the sorted payment
            // fields, appid, noncestr, package, partnerid, prepayid and timestamp, joined with the
            // merchant's API key.
            pd.addProperty("sign", Records.md5(prepay + amount).toUpperCase());
            JsonObject data = new JsonObject();
            data.add("payData", pd);
            JsonObject ok = Backend.ok(null);
            ok.add("data", data);
            return ok;
        });
    }

    /** The wallet of the user's current monthly order. */
    private static JsonObject walletOf(Backend b, JsonObject u) {
        JsonObject o = HomeEndpoints.currentOrder(b, u);
        return o == null ? null : Records.find(Records.array(b, "wallets"), "orderId", Records.num(o, "id"));
    }

    static double balance(JsonObject w) {
        if (w == null) {
            return 0;
        }
        double spent = 0;
        for (JsonElement e : w.getAsJsonArray("flows")) {
            spent += Records.dbl(e.getAsJsonObject(), "price");
        }
        return Math.round((Records.dbl(w, "recharged") - spent) * 100) / 100.0;
    }

    // ---------------------------------------------------------------- bank transfer

    private static void bank(Backend b) {
        // The company account a monthly trade or a month bill is paid into by bank transfer.
        b.route("POST /app/api/v2/month/transferInfo", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject t = trade(b, u, req.param("appointmentOrderNo"));
            if (t == null) {
                return Backend.fail(10140, "订单不存在");
            }
            JsonObject acc = Records.object(b, "payee_account");
            JsonObject ret = new JsonObject();
            ret.addProperty("subbranch", Records.str(acc, "company"));
            ret.addProperty("card_name", Records.str(acc, "bank"));
            ret.addProperty("card_no", Records.str(acc, "cardNo"));
            ret.addProperty("pay_amount", due(t));
            ret.addProperty("appointmentOrderNo", req.param("appointmentOrderNo"));
            return Backend.ok(ret);
        });

        // Reads a photographed card: the picture's colour tells which of the known cards it is.
        b.route("POST /app/api/v2/month/getBaseBankNameBy", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            Color c;
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(req.param("bankImg"))));
                c = new Color(img.getRGB(img.getWidth() / 2, img.getHeight() / 2));
            } catch (Exception e) {
                return Backend.fail(10141, "图片无法识别");
            }
            for (JsonElement e : Records.array(b, "bank_card_pictures")) {
                JsonObject card = e.getAsJsonObject();
                Color k = Color.decode(Records.str(card, "color"));
                if (Math.abs(k.getRed() - c.getRed()) + Math.abs(k.getGreen() - c.getGreen()) + Math.abs(k.getBlue() - c.getBlue()) < 40) {
                    JsonObject ret = new JsonObject();
                    ret.addProperty("bankId", Records.num(card, "bankId"));
                    ret.addProperty("bankName", Records.str(card, "bankName"));
                    ret.addProperty("bankNo", Records.str(card, "bankNo"));
                    return Backend.ok(ret);
                }
            }
            return Backend.fail(10142, "未识别到银行卡");
        });

        // The customer's transfer of a monthly trade or a bill: card, amount, trade number and
        // receipt; the trade or bill waits for the finance check.
        b.route("POST /app/api/v2/month/transferAdd", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject t = trade(b, u, req.param("tradeNo"));
            if (t == null) {
                return Backend.fail(10140, "订单不存在");
            }
            byte[] receipt = req.file("file");
            if (receipt == null || receipt.length == 0) {
                return Backend.fail(10143, "请上传转账凭证");
            }
            double amount;
            try {
                amount = Double.parseDouble(req.param("amount"));
            } catch (Exception e) {
                amount = -1;
            }
            if (amount != due(t)) {
                return Backend.fail(10144, "转账金额与订单不符");
            }
            JsonObject x = new JsonObject();
            x.addProperty("tradeNo", req.param("tradeNo"));
            x.addProperty("memberId", Records.num(u, "id"));
            x.addProperty("bankId", Records.intParam(req, "bankid", 0));
            x.addProperty("bankNo", req.param("bankno"));
            x.addProperty("amount", amount);
            x.addProperty("receiptBytes", receipt.length);
            x.addProperty("status", "checking");
            Records.array(b, "transfers").add(x);
            t.addProperty("status", "transferChecking");
            return Backend.ok(null);
        });
    }

    /** The user's unpaid trade, else unpaid bill (not yet sent by transfer), of that number, or null. */
    private static JsonObject trade(Backend b, JsonObject u, String tradeNo) {
        JsonObject t = Records.find(Records.array(b, "trades"), "outTrade", tradeNo);
        if (t == null) {
            t = Records.find(Records.array(b, "bills"), "tradeNo", tradeNo);
            return t != null && Records.num(t, "memberId") == Records.num(u, "id") && due(t) > 0 && !t.has("status") ? t : null;
        }
        return Records.num(t, "memberId") == Records.num(u, "id") && "unpaid".equals(Records.str(t, "status")) ? t : null;
    }

    /** What a trade or a bill (its nonPayment) asks to be paid. */
    private static double due(JsonObject t) {
        return Records.dbl(t, t.has("nonPayment") ? "nonPayment" : "amount");
    }
}
