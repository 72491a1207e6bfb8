// Stands in for the app's backend server: the wallet (WithdrawApi: incomes, bound bank card,
// withdrawals, tasks) and the bank province/city lists.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CashHandler {

    static void register(BackendServer s) {
        s.on("withDraw/getBankList", true, r -> r.store.copy("banks"));
        s.on("withDraw/saveCardInfo", true, CashHandler::saveCard);
        s.on("withDraw/getBankInfoByUserId", true, r -> card(r, self(r)));
        s.on("withDraw/toPayAmount", true, r -> round(balance(r, self(r))));
        s.on("withDraw/toPayAllAmount", true, r -> round(totalIncome(r, self(r))));
        s.on("withDraw/toPayList", true, CashHandler::incomeList);
        s.on("withDraw/cashFlowList", true, CashHandler::cashFlow);
        s.on("withDraw/getTaskList", true, CashHandler::tasks);
        s.on("withDraw/payRecordList", true, CashHandler::payRecords);
        s.on("withDraw/withDrawInfo", true, CashHandler::withdrawInfo);
        s.on("withDraw/toPayInfo", true, r -> payInfo(r, self(r)));
        s.on("withDraw/confirmPay", true, CashHandler::confirmPay);
        s.on("withDraw/getProvinceList", true, r -> r.store.copy("bankProvinces"));
        s.on("withDraw/getCityList", true, r -> r.store.where("bankCities", "provinceCode", r.integer("provinceCode", 0)));
    }

    /** The wallet owner: the userId of the body must be the signed-in user. */
    static int self(Req r) {
        int userId = r.integer("userId", r.userId());
        if (userId != r.userId()) {
            throw new Fail(403, "无权查看他人的钱包");
        }
        return userId;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static List<JsonObject> incomes(Req r, int userId) {
        return r.store.where("incomes", "userId", userId);
    }

    /** Incomes not yet withdrawn. */
    static double balance(Req r, int userId) {
        return balanceOf(r.store, userId);
    }

    static double balanceOf(Store store, int userId) {
        double sum = 0;
        for (JsonObject in : store.where("incomes", "userId", userId)) {
            if (!in.has("payId")) {
                sum += Store.dbl(in, "amount");
            }
        }
        return sum;
    }

    static double totalIncome(Req r, int userId) {
        double sum = 0;
        for (JsonObject in : incomes(r, userId)) {
            sum += Store.dbl(in, "amount");
        }
        return sum;
    }

    private static JsonObject card(Req r, int userId) {
        JsonObject card = r.store.find("bankCards", "userId", userId);
        return card == null ? new JsonObject() : card;
    }

    private static Object saveCard(Req r) {
        int userId = self(r);
        String cardNo = r.need("bankCardNo").replace(" ", "");
        if (!cardNo.matches("\\d{12,19}")) {
            throw new Fail(400, "银行卡号不正确");
        }
        String idCard = r.need("identityCardNo");
        if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new Fail(400, "身份证号不正确");
        }
        JsonObject bank = r.store.find("banks", "bankCode", r.need("bankCode"));
        if (bank == null) {
            throw new Fail(400, "不支持的银行");
        }
        JsonObject card = r.body.deepCopy();
        card.addProperty("userId", userId);
        card.addProperty("bankCardNo", cardNo);
        card.addProperty("bankName", Store.str(bank, "bankName"));
        JsonObject province = r.store.find("bankProvinces", "provinceCode", r.integer("provinceCode", -1));
        JsonObject city = r.store.find("bankCities", "cityCode", r.integer("cityCode", -1));
        if (province != null) {
            card.addProperty("provinceName", Store.str(province, "provinceName"));
        }
        if (city != null) {
            card.addProperty("cityName", Store.str(city, "cityName"));
        }
        r.store.table("bankCards").removeIf(c -> Store.integer(c, "userId", 0) == userId);
        r.store.table("bankCards").add(card);
        JsonObject result = new JsonObject();
        result.addProperty("ret", 1);
        return result;
    }

    private static Object incomeList(Req r) {
        int type = r.integer("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject in : incomes(r, self(r))) {
            if (type == 0 || Store.integer(in, "type", 0) == type) {
                rows.add(in);
            }
        }
        return page(r, rows);
    }

    /** Incomes (ioType 1) and withdrawals (ioType 2), newest first. */
    private static Object cashFlow(Req r) {
        int userId = self(r);
        List<JsonObject> rows = new ArrayList<>(incomes(r, userId));
        for (JsonObject pay : r.store.where("payRecords", "userId", userId)) {
            JsonObject out = new JsonObject();
            out.addProperty("id", Store.integer(pay, "id", 0));
            out.addProperty("ioType", 2);
            out.addProperty("amount", String.valueOf(Store.dbl(pay, "totalAmount")));
            out.addProperty("taskDetailName", "提现 " + Store.str(pay, "receiptSn"));
            out.add("createTime", pay.get("createTime"));
            rows.add(out);
        }
        return page(r, rows);
    }

    /** An IncomeDetailResult: newest first, with pageNo and totalPage. */
    private static JsonObject page(Req r, List<JsonObject> rows) {
        rows.sort(Comparator.comparingDouble((JsonObject o) -> Store.dbl(o, "createTime")).reversed());
        JsonObject result = new JsonObject();
        result.addProperty("pageNo", Math.max(1, r.integer("pageNo", 1)));
        result.addProperty("totalPage", r.totalPage(rows));
        result.add("list", r.pageArray(rows));
        return result;
    }

    /** Tasks with their progress: the enterprises the user runs, and their orders this month. */
    private static Object tasks(Req r) {
        int userId = self(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : r.store.copy("tasks")) {
            int count = 0;
            double amount = 0;
            for (JsonObject e : r.store.where("enterprises", "operatorUserId", userId)) {
                count++;
                amount += ClientHandler.amount(ClientHandler.orders(r, Store.integer(e, "eid", 0),
                        ClientHandler.monthStart(0), Long.MAX_VALUE));
            }
            task.addProperty("actualQuantity", count);
            task.addProperty("actualAmount", round(amount));
            out.add(task);
        }
        return out;
    }

    private static Object payRecords(Req r) {
        int status = r.integer("payStatus", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pay : r.store.where("payRecords", "userId", self(r))) {
            if (status == 0 || Store.integer(pay, "status", 0) == status) {
                rows.add(pay);
            }
        }
        return page(r, rows);
    }

    private static Object withdrawInfo(Req r) {
        int userId = self(r);
        double receiving = 0;
        for (JsonObject pay : r.store.where("payRecords", "userId", userId)) {
            if (Store.integer(pay, "status", 0) == 2) {
                receiving += Store.dbl(pay, "totalAmount");
            }
        }
        double balance = balance(r, userId);
        boolean bound = r.store.find("bankCards", "userId", userId) != null;
        JsonObject info = new JsonObject();
        info.addProperty("availableAmount", round(balance));
        info.addProperty("receivingAmount", round(receiving));
        info.addProperty("bindCard", bound ? 1 : 0);
        info.addProperty("canWithDraw", bound && balance > 0 ? 1 : 0);
        info.addProperty("withDrawConditionDesc", Store.str(r.store.config("withdraw"), "conditionUrl"));
        return info;
    }

    /**
     * The withdrawal the user may make now: every income not yet withdrawn, tax 20% of what
     * exceeds 800, and a hashCode over the ids and total that confirmPay must bring back.
     */
    static JsonObject payInfo(Req r, int userId) {
        JsonArray ids = new JsonArray();
        double total = 0;
        for (JsonObject in : incomes(r, userId)) {
            if (!in.has("payId")) {
                ids.add(Store.integer(in, "id", 0));
                total += Store.dbl(in, "amount");
            }
        }
        total = round(total);
        double tax = round(Math.max(0, total - 800) * 0.2);
        JsonObject pay = new JsonObject();
        pay.addProperty("userId", userId);
        pay.addProperty("totalAmount", total);
        pay.addProperty("taxAmount", tax);
        pay.addProperty("finalAmount", round(total - tax));
        pay.add("idList", ids);
        pay.addProperty("hashCode", Integer.toHexString((ids.toString() + total + userId).hashCode()));
        JsonObject card = r.store.find("bankCards", "userId", userId);
        if (card != null) {
            String no = Store.str(card, "bankCardNo");
            pay.addProperty("bankName", Store.str(card, "bankName"));
            pay.addProperty("cardLast4No", no.substring(Math.max(0, no.length() - 4)));
        }
        return pay;
    }

    /** The numbers written in a list or a text like "1,2". */
    private static List<String> numbers(Object value) {
        List<String> out = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(String.valueOf(value));
        while (m.find()) {
            out.add(m.group());
        }
        return out;
    }

    /** Withdraws what toPayInfo offered: the balance goes down by its total. */
    private static Object confirmPay(Req r) {
        int userId = self(r);
        JsonObject pay = payInfo(r, userId);
        if (!pay.has("bankName")) {
            throw new Fail(1101, "请先绑定银行卡");
        }
        if (Store.dbl(pay, "totalAmount") <= 0) {
            throw new Fail(1102, "没有可提现的金额");
        }
        if (!Store.str(pay, "hashCode").equals(r.str("hashCode"))
                || !numbers(pay.get("idList")).equals(numbers(r.body.get("idList")))) {
            throw new Fail(1103, "提现信息已变更，请重新确认");
        }
        int id = r.store.nextId("payRecords", "id");
        pay.addProperty("id", id);
        pay.addProperty("receiptSn", String.format("TX%d%04d", System.currentTimeMillis() / 1000, id));
        pay.addProperty("createTime", System.currentTimeMillis());
        pay.addProperty("status", 2);
        for (JsonObject in : incomes(r, userId)) {
            if (!in.has("payId")) {
                in.addProperty("payId", id);
            }
        }
        r.store.table("payRecords").add(pay);
        JsonObject result = new JsonObject();
        result.addProperty("code", 200);
        result.addProperty("message", "提现申请已提交");
        return result;
    }
}
