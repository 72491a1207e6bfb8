// Stands in for the app's backend server: the team of a manager (MemberApi: members, roles,
// run people, the enterprises they operate, order search by number).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MemberHandler {

    static void register(BackendServer s) {
        s.on("ground/user/manage/count", true, MemberHandler::count);
        s.on("ground/user/manage/list", true, MemberHandler::list);
        s.on("ground/user/enableMemberAccount", true, r -> setStatus(r, 1));
        s.on("ground/user/disableMemberAccount", true, r -> setStatus(r, 0));
        s.on("ground/user/resetMemberPassword", true, MemberHandler::resetPassword);
        s.on("ground/promotion/enterprise/queryOperatedEnterprise", true, MemberHandler::operated);
        s.on("ground/promotion/query/submit/enterprise", true, EnterpriseHandler::search);
        s.on("ground/promotion/enterprise/updateOperatorUser", true, MemberHandler::updateOperator);
        s.on("ground/user/getOperatorList", true, MemberHandler::operators);
        s.on("ground/order/query/searchOrderByOsn", true, MemberHandler::orderByOsn);
        s.on("ground/user/getInuseRole", true, MemberHandler::roles);
        s.on("ground/user/getInuseFullTimeUser", true, MemberHandler::fullTimeUsers);
        s.on("ground/user/addMemberAccount", true, MemberHandler::add);
    }

    /** The members under the user: those whose parentUserId is the user, and theirs, and so on. */
    static List<JsonObject> team(Req r, int userId) {
        List<JsonObject> out = new ArrayList<>();
        Set<Integer> bosses = new HashSet<>(List.of(userId));
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject u : r.store.table("users")) {
                int id = Store.integer(u, "userId", 0);
                if (!out.contains(u) && id != userId && bosses.contains(Store.integer(u, "parentUserId", 0))) {
                    out.add(u);
                    bosses.add(id);
                    grew = true;
                }
            }
        }
        return out;
    }

    /** A member of the signed-in user's team, by the body's key. */
    private static JsonObject member(Req r, String key) {
        int id = r.integer(key, 0);
        for (JsonObject u : team(r, r.userId())) {
            if (Store.integer(u, "userId", 0) == id) {
                return u;
            }
        }
        throw new Fail(403, "该成员不在您的团队中");
    }

    static boolean matches(JsonObject row, String query, String... fields) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        for (String f : fields) {
            String v = Store.str(row, f);
            if (v != null && v.contains(query.trim())) {
                return true;
            }
        }
        return false;
    }

    static JsonArray publicUsers(List<JsonObject> users) {
        JsonArray out = new JsonArray();
        users.forEach(u -> out.add(Store.publicUser(u)));
        return out;
    }

    private static Object count(Req r) {
        List<JsonObject> team = team(r, r.integer("user_id", r.userId()));
        int full = 0;
        List<String> ids = new ArrayList<>();
        for (JsonObject u : team) {
            full += Store.integer(u, "userJobType", 0) == 1 ? 1 : 0;
            ids.add(Store.str(u, "userId"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("count", team.size());
        info.addProperty("fullTimeCount", full);
        info.addProperty("partTimeCount", team.size() - full);
        info.addProperty("userIds", String.join(",", ids));
        return info;
    }

    private static Object list(Req r) {
        Set<String> ids = new HashSet<>(Arrays.asList(String.valueOf(r.str("userIds")).split(",")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : team(r, r.userId())) {
            if (ids.contains(Store.str(u, "userId")) && matches(u, r.str("query_condition"), "userFullName", "userMobile")) {
                rows.add(u);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("userCount", rows.size());
        info.add("userList", publicUsers(r.page(rows)));
        return info;
    }

    private static Object setStatus(Req r, int status) {
        JsonObject u = member(r, "uId");
        u.addProperty("userStatus", status);
        if (status != 1) {
            r.store.revokeTokens(Store.integer(u, "userId", 0));
        }
        return new JsonObject();
    }

    /** A new random password, sent to the member's mobile by SMS. */
    private static Object resetPassword(Req r) {
        JsonObject u = member(r, "uId");
        String password = newPassword(r, Store.str(u, "userMobile"));
        u.addProperty("password", password);
        r.store.revokeTokens(Store.integer(u, "userId", 0));
        return new JsonObject();
    }

    static String newPassword(Req r, String mobile) {
        String password = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("type", "password");
        sms.addProperty("code", password);
        sms.addProperty("time", System.currentTimeMillis());
        r.store.table("sms").add(sms);
        return password;
    }

    private static Object operated(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : r.store.where("enterprises", "operatorUserId", r.integer("uid", r.userId()))) {
            if (matches(e, r.str("eName"), "ename")) {
                rows.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", rows.size());
        result.add("bizEnterpriseList", r.pageArray(rows, "pageIndex"));
        return result;
    }

    /** The enterprises of eIds ("1,2") are operated by uId from now on. */
    private static Object updateOperator(Req r) {
        JsonObject operator = r.store.userById(r.integer("uId", 0));
        if (operator == null) {
            throw new Fail(404, "跑腿员不存在");
        }
        for (String id : r.need("eIds").split(",")) {
            JsonObject e = r.store.find("enterprises", "eid", id.trim());
            if (e == null) {
                throw new Fail(404, "企业不存在: " + id);
            }
            e.addProperty("operatorUserId", Store.integer(operator, "userId", 0));
            e.addProperty("operatorUserFullName", Store.str(operator, "userFullName"));
        }
        return new JsonObject();
    }

    /** Active members of the team who can operate enterprises. */
    private static Object operators(Req r) {
        String ids = r.str("userIds");
        Set<String> wanted = ids == null || ids.isEmpty() ? null : new HashSet<>(Arrays.asList(ids.split(",")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : team(r, r.userId())) {
            if (Store.integer(u, "userStatus", 0) == 1
                    && (wanted == null || wanted.contains(Store.str(u, "userId")))
                    && matches(u, r.str("query_condition"), "userFullName", "userMobile")) {
                rows.add(u);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("userCount", rows.size());
        result.add("userList", publicUsers(r.page(rows)));
        return result;
    }

    private static Object orderByOsn(Req r) {
        JsonObject order = r.store.find("orders", "osn", r.need("osn"));
        if (order == null) {
            // Code 1: the search result screen shows its empty view.
            throw new Fail(1, "未找到该订单");
        }
        return ClientHandler.withEnterprise(r, order);
    }

    private static Object roles(Req r) {
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        r.store.copy("roles").forEach(list::add);
        result.add("roleList", list);
        return result;
    }

    private static Object fullTimeUsers(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : r.store.table("users")) {
            if (Store.integer(u, "userJobType", 0) == 1 && Store.integer(u, "userStatus", 0) == 1
                    && matches(u, r.str("searchKey"), "userFullName", "userMobile")) {
                rows.add(u);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", rows.size());
        result.add("userList", publicUsers(r.page(rows, "pageIndex")));
        return result;
    }

    /** A new member under upId; the password is sent to the new mobile by SMS. */
    private static Object add(Req r) {
        String mobile = LoginHandler.mobile(r, "mobile");
        if (r.store.userByMobile(mobile) != null) {
            throw new Fail(1003, "该手机号已注册");
        }
        JsonObject upper = r.store.userById(r.integer("upId", r.userId()));
        if (upper == null) {
            throw new Fail(404, "上级不存在");
        }
        JsonObject role = r.store.find("roles", "roleId", r.integer("roleId", 0));
        if (role == null) {
            throw new Fail(400, "角色不存在");
        }
        int jobType = r.integer("userJobType", 2);
        JsonObject u = new JsonObject();
        u.addProperty("userId", r.store.nextId("users", "userId"));
        u.addProperty("userName", mobile);
        u.addProperty("userFullName", r.need("userFullName"));
        u.addProperty("userMobile", mobile);
        u.addProperty("userJob", jobType == 1 ? "全职业务员" : "兼职业务员");
        u.addProperty("userJobType", jobType);
        u.addProperty("userStatus", 1);
        u.addProperty("roleName", Store.str(role, "roleName"));
        // The region picker sends location ids (lid); the member keeps their names.
        boolean picked = r.store.find("locations", "lid", r.integer("province", 0)) != null;
        u.addProperty("provinceId", picked ? r.integer("province", 0) : Store.integer(upper, "provinceId", 0));
        u.addProperty("provinceName", picked ? locationName(r, "province") : Store.str(upper, "provinceName"));
        u.addProperty("cityId", r.integer("city", 0));
        u.addProperty("cityName", locationName(r, "city"));
        u.addProperty("regionId", r.integer("region", 0));
        u.addProperty("regionName", locationName(r, "region"));
        u.addProperty("enterpriseCount", 0);
        u.add("perms", r.store.config("newUser").has("perms")
                ? r.store.config("newUser").get("perms").deepCopy() : new JsonArray());
        u.addProperty("parentUserId", Store.integer(upper, "userId", 0));
        u.addProperty("password", newPassword(r, mobile));
        u.addProperty("systemMessageIsOpen", 1);
        u.addProperty("advertiseMessageIsOpen", 1);
        r.store.table("users").add(u);
        return new JsonObject();
    }

    private static String locationName(Req r, String key) {
        JsonObject location = r.store.find("locations", "lid", r.integer(key, 0));
        return location == null ? null : Store.str(location, "lname");
    }
}
