// Part of the backend stand-in (see Backend.java): the web pages the app opens and the endpoints the pages' bridge actions call (pay charges, change service, wallet, downloads),
// each computed from the state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

final class WebEndpoints {
    private WebEndpoints() {
    }

    static void register(Backend b) {
        // The pages: plain HTML with the page's title and blocks; the signed-in user (wx_token) is
        // named on it. A page whose "until" day has passed is gone (the server's 404 page).
        for (Map.Entry<String, JsonElement> e : Records.object(b, "pages").entrySet()) {
            b.route("GET " + e.getKey(), req -> page(b, req, e.getValue().getAsJsonObject()));
        }
        // The contract a contract page offers for download.
        b.route("GET /download/contract.pdf", req -> new Backend.Raw(200, "application/pdf",
                "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII)));
        // Whether the signed-in member has bound WeChat (the binding personal info makes).
        b.route("GET /app/api/v2/customer/pay/is_binding_wx", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("active", u.has("wechat") ? 1 : 0);
            return Backend.ok(ret);
        });
        // A month bill paid by WeChat (payType 1) or Alipay (2, as PayService documents): a charge is made for the bill's unpaid
        // part; the bill stays unpaid until the payment service says otherwise (it never does here).
        b.route("POST /app/api/v2/pay/charge", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            JsonObject bill = Records.find(Records.array(b, "bills"), "tradeNo", req.param("tradeNo"));
            if (bill == null || Records.num(bill, "memberId") != Records.num(u, "id")) {
                return Backend.fail(40401, "账单不存在");
            }
            if (Records.dbl(bill, "nonPayment") <= 0) {
                return Backend.fail(40901, "账单已支付");
            }
            int payType = Records.intParam(req, "payType", 0);
            if (payType != 1 && payType != 2) {
                return Backend.fail(40001, "不支持的支付方式");
            }
            return charge(b, u, payType == 1 ? "wx" : "ali", "bill", req.param("tradeNo"), Records.dbl(bill, "nonPayment"));
        });
        // A recharge-type payment (wallet top-up, card, appointment) of the amount the page names, or an order's.
        b.route("POST /app/api/v2/pay/wx/charge", req -> catalogCharge(b, req, "wx"));
        b.route("POST /app/api/v2/pay/ali/charge", req -> catalogCharge(b, req, "ali"));
        // The member's monthly orders to change the service to, the given one marked current.
        b.route("POST /app/api/v2/month/change_service", req -> {
            JsonObject u = Records.user(b, req);
            if (u == null) {
                return Records.expired();
            }
            int orderId = Records.intParam(req, "orderId", -1);
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (JsonObject o : HomeEndpoints.orders(b, u)) {
                JsonObject cata = Records.find(Records.array(b, "service_catas"), "id", Records.num(o, "serviceCataId"));
                int s = HomeEndpoints.status(o);
                JsonObject it = new JsonObject();
                it.addProperty("id", Records.num(o, "id"));
                it.addProperty("orderId", Records.num(o, "id"));
                it.addProperty("serviceCataId", Records.num(o, "serviceCataId"));
                it.addProperty("serviceCataName", cata == null ? "" : Records.str(cata, "name"));
                it.addProperty("isTopGrade", cata == null ? 0 : Records.num(cata, "isTopGrade"));
                it.addProperty("status", s == 4 ? 9 : s);
                it.addProperty("startDate", Records.iso(Records.day(o, "startDate")));
                it.addProperty("endDate", Records.iso(Records.day(o, "endDate")));
                it.addProperty("orderStatusStr", Records.str(Records.object(b, "order_status_names"), String.valueOf(s)));
                it.addProperty("current", Records.num(o, "id") == orderId);
                items.add(it);
            }
            JsonObject ret = new JsonObject();
            ret.add("items", items);
            return Backend.ok(ret);
        });
    }

    private static Object page(Backend b, Backend.Req req, JsonObject p) {
        LocalDate until = Records.day(p, "until");
        if (until != null && until.isBefore(LocalDate.now())) {
            return html(404, "404 Not Found", List.of("页面不存在"));
        }
        JsonObject u = Records.find(Records.array(b, "users"), "token", String.valueOf(req.param("wx_token")));
        List<String> blocks = new java.util.ArrayList<>();
        blocks.add(u == null ? "未登录" : Records.str(u, "nickname"));
        for (JsonElement e : p.getAsJsonArray("blocks")) {
            blocks.add(e.getAsString());
        }
        return html(200, Records.str(p, "title"), blocks);
    }

    private static Backend.Raw html(int status, String title, List<String> blocks) {
        StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body>");
        for (String block : blocks) {
            s.append("<p>").append(block).append("</p>");
        }
        s.append("</body></html>");
        return new Backend.Raw(status, "text/html;charset=utf-8", s.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object catalogCharge(Backend b, Backend.Req req, String channel) {
        JsonObject u = Records.user(b, req);
        if (u == null) {
            return Records.expired();
        }
        if (req.param("amount") == null) {
            // A card's package order (PayDialog): its price, while it waits for payment.
            JsonObject o = OrderEndpoints.own(b, u, req.param("orderno"));
            if (o == null || Records.num(o, "payStatus") != 1) {
                return Backend.fail(10052, "订单无需支付");
            }
            return charge(b, u, channel, req.param("catalog_type"), Records.str(o, "orderNo"), Records.dbl(o, "price"));
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(req.param("amount")));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0) || req.param("catalog_type") == null || req.param("catalog_type").isEmpty()) {
            return Backend.fail(40001, "支付金额有误");
        }
        return charge(b, u, channel, req.param("catalog_type"), req.param("orderno"), amount);
    }

    /** Records an unpaid charge and answers what the channel's SDK takes: a signed string or prepay fields. */
    static JsonObject charge(Backend b, JsonObject u, String channel, String catalog, String no, double amount) {
        int id = Records.array(b, "charges").size() + 1;
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("memberId", Records.num(u, "id"));
        c.addProperty("channel", channel);
        c.addProperty("catalog", catalog);
        c.addProperty("no", no);
        c.addProperty("amount", amount);
        c.addProperty("paid", false);
        Records.array(b, "charges").add(c);
        JsonObject ret = new JsonObject();
        if (channel.equals("ali")) {
            ret.addProperty("charge", "out_trade_no=C" + id + "&subject=" + catalog + "&total_amount=" + amount);
        } else {
            JsonObject w = new JsonObject();
            w.addProperty("appid", "wx-stand-in");
            w.addProperty("partnerid", "1900000000");
            w.addProperty("prepayid", "wx-prepay-" + id);
            w.addProperty("noncestr", Records.md5("nonce" + id).substring(0, 16));
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", Records.md5("wx-prepay-" + id + amount));
            ret.add("charge", w);
        }
        return Backend.ok(ret);
    }
}
