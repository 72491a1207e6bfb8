// Stands in for the app's backend server: enterprise reports (tibao EnterpriseApi: search,
// details, area checks, picture upload, submissions) and the audit tasks (ApplyService: list, detail).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class EnterpriseHandler {

    static void register(BackendServer s) {
        s.on("ground/promotion/query/enterprise", true, EnterpriseHandler::enterprise);
        s.on("ground/promotion/query/submit/enterprise", true, EnterpriseHandler::search);
        // The app posts the bare multipart body, without an envelope or token.
        s.on("ImageUpload/uploadOriginFile.json", false, EnterpriseHandler::upload);
        s.on("ground/promotion/enterprise/check/bdarea", true, EnterpriseHandler::checkUserArea);
        s.on("ground/promotion/enterprise/check/area", true, EnterpriseHandler::checkArea);
        s.on("ground/promotion/query/detail/enterprise", true, EnterpriseHandler::detail);
        s.on("ground/promotion/location/query", true, r -> r.store.copy("locations").stream()
                .filter(l -> Store.integer(l, "lpid", 0) == r.integer("lpid", 0)).collect(java.util.stream.Collectors.toList()));
        s.on("ground/promotion/enterprise/pic/types", true, EnterpriseHandler::picTypes);
        s.on("ground/promotion/submit/enterprise", true, r -> submit(r, true));
        s.on("ground/promotion/submit/enterprise/pics", true, r -> submit(r, false));
        s.on("ground/promotion/enterprise/apply", true, r -> submit(r, false));
        s.on("ground/promotion/submit/entGroundPromotion", true, EnterpriseHandler::promotion);
        s.on("ground/audit/task/list", true, EnterpriseHandler::auditTasks);
        s.on("ground/audit/task/detail", true, EnterpriseHandler::auditTask);
    }

    /** Submitted enterprises by e_name, e_contactor, e_mobile, e_license_no, e_type (above 0) and operator_user_id. */
    static Object search(Req r) {
        int type = r.integer("e_type", 0);
        int operator = r.integer("operator_user_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : r.store.table("enterprises")) {
            if ((type <= 0 || Store.integer(e, "etype", 0) == type)
                    && (operator <= 0 || Store.integer(e, "businessUserId", 0) == operator)
                    && MemberHandler.matches(e, r.str("e_name"), "ename")
                    && MemberHandler.matches(e, r.str("e_contactor"), "econtactor")
                    && MemberHandler.matches(e, r.str("e_mobile"), "emobile")
                    && MemberHandler.matches(e, r.str("e_license_no"), "elicenseNo")) {
                rows.add(e);
            }
        }
        rows.sort(Comparator.comparingDouble((JsonObject e) -> -Store.dbl(e, "eaddTime")));
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        out.add("list", r.pageArray(rows));
        return out;
    }

    private static JsonObject byId(Req r, int eid) {
        return ClientHandler.found(r.store.find("enterprises", "eid", eid), "企业不存在");
    }

    /** EnterpriseInfo with its pictures in epList. */
    private static Object enterprise(Req r) {
        JsonObject e = byId(r, r.integer("e_id", 0)).deepCopy();
        JsonArray pics = new JsonArray();
        for (JsonObject p : r.store.where("enterprisePics", "eid", Store.integer(e, "eid", 0))) {
            JsonObject pic = new JsonObject();
            pic.addProperty("epTypeName", Store.str(p, "epTypeName"));
            pic.addProperty("imgUrl", Store.str(p, "imgUrl"));
            pics.add(pic);
        }
        e.add("epList", pics);
        return e;
    }

    private static Object upload(Req r) {
        int id = r.store.nextId("uploads", "id");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("fileId", "F" + id);
        row.addProperty("fileName", r.str("fileName"));
        row.addProperty("size", r.integer("size", 0));
        row.addProperty("data", r.str("data"));
        // The app shows the picture from the file name it is answered: the URL this server serves it at.
        row.addProperty("url", r.store.baseUrl + "img/F" + id + ".jpg");
        r.store.table("uploads").add(row);
        JsonObject out = new JsonObject();
        out.addProperty("fileId", "F" + id);
        out.addProperty("fileName", Store.str(row, "url"));
        return out;
    }

    private static JsonObject posted(Req r, String key) {
        JsonElement e = r.body.get(key);
        if (e == null || !e.isJsonObject()) {
            throw new Fail(400, "缺少参数 " + key);
        }
        return e.getAsJsonObject();
    }

    /**
     * The salesman belongs to the enterprise's area: his province, or a region he holds in its city.
     * The area posted counts; without one, the stored enterprise's (by eid).
     */
    private static Object checkUserArea(Req r) {
        JsonObject e = posted(r, "enterprise");
        JsonObject stored = r.store.find("enterprises", "eid", Store.integer(e, "eid", -1));
        int province = Store.integer(e, "eprovince", stored == null ? 0 : Store.integer(stored, "eprovince", 0));
        int city = Store.integer(e, "ecity", stored == null ? 0 : Store.integer(stored, "ecity", 0));
        if (Store.integer(r.user, "provinceId", 0) == province) {
            return new JsonObject();
        }
        for (JsonObject p : r.store.where("dataPerms", "userId", r.userId())) {
            JsonObject region = r.store.find("locations", "lid", Store.integer(p, "regionId", 0));
            if (region != null && Store.integer(region, "lpid", 0) == city) {
                return new JsonObject();
            }
        }
        throw new Fail(1201, "该企业不在您负责的区域内");
    }

    /** The enterprise's city lies in its province. */
    private static Object checkArea(Req r) {
        JsonObject e = posted(r, "enterprise");
        JsonObject city = r.store.find("locations", "lid", Store.integer(e, "ecity", 0));
        if (city == null || Store.integer(city, "lpid", -1) != Store.integer(e, "eprovince", 0)) {
            throw new Fail(1202, "企业所在区域不正确");
        }
        return new JsonObject();
    }

    private static Object detail(Req r) {
        int eid = byId(r, r.integer("e_id", 0)).get("eid").getAsInt();
        JsonObject promotion = r.store.find("promotions", "eId", eid);
        return promotion == null ? new JsonObject() : promotion;
    }

    /**
     * The picture types of the enterprise type, split into optional (isNull) and required (notNull),
     * each carrying the enterprise's stored picture of that type when there is one.
     */
    private static Object picTypes(Req r) {
        int eid = r.integer("e_id", 0);
        JsonArray optional = new JsonArray();
        JsonArray required = new JsonArray();
        for (JsonObject type : r.store.where("picTypes", "etype", r.integer("e_type", 0))) {
            JsonObject pic = null;
            for (JsonObject p : r.store.where("enterprisePics", "eid", eid)) {
                if (Store.str(type, "epType").equals(Store.str(p, "epType"))) {
                    pic = p;
                }
            }
            JsonObject out = pic == null ? type.deepCopy() : pic.deepCopy();
            out.addProperty("epTypeName", Store.str(type, "epTypeName"));
            out.addProperty("isMust", Store.integer(type, "isMust", 0));
            out.addProperty("eid", String.valueOf(eid));
            (Store.integer(type, "isMust", 0) == 1 ? required : optional).add(out);
        }
        JsonObject out = new JsonObject();
        out.add("isNull", optional);
        out.add("notNull", required);
        return out;
    }

    /**
     * Stores the posted enterprise (new when it has no known eid), its pictures and, with
     * promotion, its ground promotion; a new or changed report opens an audit task. Answers the eid.
     */
    private static Object submit(Req r, boolean promotion) {
        JsonObject posted = posted(r, "enterprise");
        if (Store.str(posted, "ename") == null || Store.str(posted, "ename").trim().isEmpty()) {
            throw new Fail(400, "请填写企业名称");
        }
        JsonObject e = r.store.find("enterprises", "eid", Store.integer(posted, "eid", -1));
        boolean created = e == null;
        if (created) {
            e = new JsonObject();
            e.addProperty("eid", r.store.nextId("enterprises", "eid"));
            e.addProperty("eaddTime", System.currentTimeMillis());
            e.addProperty("businessUserId", r.userId());
            e.addProperty("operatorUserId", r.userId());
            e.addProperty("operatorUserFullName", Store.str(r.user, "userFullName"));
            r.store.table("enterprises").add(e);
        }
        int eid = e.get("eid").getAsInt();
        for (String key : posted.keySet()) {
            if (!Set.of("eid", "eaddTime", "businessUserId", "operatorUserId", "epList").contains(key) && !posted.get(key).isJsonNull()) {
                e.add(key, posted.get(key).deepCopy());
            }
        }
        for (String level : new String[]{"eprovince", "ecity", "eregion"}) {
            JsonObject l = r.store.find("locations", "lid", Store.integer(e, level, 0));
            if (l != null) {
                e.addProperty(level + "Name", Store.str(l, "lname"));
            }
        }
        e.addProperty("estatus", 0);
        e.addProperty("eupdated", created ? 0 : 1);
        savePics(r, eid);
        if (promotion && r.body.has("enterpriseGroundPromotion") && r.body.get("enterpriseGroundPromotion").isJsonObject()) {
            savePromotion(r, eid, r.body.getAsJsonObject("enterpriseGroundPromotion"));
        }
        JsonObject task = new JsonObject();
        task.addProperty("taskId", r.store.nextId("auditTasks", "taskId"));
        task.addProperty("userId", r.userId());
        task.addProperty("auditStatus", 0);
        task.addProperty("applyType", created ? "新企业提报" : "企业信息变更");
        task.addProperty("title", Store.str(task, "applyType") + "：" + Store.str(e, "ename"));
        task.addProperty("applyNo", String.format("SQ%d%05d", System.currentTimeMillis() / 1000, eid));
        task.addProperty("applyTime", System.currentTimeMillis());
        task.addProperty("eid", eid);
        r.store.table("auditTasks").add(task);
        return String.valueOf(eid);
    }

    private static void savePics(Req r, int eid) {
        Set<String> types = new HashSet<>();
        List<JsonObject> pics = new ArrayList<>();
        for (JsonElement p : Store.array(r.body, "enterprisePics")) {
            JsonObject pic = p.getAsJsonObject().deepCopy();
            pic.addProperty("eid", String.valueOf(eid));
            if (Store.str(pic, "epId") == null || Store.str(pic, "epId").isEmpty()) {
                pic.addProperty("epId", String.valueOf(r.store.nextId("enterprisePics", "epId") + pics.size()));
            }
            types.add(Store.str(pic, "epType"));
            pics.add(pic);
        }
        r.store.table("enterprisePics").removeIf(p -> Store.integer(p, "eid", 0) == eid && types.contains(Store.str(p, "epType")));
        r.store.table("enterprisePics").addAll(pics);
        JsonObject e = r.store.find("enterprises", "eid", eid);
        e.addProperty("picStatus", r.store.where("enterprisePics", "eid", eid).isEmpty() ? 0 : 1);
    }

    private static void savePromotion(Req r, int eid, JsonObject posted) {
        JsonObject p = posted.deepCopy();
        p.addProperty("eId", eid);
        p.addProperty("eid", eid);
        JsonObject old = r.store.find("promotions", "eId", eid);
        p.addProperty("begpId", old == null ? r.store.nextId("promotions", "begpId") : Store.integer(old, "begpId", 0));
        p.addProperty("createDate", old == null ? System.currentTimeMillis() : (long) Store.dbl(old, "createDate"));
        p.addProperty("updateDate", System.currentTimeMillis());
        r.store.table("promotions").removeIf(x -> Store.integer(x, "eId", 0) == eid);
        r.store.table("promotions").add(p);
    }

    private static Object promotion(Req r) {
        JsonObject posted = posted(r, "enterpriseGroundPromotion");
        int eid = Store.integer(posted, "eId", Store.integer(posted, "eid", 0));
        byId(r, eid);
        savePromotion(r, eid, posted);
        return new JsonObject();
    }

    /** ApplyResult: the user's audit tasks with the auditStatus asked (0 pending, 1 rejected). */
    private static Object auditTasks(Req r) {
        int status = r.integer("auditStatus", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.store.where("auditTasks", "userId", r.integer("userId", r.userId()))) {
            if (Store.integer(t, "auditStatus", 0) == status) {
                rows.add(t);
            }
        }
        rows.sort(Comparator.comparingDouble((JsonObject t) -> -Store.dbl(t, "applyTime")));
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("auditTaskList", r.pageArray(rows));
        return out;
    }

    /** ApplyDetailResult: one of the user's audit tasks by taskId, with the enterprise's name and licence number. */
    private static Object auditTask(Req r) {
        JsonObject task = r.store.find("auditTasks", "taskId", r.integer("taskId", 0));
        if (task == null || Store.integer(task, "userId", 0) != r.userId()) {
            throw new Fail(404, "审核任务不存在");
        }
        JsonObject detail = task.deepCopy();
        JsonObject e = r.store.find("enterprises", "eid", Store.integer(task, "eid", 0));
        if (e != null) {
            detail.addProperty("ename", Store.str(e, "ename"));
            detail.addProperty("elicenseNo", Store.str(e, "elicenseNo"));
        }
        JsonObject out = new JsonObject();
        out.add("detail", detail);
        return out;
    }
}
