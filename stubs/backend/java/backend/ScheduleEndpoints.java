// Part of the backend stand-in (see Backend.java): the week, month and year schedules, temporary tasks, daily-plan and service-plan items, the year-card schedule,
// each computed from the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ScheduleEndpoints {
    private static final String BASE = "/app/api/v2/customer/member/";

    private ScheduleEndpoints() {
    }

    static void register(Backend b) {
        // Each day of the month with its attendance state (workStatus 0..4, see dayStatus).
        b.route("POST " + BASE + "week/view/calendar_month", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = HomeEndpoints.ownOrder(b, u, Records.intParam(req, "orderId", 0));
            if (o == null) {
                return Backend.fail(1, "订单不存在");
            }
            YearMonth month = YearMonth.parse(req.param("month"));
            JsonArray days = new JsonArray();
            for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
                days.add(day(d, dayStatus(b, o, d)));
            }
            JsonObject ret = range(o);
            ret.add("calendarMonthData", days);
            return Backend.ok(ret);
        });
        // Every day of the order's service period with its state, for the year page.
        b.route("POST " + BASE + "week/view/calendar_year", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = HomeEndpoints.ownOrder(b, u, Records.intParam(req, "orderId", 0));
            if (o == null || Records.day(o, "startDate") == null) {
                return Backend.fail(1, "订单不存在");
            }
            JsonArray days = new JsonArray();
            for (LocalDate d = Records.day(o, "startDate"); !d.isAfter(Records.day(o, "endDate")); d = d.plusDays(1)) {
                days.add(day(d, dayStatus(b, o, d)));
            }
            JsonObject ret = range(o);
            ret.add("calendarYearData", days);
            return Backend.ok(ret);
        });
        // One day: its plan blocks by time and its temporary tasks; no ret on a day without either.
        b.route("POST " + BASE + "week/view/list", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = HomeEndpoints.ownOrder(b, u, Records.intParam(req, "orderId", 0));
            if (o == null) {
                return Backend.fail(1, "订单不存在");
            }
            LocalDate d = LocalDate.parse(req.param("date"));
            int status = dayStatus(b, o, d);
            JsonArray daily = new JsonArray();
            if (status != 0 && status != 4) {
                for (JsonObject p : plans(b, o, d)) {
                    daily.add(planBlock(p, d));
                }
            }
            JsonArray temporary = new JsonArray();
            for (JsonObject t : temporaryTasks(b, o, d)) {
                temporary.add(temporaryRow(t));
            }
            if (daily.size() == 0 && temporary.size() == 0) {
                return Backend.ok(null);
            }
            JsonObject ret = new JsonObject();
            ret.add("title", JsonNull.INSTANCE);
            ret.add("orderDailyTaskList", daily);
            ret.add("temporaryTask", temporary);
            // A temporary task can be added to a served day from today on.
            ret.addProperty("showAddPlanBtn", (status == 2 || status == 3) && !d.isBefore(LocalDate.now()));
            return Backend.ok(ret);
        });
        // The renewal tip: shown while the order ends within renew_window_days.
        b.route("POST " + BASE + "week/view/show_renew", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = HomeEndpoints.ownOrder(b, u, Records.intParam(req, "orderId", 0));
            JsonObject ret = new JsonObject();
            LocalDate end = o == null ? null : Records.day(o, "endDate");
            int status = o == null ? 0 : Records.num(o, "orderStatus");
            long left = end == null ? -1 : Records.days(LocalDate.now(), end);
            boolean renew = (status == 2 || status == 3) && left >= 0 && left <= Records.num(b.state, "renew_window_days");
            ret.addProperty("isRenew", renew);
            ret.addProperty("text", renew ? "您的服务还有" + left + "天到期" : "");
            Map<String, Object> vars = new HashMap<>();
            vars.put("orderId", o == null ? 0 : Records.num(o, "id"));
            ret.add("target", renew ? Records.target(b, "renew", vars) : JsonNull.INSTANCE);
            return Backend.ok(ret);
        });
        // Reminds the worker of a pending temporary task, once a day.
        b.route("POST " + BASE + "week/view/task_urge", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject t = ownTask(b, u, req.param("temporaryId"));
            if (t == null) {
                return Backend.fail(1, "任务不存在");
            }
            if (Records.num(t, "status") != 1) {
                return Backend.fail(1, "任务已完成，无需催促");
            }
            String today = LocalDate.now().toString();
            if (today.equals(Records.str(t, "urgedOn"))) {
                return Backend.fail(1, "今天已经提醒过服务师了");
            }
            t.addProperty("urgedOn", today);
            t.addProperty("isRead", 1);
            JsonObject ok = Backend.ok(null);
            ok.addProperty("errmsg", "已提醒服务师尽快处理");
            return ok;
        });
        // The last day a temporary task can be set for: the order's end.
        b.route("POST /app/api/v2/customer/member/task/temporary/get_service_end_data", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = HomeEndpoints.ownOrder(b, u, Records.intParam(req, "orderId", 0));
            if (o == null) {
                return Backend.fail(1, "订单不存在");
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("endDate", Records.iso(Records.day(o, "endDate")));
            return Backend.ok(ret);
        });
        b.route("POST " + BASE + "task/temporary/get_by_id", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject t = ownTask(b, u, req.param("temporaryId"));
            if (t == null) {
                return Backend.fail(1, "任务不存在");
            }
            JsonObject o = Records.find(Records.array(b, "orders"), "id", Records.num(t, "orderId"));
            JsonObject ret = new JsonObject();
            ret.add("info", taskInfo(t));
            ret.addProperty("endDate", Records.iso(Records.day(o, "endDate")));
            return Backend.ok(ret);
        });
        // The task a chat's temporary-task card names (MsgViewHolderTaskInfo), in the day list's form.
        b.route("GET " + BASE + "task/temporary/get_temporary_info", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject t = ownTask(b, u, req.param("temporaryId"));
            return t == null ? Backend.fail(10033, "任务不存在") : Backend.ok(temporaryRow(t));
        });
        // Creates a temporary task, or changes the one named by _id; voice clips are kept as files.
        b.route("POST " + BASE + "task/temporary/ajax_save_or_update", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject in = req.json;
            JsonObject o = in == null ? null : HomeEndpoints.ownOrder(b, u, Records.num(in, "orderId"));
            if (o == null) {
                return Backend.fail(1, "订单不存在");
            }
            LocalDate d = Records.day(in, "date");
            if (d == null || d.isBefore(LocalDate.now()) || d.isAfter(Records.day(o, "endDate"))
                    || d.isBefore(Records.day(o, "startDate"))) {
                return Backend.fail(1, "不在服务时间不允许添加");
            }
            JsonArray content = new JsonArray();
            JsonArray given = in.has("content") && in.get("content").isJsonArray() ? in.getAsJsonArray("content") : new JsonArray();
            for (JsonElement e : given) {
                JsonObject c = e.getAsJsonObject(), item = new JsonObject();
                item.addProperty("serviceContent", Records.str(c, "serviceContent") == null ? "" : Records.str(c, "serviceContent"));
                String url = Records.str(c, "voiceFileUrl");
                if (Records.str(c, "voiceFile") != null && !Records.str(c, "voiceFile").isEmpty()) {
                    url = saveVoice(b, Records.str(c, "voiceFile"));
                }
                item.addProperty("voiceFileUrl", url);
                item.addProperty("duration", Records.str(c, "duration"));
                if ((url == null || url.isEmpty()) && item.get("serviceContent").getAsString().isEmpty()) {
                    continue;
                }
                content.add(item);
            }
            if (content.size() == 0) {
                return Backend.fail(1, "请输入任务内容");
            }
            String id = Records.str(in, "_id");
            JsonObject t;
            if (id == null || id.isEmpty()) {
                t = new JsonObject();
                t.addProperty("id", "TT" + nextId(b, "temporary_task"));
                t.addProperty("orderId", Records.num(o, "id"));
                t.addProperty("status", 1);
                t.addProperty("isRead", 1);
                t.addProperty("createDate", LocalDate.now().toString());
                Records.array(b, "temporary_tasks").add(t);
            } else {
                t = ownTask(b, u, id);
                if (t == null) {
                    return Backend.fail(1, "任务不存在");
                }
            }
            t.addProperty("date", d.toString());
            t.addProperty("timeType", Records.num(in, "timeType"));
            t.addProperty("startTime", Records.str(in, "startTime"));
            t.addProperty("endTime", Records.str(in, "endTime"));
            t.addProperty("synchronize", Records.num(in, "synchronize"));
            t.add("content", content);
            return Backend.ok(null);
        });
        b.route("POST " + BASE + "task/temporary/delete_all", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject t = ownTask(b, u, req.param("temporaryId"));
            if (t == null) {
                return Backend.fail(1, "任务不存在");
            }
            Records.array(b, "temporary_tasks").remove(t);
            return Backend.ok(null);
        });
        // A plan block of one day, with the original plan once the member has changed it.
        b.route("POST " + BASE + "week/view/get_by_id", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject p = ownPlan(b, u, req.param("contentId"));
            if (p == null) {
                return Backend.fail(1, "计划不存在");
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("date", Records.iso(Records.day(p, "date")));
            JsonObject info = planInfo(p);
            if (p.has("original")) {
                info.add("originalPlan", planInfo(p.getAsJsonObject("original")));
            }
            ret.add("info", info);
            return Backend.ok(ret);
        });
        // Changes a plan block; the first change keeps the original plan.
        b.route("POST " + BASE + "week/view/ajax_update_content", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject in = req.json;
            JsonObject p = in == null ? null : ownPlan(b, u, Records.str(in, "contentId"));
            if (p == null) {
                return Backend.fail(1, "计划不存在");
            }
            if (Records.day(p, "date").isBefore(LocalDate.now())) {
                return Backend.fail(1, "历史计划不能修改");
            }
            if (!p.has("original")) {
                JsonObject original = p.deepCopy();
                p.add("original", original);
            }
            p.addProperty("item", Records.str(in, "serviceItem"));
            p.addProperty("content", Records.str(in, "serviceContent"));
            p.addProperty("remarks", Records.str(in, "remarks"));
            p.addProperty("time", Records.str(in, "serviceStartDate"));
            p.addProperty("endTime", Records.str(in, "serviceEndDate"));
            p.addProperty("synchronize", Records.num(in, "synchronize"));
            p.add("voice", voiceContent(b, in));
            return Backend.ok(null);
        });
        // A recurring task of the service programme: the saved one (id) or a new one for a programme item (contentId).
        b.route("POST " + BASE + "service/plan/get_task_detail", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject o = HomeEndpoints.ownOrder(b, u, Records.intParam(req, "orderId", 0));
            if (o == null) {
                return Backend.fail(1, "订单不存在");
            }
            String id = req.param("id");
            JsonObject t = id == null || id.isEmpty() ? null : Records.find(Records.array(b, "service_plan_tasks"), "id", id);
            JsonObject info;
            if (t != null && Records.num(t, "orderId") == Records.num(o, "id")) {
                info = cycleInfo(t);
            } else {
                JsonObject item = Records.find(Records.array(b, "service_programme"), "contentId", req.param("contentId"));
                if (item == null || Records.num(item, "orderId") != Records.num(o, "id")) {
                    return Backend.fail(1, "服务方案不存在");
                }
                info = new JsonObject();
                info.addProperty("contentId", Records.str(item, "contentId"));
                info.addProperty("orderId", String.valueOf(Records.num(o, "id")));
                info.addProperty("serviceItem", Records.str(item, "serviceItem"));
                info.addProperty("serviceContent", Records.str(item, "serviceContent"));
                info.addProperty("serviceStartDate", Records.str(item, "startTime"));
                info.addProperty("serviceEndDate", Records.str(item, "endTime"));
                info.addProperty("remarks", "");
                info.addProperty("date", "");
                info.addProperty("type", 0);
                info.addProperty("synchronize", 1);
                info.add("content", new JsonArray());
            }
            JsonObject ret = new JsonObject();
            ret.add("info", info);
            JsonArray rest = o.has("restWeekdays") ? o.getAsJsonArray("restWeekdays").deepCopy() : new JsonArray();
            ret.add("restDate", rest);
            ret.add("disableWeek", rest.deepCopy());
            return Backend.ok(ret);
        });
        // Saves a recurring task: weekly on the given weekdays (type 2) or every day (type 4).
        b.route("POST " + BASE + "service/plan/ajax_save_update_cycle_task", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject in = req.json;
            JsonObject o = in == null ? null : HomeEndpoints.ownOrder(b, u, Records.num(in, "orderId"));
            if (o == null) {
                return Backend.fail(1, "订单不存在");
            }
            int type = Records.num(in, "type");
            String days = Records.str(in, "date");
            if ((type != 2 && type != 4) || days == null || days.isEmpty()) {
                return Backend.fail(1, "请选择重复类型");
            }
            String id = Records.str(in, "id");
            JsonObject t = id == null || id.isEmpty() ? null : Records.find(Records.array(b, "service_plan_tasks"), "id", id);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("id", "SP" + nextId(b, "service_plan_task"));
                t.addProperty("orderId", Records.num(o, "id"));
                t.addProperty("contentId", Records.str(in, "contentId"));
                Records.array(b, "service_plan_tasks").add(t);
            }
            t.addProperty("serviceItem", Records.str(in, "serviceItem"));
            t.addProperty("serviceContent", Records.str(in, "serviceContent"));
            t.addProperty("remarks", Records.str(in, "remarks"));
            t.addProperty("startTime", Records.str(in, "serviceStartDate"));
            t.addProperty("endTime", Records.str(in, "serviceEndDate"));
            t.addProperty("type", type);
            t.addProperty("date", days);
            t.addProperty("startDate", Records.str(in, "startDate"));
            t.addProperty("endDate", Records.str(in, "endDate"));
            t.addProperty("synchronize", Records.num(in, "synchronize"));
            t.add("content", voiceContent(b, in));
            return Backend.ok(null);
        });
        // The year card's month: per-day counts of its services and the month's totals.
        b.route("GET /app/api/v2/package/yearcard_my_schedule", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject card = HomeEndpoints.card(b, "year_cards", u);
            YearMonth month = YearMonth.from(LocalDate.parse(req.param("incomingTime")));
            Map<LocalDate, int[]> counts = new java.util.TreeMap<>();
            int forService = 0, appointing = 0;
            for (JsonObject s : cardServices(b, u)) {
                LocalDate d = Records.day(s, "date");
                if (!YearMonth.from(d).equals(month)) {
                    continue;
                }
                int[] c = counts.computeIfAbsent(d, k -> new int[3]);
                int kind = kind(s);
                c[kind]++;
                forService += kind == 0 ? 1 : 0;
                appointing += kind == 1 ? 1 : 0;
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<LocalDate, int[]> e : counts.entrySet()) {
                JsonObject v = new JsonObject();
                v.addProperty("date", e.getKey().toString());
                v.addProperty("forService", e.getValue()[0]);
                v.addProperty("makeAppointment", e.getValue()[1]);
                v.addProperty("done", e.getValue()[2]);
                list.add(v);
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("forServiceSum", forService);
            ret.addProperty("makeAppointmentSum", appointing);
            ret.add("list", list);
            Map<String, Object> vars = new HashMap<>();
            vars.put("memberId", Records.num(u, "id"));
            ret.add("target", card != null && Records.num(card, "remainingTimes") > 0
                    ? Records.target(b, "yearCardAppoint", vars) : JsonNull.INSTANCE);
            return Backend.ok(ret);
        });
        // The year card's services on one day, with their two buttons.
        b.route("GET /app/api/v2/package/schedule_detailed", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            LocalDate d = LocalDate.parse(req.param("incomingTime"));
            JsonArray items = new JsonArray();
            for (JsonObject s : cardServices(b, u)) {
                if (d.equals(Records.day(s, "date"))) {
                    items.add(scheduleItem(b, s));
                }
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("rowCount", items.size());
            ret.add("items", items);
            return Backend.ok(ret);
        });
    }

    // ---- days ----

    /**
     * The day's attendance state: 0 outside the service period, else a state the seed gives the day
     * (schedule_days: 1 leave / no log, 4 rest), a rest weekday of the order (4), a past day served
     * normally (2) or a day of the running period (3).
     */
    static int dayStatus(Backend b, JsonObject o, LocalDate d) {
        LocalDate start = Records.day(o, "startDate"), end = Records.day(o, "endDate");
        if (start == null || end == null || d.isBefore(start) || d.isAfter(end)) {
            return 0;
        }
        for (JsonObject s : Records.where(Records.array(b, "schedule_days"), "orderId", Records.num(o, "id"))) {
            if (d.equals(Records.day(s, "date"))) {
                return Records.num(s, "workStatus");
            }
        }
        if (o.has("restWeekdays")) {
            for (JsonElement w : o.getAsJsonArray("restWeekdays")) {
                if (w.getAsInt() == d.getDayOfWeek().getValue()) {
                    return 4;
                }
            }
        }
        return d.isBefore(LocalDate.now()) ? 2 : 3;
    }

    private static JsonObject day(LocalDate d, int status) {
        JsonObject v = new JsonObject();
        v.addProperty("date", d.toString());
        v.addProperty("workStatus", status);
        return v;
    }

    private static JsonObject range(JsonObject o) {
        JsonObject ret = new JsonObject();
        ret.addProperty("startDate", Records.iso(Records.day(o, "startDate")));
        ret.addProperty("endDate", Records.iso(Records.day(o, "endDate")));
        return ret;
    }

    // ---- plan blocks ----

    private static List<JsonObject> plans(Backend b, JsonObject o, LocalDate d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Records.where(Records.array(b, "plans"), "orderId", Records.num(o, "id"))) {
            if (d.equals(Records.day(p, "date"))) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparing(p -> Records.str(p, "time")));
        return out;
    }

    private static String endTime(JsonObject p) {
        String end = Records.str(p, "endTime");
        return end != null && !end.isEmpty() ? end : LocalTime.parse(Records.str(p, "time")).plusHours(1).toString();
    }

    /** 2 while still to come (can be changed), 3 once its time has passed. */
    private static int serviceStatus(JsonObject p, LocalDate d) {
        LocalDate today = LocalDate.now();
        if (d.isBefore(today) || d.equals(today) && !LocalTime.parse(endTime(p)).isAfter(LocalTime.now())) {
            return 3;
        }
        return 2;
    }

    private static JsonObject planBlock(JsonObject p, LocalDate d) {
        JsonObject v = new JsonObject();
        v.addProperty("contentId", Records.str(p, "id"));
        v.addProperty("serviceStartDate", Records.str(p, "time"));
        v.addProperty("serviceEndDate", endTime(p));
        v.addProperty("serviceItem", Records.str(p, "item"));
        v.addProperty("serviceContent", Records.str(p, "content"));
        v.addProperty("remarks", Records.str(p, "remarks"));
        v.addProperty("isMonthTask", 0);
        int status = serviceStatus(p, d);
        v.addProperty("serviceStatus", status);
        v.addProperty("isComplete", status == 3 ? 1 : 0);
        v.addProperty("duration", (int) java.time.Duration.between(LocalTime.parse(Records.str(p, "time")), LocalTime.parse(endTime(p))).toMinutes());
        v.addProperty("hasEdit", p.has("original") ? 2 : 1);
        return v;
    }

    private static JsonObject planInfo(JsonObject p) {
        JsonObject v = new JsonObject();
        v.addProperty("contentId", Records.str(p, "id"));
        v.addProperty("id", Records.str(p, "id"));
        v.addProperty("orderId", String.valueOf(Records.num(p, "orderId")));
        v.addProperty("date", Records.iso(Records.day(p, "date")));
        v.addProperty("serviceItem", Records.str(p, "item"));
        v.addProperty("serviceContent", Records.str(p, "content"));
        v.addProperty("remarks", Records.str(p, "remarks"));
        v.addProperty("serviceStartDate", Records.str(p, "time"));
        v.addProperty("serviceEndDate", endTime(p));
        v.addProperty("startTime", Records.str(p, "time"));
        v.addProperty("endTime", endTime(p));
        v.addProperty("synchronize", Math.max(1, Records.num(p, "synchronize")));
        v.addProperty("hasEdit", p.has("original") ? 2 : 1);
        v.addProperty("type", 1);
        v.add("content", p.has("voice") ? p.get("voice").deepCopy() : new JsonArray());
        return v;
    }

    private static JsonObject ownPlan(Backend b, JsonObject u, String id) {
        JsonObject p = id == null ? null : Records.find(Records.array(b, "plans"), "id", id);
        if (p == null) {
            return null;
        }
        JsonObject o = HomeEndpoints.ownOrder(b, u, Records.num(p, "orderId"));
        return o == null ? null : p;
    }

    // ---- temporary tasks ----

    private static List<JsonObject> temporaryTasks(Backend b, JsonObject o, LocalDate d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Records.where(Records.array(b, "temporary_tasks"), "orderId", Records.num(o, "id"))) {
            if (d.equals(Records.day(t, "date"))) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparing(t -> Records.num(t, "timeType") == 3 ? "" : String.valueOf(Records.str(t, "startTime"))));
        return out;
    }

    private static JsonObject temporaryRow(JsonObject t) {
        JsonObject v = new JsonObject();
        v.addProperty("temporaryId", Records.str(t, "id"));
        boolean allDay = Records.num(t, "timeType") == 3;
        v.addProperty("serviceStartDate", allDay ? "全天" : Records.str(t, "startTime"));
        v.addProperty("serviceEndDate", allDay ? "" : Records.str(t, "endTime"));
        v.addProperty("createDate", Records.iso(Records.day(t, "createDate")));
        v.addProperty("status", Records.num(t, "status"));
        v.addProperty("isRead", Records.num(t, "isRead"));
        v.addProperty("isComplete", Records.num(t, "status") == 2 ? 1 : 0);
        v.add("content", t.get("content").deepCopy());
        return v;
    }

    private static JsonObject taskInfo(JsonObject t) {
        JsonObject v = new JsonObject();
        v.addProperty("_id", Records.str(t, "id"));
        v.addProperty("orderId", Records.num(t, "orderId"));
        v.addProperty("type", 1);
        v.addProperty("timeType", Records.num(t, "timeType"));
        v.addProperty("synchronize", Records.num(t, "synchronize"));
        String date = Records.iso(Records.day(t, "date"));
        v.addProperty("date", date);
        v.addProperty("startDate", date);
        v.addProperty("endDate", date);
        v.addProperty("startTime", Records.str(t, "startTime"));
        v.addProperty("endTime", Records.str(t, "endTime"));
        v.add("content", t.get("content").deepCopy());
        return v;
    }

    private static JsonObject ownTask(Backend b, JsonObject u, String id) {
        JsonObject t = id == null ? null : Records.find(Records.array(b, "temporary_tasks"), "id", id);
        if (t == null) {
            return null;
        }
        return HomeEndpoints.ownOrder(b, u, Records.num(t, "orderId")) == null ? null : t;
    }

    /** A clip the app sends as base64 WAV, kept under /static/voice/ and served from there. */
    private static String saveVoice(Backend b, String base64) {
        byte[] wav = Base64.getMimeDecoder().decode(base64);
        String path = "/static/voice/" + nextId(b, "voice") + ".wav";
        Records.object(b, "voice_files").addProperty(path, base64);
        b.route("GET " + path, req -> new Backend.Raw(200, "audio/wav", wav));
        return "https://api.portal.example" + path;
    }

    /** The content list of a plan item or recurring task, with its clips kept as files. */
    private static JsonArray voiceContent(Backend b, JsonObject in) {
        JsonArray out = new JsonArray();
        if (!in.has("content") || !in.get("content").isJsonArray()) {
            return out;
        }
        for (JsonElement e : in.getAsJsonArray("content")) {
            JsonObject c = e.getAsJsonObject(), item = new JsonObject();
            String url = Records.str(c, "voiceFileUrl");
            if (Records.str(c, "voiceFile") != null && !Records.str(c, "voiceFile").isEmpty()) {
                url = saveVoice(b, Records.str(c, "voiceFile"));
            }
            item.addProperty("serviceContent", Records.str(c, "serviceContent"));
            item.addProperty("voiceFileUrl", url);
            item.addProperty("duration", Records.str(c, "duration"));
            out.add(item);
        }
        return out;
    }

    private static int nextId(Backend b, String key) {
        JsonObject ids = Records.object(b, "next_ids");
        int id = ids.has(key) ? ids.get(key).getAsInt() : 1;
        ids.addProperty(key, id + 1);
        return id;
    }

    // ---- recurring service-plan tasks ----

    private static JsonObject cycleInfo(JsonObject t) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Records.str(t, "id"));
        v.addProperty("contentId", Records.str(t, "contentId"));
        v.addProperty("orderId", String.valueOf(Records.num(t, "orderId")));
        v.addProperty("serviceItem", Records.str(t, "serviceItem"));
        v.addProperty("serviceContent", Records.str(t, "serviceContent"));
        v.addProperty("remarks", Records.str(t, "remarks"));
        v.addProperty("serviceStartDate", Records.str(t, "startTime"));
        v.addProperty("serviceEndDate", Records.str(t, "endTime"));
        v.addProperty("type", Records.num(t, "type"));
        v.addProperty("date", Records.str(t, "date"));
        v.addProperty("synchronize", Math.max(1, Records.num(t, "synchronize")));
        v.add("content", t.has("content") ? t.get("content").deepCopy() : new JsonArray());
        return v;
    }

    // ---- year-card schedule ----

    /** The year card's services (package_orders of card -1) and its appointments still being arranged. */
    private static List<JsonObject> cardServices(Backend b, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Records.where(Records.array(b, "package_orders"), "memberId", Records.num(u, "id"))) {
            if (Records.num(p, "card") == -1) {
                out.add(p);
            }
        }
        for (JsonObject a : Records.where(Records.array(b, "card_appointments"), "memberId", Records.num(u, "id"))) {
            out.add(a);
        }
        return out;
    }

    /** 0 to be served, 1 being arranged (an appointment), 2 done. */
    private static int kind(JsonObject s) {
        if (!s.has("orderNo")) {
            return 1;
        }
        return Records.num(s, "status") == 1 ? 0 : 2;
    }

    private static JsonObject scheduleItem(Backend b, JsonObject s) {
        int kind = kind(s);
        // The schedule's status codes: 0 being arranged, 4 to be served, 7 done.
        int status = kind == 1 ? 0 : kind == 0 ? 4 : 7;
        JsonObject v = new JsonObject();
        v.addProperty("orderNo", Records.str(s, "orderNo"));
        v.addProperty("serviceItem", Records.str(s, "serviceName"));
        v.addProperty("status", status);
        v.addProperty("statusStr", kind == 1 ? "预约中" : kind == 0 ? "待服务" : "已完成");
        v.addProperty("people", 1);
        v.addProperty("reftype", 1);
        v.addProperty("date", Records.iso(Records.day(s, "date")));
        v.addProperty("orderStartString", Records.day(s, "date").getMonthValue() + "月" + Records.day(s, "date").getDayOfMonth() + "日");
        v.addProperty("servicePhoto", "https://api.portal.example/static/service/" + (kind == 1 ? "appointment" : "package") + ".png");
        Map<String, Object> vars = new HashMap<>();
        vars.put("orderNo", Records.str(s, "orderNo") == null ? Records.str(s, "id") : Records.str(s, "orderNo"));
        vars.put("memberId", Records.num(s, "memberId"));
        JsonObject buttons = new JsonObject();
        buttons.add("targetVoOne", button("联系顾问", Records.target(b, "cardConsult", vars)));
        buttons.add("targetVoTwo", button(kind == 2 ? "服务报告" : "订单详情", Records.target(b, "cardOrder", vars)));
        v.add("targetVoList3", buttons);
        JsonObject details = new JsonObject();
        details.add("details", button("", Records.target(b, "cardOrder", vars)));
        v.add("targetVoList", details);
        return v;
    }

    private static JsonObject button(String text, JsonObject target) {
        JsonObject v = new JsonObject();
        v.addProperty("targetText", text);
        v.add("target", Records.orNull(target));
        return v;
    }
}
