// Stands in for the app's backend server: performance queries (PerformanceService). Summaries,
// rankings and day series are computed from the stored orders, member records and goods records.
package backend;

import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class PerformanceHandler {

    static void register(BackendServer s) {
        s.on("achievement/userSummary", true, r -> summary(r, List.of(user(r))));
        s.on("achievement/provinceSummary", true, r -> summary(r, users(r)));
        s.on("ground/order/query/individualStatistics", true, r -> statistics(r, enterprises(r, List.of(user(r)))));
        s.on("ground/order/query/statistics", true, PerformanceHandler::provinceStatistics);
        s.on("achievement/userMemberList", true, r -> records(r, "achieveMembers", List.of(user(r)), "createTime"));
        s.on("achievement/provinceMemberList", true, r -> records(r, "achieveMembers", users(r), "createTime"));
        s.on("achievement/userGoodsList", true, r -> records(r, "achieveGoods", List.of(user(r)), "orderCreateTime"));
        s.on("achievement/provinceGoodsList", true, r -> records(r, "achieveGoods", users(r), "orderCreateTime"));
        s.on("achievement/memberOrderForUser", true, r -> rankOf(r, ranking(r, PerformanceHandler::memberCount)));
        s.on("achievement/memberOrderForProvince", true, r -> slice(r, ranking(r, PerformanceHandler::memberCount)));
        s.on("achievement/goodsOrderForUser", true, r -> rankOf(r, ranking(r, PerformanceHandler::orderAmount)));
        s.on("achievement/goodsOrderForProvince", true, r -> slice(r, ranking(r, PerformanceHandler::orderAmount)));
        s.on("withDraw/latestMemberAdded", true, r -> days(r, List.of(user(r)), "achieveMembers", "createTime", null));
        s.on("withDraw/latestProvinceMemberAdded", true, r -> days(r, users(r), "achieveMembers", "createTime", null));
        s.on("withDraw/latestGoodSales", true, r -> days(r, List.of(user(r)), "achieveGoods", "orderCreateTime", "benifitAmount"));
        s.on("withDraw/latestProvinceGoodSales", true, r -> days(r, users(r), "achieveGoods", "orderCreateTime", "benifitAmount"));
        s.on("ground/order/query/individualTurnoverSummary", true, r -> turnover(r, enterprises(r, List.of(user(r)))));
        s.on("ground/order/query/provinceTurnoverSummary", true, r -> turnover(r, enterprises(r, users(r))));
        s.on("ground/dataPerm/location", true, PerformanceHandler::locations);
        s.on("ground/dataPerm/location/alone", true, PerformanceHandler::alone);
    }

    /** The user the body names (userId), else the signed-in user. */
    private static JsonObject user(Req r) {
        JsonObject u = r.store.userById(r.integer("userId", r.userId()));
        return u == null ? r.user : u;
    }

    /** The users of the area the body names: provinceId (above 0, else the signed-in user's), and cityId / regionId when above 0. */
    private static List<JsonObject> users(Req r) {
        int province = r.integer("provinceId", 0);
        if (province <= 0) {
            province = Store.integer(r.user, "provinceId", 0);
        }
        int city = r.integer("cityId", 0);
        int region = r.integer("regionId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : r.store.table("users")) {
            if (Store.integer(u, "provinceId", 0) == province
                    && (city <= 0 || Store.integer(u, "cityId", 0) == city)
                    && (region <= 0 || Store.integer(u, "regionId", 0) == region)) {
                out.add(u);
            }
        }
        return out;
    }

    private static List<JsonObject> enterprises(Req r, List<JsonObject> users) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            out.addAll(r.store.where("enterprises", "operatorUserId", Store.integer(u, "userId", 0)));
        }
        return out;
    }

    private static List<JsonObject> rowsOf(Req r, String table, List<JsonObject> users, String timeField, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            for (JsonObject row : r.store.where(table, "userId", Store.integer(u, "userId", 0))) {
                long t = (long) Store.dbl(row, timeField);
                if (t >= from && t < to) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static double memberCount(Req r, JsonObject user, long from, long to) {
        return rowsOf(r, "achieveMembers", List.of(user), "createTime", from, to).size();
    }

    private static double orderAmount(Req r, JsonObject user, long from, long to) {
        double sum = 0;
        for (JsonObject e : enterprises(r, List.of(user))) {
            sum += ClientHandler.amount(ClientHandler.orders(r, Store.integer(e, "eid", 0), from, to));
        }
        return sum;
    }

    interface Measure {
        double of(Req r, JsonObject user, long from, long to);
    }

    private static double measure(Req r, List<JsonObject> users, Measure m, long from, long to) {
        double sum = 0;
        for (JsonObject u : users) {
            sum += m.of(r, u, from, to);
        }
        return sum;
    }

    /** AchivementSummary: members gained and orders taken this month against the task targets. */
    private static Object summary(Req r, List<JsonObject> users) {
        JsonObject out = new JsonObject();
        out.add("memberSummary", task(r, 1, measure(r, users, PerformanceHandler::memberCount, ClientHandler.monthStart(0), Long.MAX_VALUE), users.size()));
        out.add("goodSummary", task(r, 2, measure(r, users, PerformanceHandler::orderAmount, ClientHandler.monthStart(0), Long.MAX_VALUE), users.size()));
        return out;
    }

    private static JsonObject task(Req r, int type, double done, int people) {
        double expected = 0;
        JsonObject task = r.store.find("tasks", "progressStandardType", type);
        if (task != null) {
            expected = Store.dbl(task, type == 1 ? "expectedQuantity" : "expectedAmount") * Math.max(1, people);
        }
        JsonObject out = new JsonObject();
        out.addProperty("quantityCurrentMonth", CashHandler.round(done));
        out.addProperty("expectedQuantityCurrentMonth", expected);
        // A fraction (0.5 for half done): the app shows it times 100 with a % sign.
        out.addProperty("currentMonthKpiPercent", expected == 0 ? 0 : Math.round(done * 10000 / expected) / 10000.0);
        return out;
    }

    /**
     * Individual/Province achievement summary over the enterprises: this month, last month and the
     * last 7 days; for the accounts the third figure is the enterprises without an order this month.
     * substituting is the percentage of this month's amount from orders marked substitute (代采).
     */
    private static JsonObject statistics(Req r, List<JsonObject> enterprises) {
        long[][] spans = {{ClientHandler.monthStart(0), Long.MAX_VALUE}, {ClientHandler.monthStart(1), ClientHandler.monthStart(0)}, {ClientHandler.dayStart(6), Long.MAX_VALUE}};
        JsonObject[] parts = {new JsonObject(), new JsonObject(), new JsonObject()};
        String[] keys = {"currentMonthData", "lastMonthData", "otherData"};
        for (int i = 0; i < 3; i++) {
            int accounts = 0;
            int count = 0;
            double amount = 0;
            for (JsonObject e : enterprises) {
                List<JsonObject> orders = ClientHandler.orders(r, Store.integer(e, "eid", 0), spans[i][0], spans[i][1]);
                accounts += orders.isEmpty() ? 0 : 1;
                count += orders.size();
                amount += ClientHandler.amount(orders);
            }
            parts[0].addProperty(keys[i], accounts);
            parts[1].addProperty(keys[i], count);
            parts[2].addProperty(keys[i], CashHandler.round(amount));
        }
        parts[0].addProperty("otherData", enterprises.size() - parts[0].get("currentMonthData").getAsInt());
        double substitute = 0;
        for (JsonObject e : enterprises) {
            for (JsonObject o : ClientHandler.orders(r, Store.integer(e, "eid", 0), spans[0][0], spans[0][1])) {
                substitute += Store.integer(o, "substitute", 0) == 1 ? Store.dbl(o, "totalPrice") : 0;
            }
        }
        double monthAmount = parts[2].get("currentMonthData").getAsDouble();
        JsonObject out = new JsonObject();
        out.add("accountSummary", parts[0]);
        out.add("orderCountSummary", parts[1]);
        out.add("totalPriceSummary", parts[2]);
        out.addProperty("currentMonthOrderTotalPrice", parts[2].get("currentMonthData").getAsDouble());
        out.addProperty("currentMonthTradeAccount", parts[0].get("currentMonthData").getAsInt());
        out.addProperty("enterpriseCount", enterprises.size());
        out.addProperty("substituting", monthAmount == 0 ? 0 : CashHandler.round(substitute * 100 / monthAmount));
        return out;
    }

    private static Object provinceStatistics(Req r) {
        List<JsonObject> users = users(r);
        JsonObject out = statistics(r, enterprises(r, users));
        out.addProperty("userCount", users.size());
        return out;
    }

    /** A Pagination of member or goods records; type 0/1 picks an associateType, others all. */
    private static Object records(Req r, String table, List<JsonObject> users, String timeField) {
        int type = r.integer("type", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rowsOf(r, table, users, timeField, 0, Long.MAX_VALUE)) {
            if ((type != 0 && type != 1) || Store.integer(row, "associateType", -1) == type) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -Store.dbl(o, timeField)));
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", r.totalPage(rows));
        out.add("list", r.pageArray(rows));
        return out;
    }

    /** The area's users ranked by this month's measure (OrderInfo rows, rank from 1). */
    private static List<JsonObject> ranking(Req r, Measure m) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> users = users(r);
        for (JsonObject u : users) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.integer(u, "userId", 0));
            row.addProperty("userName", Store.str(u, "userFullName"));
            row.addProperty("quantity", CashHandler.round(m.of(r, u, ClientHandler.monthStart(0), Long.MAX_VALUE)));
            row.addProperty("last", m.of(r, u, ClientHandler.monthStart(1), ClientHandler.monthStart(0)));
            rows.add(row);
        }
        List<JsonObject> last = new ArrayList<>(rows);
        last.sort(Comparator.comparingDouble((JsonObject o) -> -Store.dbl(o, "last")));
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -Store.dbl(o, "quantity")));
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            row.addProperty("orderInProvince", i + 1);
            row.addProperty("orderChange", last.indexOf(row) - i);
            row.remove("last");
        }
        return rows;
    }

    /** The ranks startOrder..endOrder. */
    private static Object slice(Req r, List<JsonObject> ranking) {
        int from = Math.max(1, r.integer("startOrder", 1));
        int to = Math.min(ranking.size(), r.integer("endOrder", ranking.size()));
        return from > to ? new ArrayList<>() : ranking.subList(from - 1, to);
    }

    private static Object rankOf(Req r, List<JsonObject> ranking) {
        int userId = Store.integer(user(r), "userId", 0);
        for (JsonObject row : ranking) {
            if (Store.integer(row, "userId", 0) == userId) {
                return row;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("userName", Store.str(user(r), "userFullName"));
        return none;
    }

    /** DaySummary rows for the last dateCount days, oldest first. */
    private static Object days(Req r, List<JsonObject> users, String table, String timeField, String amountField) {
        int n = Math.max(1, r.integer("dateCount", 7));
        List<JsonObject> out = new ArrayList<>();
        for (int d = n - 1; d >= 0; d--) {
            List<JsonObject> rows = rowsOf(r, table, users, timeField, ClientHandler.dayStart(d), ClientHandler.dayStart(d - 1));
            double amount = 0;
            for (JsonObject row : rows) {
                amount += amountField == null ? 1 : Store.dbl(row, amountField);
            }
            out.add(day(d, amount, rows.size()));
        }
        return out;
    }

    private static Object turnover(Req r, List<JsonObject> enterprises) {
        int n = Math.max(1, r.integer("dateCount", 7));
        List<JsonObject> out = new ArrayList<>();
        for (int d = n - 1; d >= 0; d--) {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject e : enterprises) {
                orders.addAll(ClientHandler.orders(r, Store.integer(e, "eid", 0), ClientHandler.dayStart(d), ClientHandler.dayStart(d - 1)));
            }
            out.add(day(d, ClientHandler.amount(orders), orders.size()));
        }
        return out;
    }

    private static JsonObject day(int daysAgo, double quantity, int count) {
        JsonObject day = new JsonObject();
        day.addProperty("date", ClientHandler.dayStart(daysAgo));
        day.addProperty("quantity", CashHandler.round(quantity));
        day.addProperty("quantityCount", count);
        day.addProperty("queAmount", CashHandler.round(quantity));
        return day;
    }

    /** The regions the user's data permissions hold. */
    private static List<Integer> permRegions(Req r) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject p : r.store.where("dataPerms", "userId", r.userId())) {
            out.add(Store.integer(p, "regionId", 0));
        }
        return out;
    }

    /** True when the location is one of the permitted regions or holds one (no permissions: all). */
    private static boolean permitted(Req r, List<Integer> regions, int lid) {
        if (regions.isEmpty()) {
            return true;
        }
        for (int region : regions) {
            for (JsonObject l = r.store.find("locations", "lid", region); l != null;
                 l = r.store.find("locations", "lid", Store.integer(l, "lpid", 0))) {
                if (Store.integer(l, "lid", 0) == lid) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The provinces (type province), or the children of pId, that the user's data permissions reach. */
    private static Object locations(Req r) {
        String type = r.str("type");
        int parent = "province".equals(type) ? 0 : r.integer("pId", -1);
        List<Integer> regions = permRegions(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : r.store.where("locations", "lpid", parent)) {
            if (!permitted(r, regions, Store.integer(l, "lid", 0))) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("lid", Store.integer(l, "lid", 0));
            bean.addProperty("lname", Store.str(l, "lname"));
            out.add(bean);
        }
        return out;
    }

    /**
     * The one area the user may see: the single region of his data permissions, else his own
     * region; a user holding several regions must choose one (an error).
     */
    private static Object alone(Req r) {
        List<Integer> regions = permRegions(r);
        if (regions.size() > 1) {
            throw new BackendServer.Fail(1301, "请选择区域");
        }
        JsonObject region = r.store.find("locations", "lid", regions.isEmpty() ? Store.integer(r.user, "regionId", 0) : regions.get(0));
        JsonObject city = region == null ? null : r.store.find("locations", "lid", Store.integer(region, "lpid", 0));
        JsonObject province = city == null ? null : r.store.find("locations", "lid", Store.integer(city, "lpid", 0));
        JsonObject out = new JsonObject();
        String[] levels = {"province", "city", "region"};
        JsonObject[] places = {province, city, region};
        for (int i = 0; i < 3; i++) {
            out.addProperty(levels[i] + "Id", Store.integer(places[i], "lid", Store.integer(r.user, levels[i] + "Id", 0)));
            out.addProperty(levels[i] + "Name", places[i] == null ? Store.str(r.user, levels[i] + "Name") : Store.str(places[i], "lname"));
        }
        return out;
    }
}
