// Stands in for the app's backend server: clients (the enterprises a user operates) and their
// orders (ClientOrderApi), with trade sums computed from the stored orders.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ClientHandler {

    static void register(BackendServer s) {
        s.on("ground/promotion/query/customers", true, ClientHandler::customers);
        s.on("ground/order/query/currentMonthEnterpriseTraderInformation", true, ClientHandler::orderSum);
        s.on("ground/order/query/currentMonthTraderEnterpriseWithPage", true, r -> traders(r, true));
        s.on("ground/order/query/currentMonthUnTraderEnterpriseWithPage", true, r -> traders(r, false));
        s.on("ground/order/query/getOrderStatus", true, ClientHandler::statuses);
        s.on("ground/order/query/pageOrder", true, ClientHandler::orderPage);
        s.on("ground/order/query/centralized/order/page", true, ClientHandler::centralizedPage);
        s.on("ground/order/query/orderDetail", true, r -> found(r.store.find("orders", "oid", r.integer("oid", 0)), "订单不存在"));
        s.on("ground/order/query/centralized/order/detail", true, ClientHandler::centralizedDetail);
        s.on("ground/order/query/packageLogisticsDetail", true, ClientHandler::logistics);
    }

    static JsonObject found(JsonObject row, String message) {
        if (row == null) {
            throw new Fail(404, message);
        }
        return row;
    }

    // Time spans, in ms, in the server's time zone

    static long dayStart(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static long monthStart(int monthsAgo) {
        return LocalDate.now().withDayOfMonth(1).minusMonths(monthsAgo)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Paid orders (ostatus > 1) of the enterprise added in [from, to). */
    static List<JsonObject> orders(Req r, int eid, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.where("orders", "eid", eid)) {
            long t = (long) Store.dbl(o, "oaddTime");
            if (Store.integer(o, "ostatus", 0) > 1 && t >= from && t < to) {
                out.add(o);
            }
        }
        return out;
    }

    static double amount(List<JsonObject> orders) {
        double sum = 0;
        for (JsonObject o : orders) {
            sum += Store.dbl(o, "totalPrice");
        }
        return CashHandler.round(sum);
    }

    static JsonObject withEnterprise(Req r, JsonObject order) {
        JsonObject out = order.deepCopy();
        JsonObject e = r.store.find("enterprises", "eid", Store.integer(order, "eid", 0));
        if (e != null) {
            out.addProperty("ename", Store.str(e, "ename"));
        }
        return out;
    }

    /** The enterprises the user operates, with this and last month's trade. */
    private static Object customers(Req r) {
        int userId = r.integer("operator_user_id", r.userId());
        List<JsonObject> rows = new ArrayList<>();
        double amount = 0;
        int orderCount = 0;
        int traders = 0;
        for (JsonObject e : r.store.where("enterprises", "operatorUserId", userId)) {
            List<JsonObject> current = orders(r, Store.integer(e, "eid", 0), monthStart(0), Long.MAX_VALUE);
            List<JsonObject> last = orders(r, Store.integer(e, "eid", 0), monthStart(1), monthStart(0));
            amount += amount(current);
            orderCount += current.size();
            traders += current.isEmpty() ? 0 : 1;
            if (MemberHandler.matches(e, r.str("query_condition"), "ename", "econtactor", "emobile")) {
                JsonObject info = e.deepCopy();
                info.addProperty("currentMonthTraderAmount", String.valueOf(amount(current)));
                info.addProperty("currentMonthTraderOrderNumber", String.valueOf(current.size()));
                info.addProperty("precedingMonthTraderAmount", String.valueOf(amount(last)));
                info.addProperty("precedingMonthTraderOrderNumber", String.valueOf(last.size()));
                rows.add(info);
            }
        }
        int all = r.store.where("enterprises", "operatorUserId", userId).size();
        JsonObject result = new JsonObject();
        result.addProperty("customersCount", String.valueOf(all));
        result.addProperty("traderAmount", String.valueOf(CashHandler.round(amount)));
        result.addProperty("traderOrderNumber", String.valueOf(orderCount));
        result.addProperty("traderUserNumber", String.valueOf(traders));
        result.addProperty("unTraderUserNumber", String.valueOf(all - traders));
        result.add("bizEnterpriseList", r.pageArray(rows));
        return result;
    }

    private static Object orderSum(Req r) {
        int eid = r.integer("eid", 0);
        found(r.store.find("enterprises", "eid", eid), "企业不存在");
        JsonObject sum = new JsonObject();
        sum.addProperty("eid", eid);
        String[] names = {"all", "precedingMonth", "curMonth", "sevenDay", "yestoday"};
        long[][] spans = {{0, Long.MAX_VALUE}, {monthStart(1), monthStart(0)}, {monthStart(0), Long.MAX_VALUE},
                {dayStart(6), Long.MAX_VALUE}, {dayStart(1), dayStart(0)}};
        for (int i = 0; i < names.length; i++) {
            List<JsonObject> orders = orders(r, eid, spans[i][0], spans[i][1]);
            sum.addProperty(names[i] + "TraderAmount", amount(orders));
            sum.addProperty(names[i] + "TraderOrderNumber", orders.size());
        }
        return sum;
    }

    /** The user's enterprises that did (or did not) buy this month. */
    private static Object traders(Req r, boolean traded) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : r.store.where("enterprises", "operatorUserId", r.integer("userId", r.userId()))) {
            int eid = Store.integer(e, "eid", 0);
            List<JsonObject> current = orders(r, eid, monthStart(0), Long.MAX_VALUE);
            if (current.isEmpty() == traded) {
                continue;
            }
            List<JsonObject> last = orders(r, eid, monthStart(1), monthStart(0));
            JsonObject info = new JsonObject();
            info.addProperty("eid", eid);
            info.addProperty("eName", Store.str(e, "ename"));
            info.addProperty("eContactor", Store.str(e, "econtactor"));
            info.addProperty("eMobile", Store.str(e, "emobile"));
            info.addProperty("eProvince", Store.str(e, "eprovinceName"));
            info.addProperty("eCity", Store.str(e, "ecityName"));
            info.addProperty("eRegion", Store.str(e, "eregionName"));
            info.addProperty("eAddress", Store.str(e, "eaddress"));
            info.addProperty("eStatus", Store.integer(e, "estatus", 0));
            info.addProperty("currentMonthTraderAmount", String.valueOf(amount(current)));
            info.addProperty("currentMonthTraderOrderNumber", String.valueOf(current.size()));
            info.addProperty("precedingMonthTraderAmount", String.valueOf(amount(last)));
            info.addProperty("precedingMonthTraderOrderNumber", String.valueOf(last.size()));
            rows.add(info);
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -Store.dbl(o, "currentMonthTraderAmount")));
        JsonObject result = new JsonObject();
        result.addProperty("enterpriseNum", rows.size());
        result.add("data", r.pageArray(rows));
        return result;
    }

    /** The order status tabs of an enterprise, each with its order count in value. */
    private static Object statuses(Req r) {
        int eid = r.integer("eid", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject status : r.store.copy("orderStatuses")) {
            String name = Store.str(status, "name");
            int count = "jc".equals(name) ? r.store.where("centralizedOrders", "eid", eid).size()
                    : statusOrders(r, eid, name).size();
            status.addProperty("value", count);
            out.add(status);
        }
        return out;
    }

    private static List<JsonObject> statusOrders(Req r, int eid, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.where("orders", "eid", eid)) {
            if (status == null || status.isEmpty() || "all".equals(status) || status.equals(Store.str(o, "ostatus"))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject o) -> -Store.dbl(o, "oaddTime")));
        return out;
    }

    private static Object orderPage(Req r) {
        List<JsonObject> rows = statusOrders(r, r.integer("eid", 0), r.str("oStatus"));
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", rows.size());
        result.add("list", r.pageArray(rows));
        return result;
    }

    private static Object centralizedPage(Req r) {
        List<JsonObject> rows = r.store.where("centralizedOrders", "eid", r.integer("eid", 0));
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -Store.dbl(o, "addTime")));
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", rows.size());
        result.add("list", r.pageArray(rows));
        return result;
    }

    private static Object centralizedDetail(Req r) {
        JsonObject order = found(r.store.find("centralizedOrders", "cpoId", r.integer("cpoId", 0)), "订单不存在");
        if (Store.integer(order, "eid", 0) != r.integer("eid", Store.integer(order, "eid", 0))) {
            throw new Fail(404, "订单不存在");
        }
        return order;
    }

    /** The logistics of a package of a stored order, as a DeliveryInfoResult. */
    private static Object logistics(Req r) {
        int packageId = r.integer("packageId", 0);
        for (JsonObject o : r.store.table("orders")) {
            for (JsonElement p : Store.array(o, "orderPackages")) {
                JsonObject pkg = p.getAsJsonObject();
                if (Store.integer(pkg, "packageId", 0) == packageId) {
                    JsonObject out = pkg.has("packageLogistics") ? pkg.getAsJsonObject("packageLogistics").deepCopy() : new JsonObject();
                    out.addProperty("remark", Store.str(pkg, "remark"));
                    return out;
                }
            }
        }
        throw new Fail(404, "包裹不存在");
    }
}
