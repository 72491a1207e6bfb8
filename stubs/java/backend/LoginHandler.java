// Stands in for the app's backend server: sign-in, SMS codes, registration and password reset
// (the endpoints of LoginApi) and the app update check (UpdateApi).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class LoginHandler {

    static void register(BackendServer s) {
        s.on("ground/user/login", false, LoginHandler::login);
        s.on("ground/user/getUser", true, r -> userInfo(r, r.user));
        s.on("ground/user/getUserByUid", true, r -> userInfo(r, userById(r, r.integer("uid", 0))));
        s.on("ground/user/checkRegisterUserMobileExist", false, LoginHandler::mobileFree);
        s.on("ground/user/checkUserMobileExist", false, LoginHandler::mobileFree);
        s.on("ground/user/sendMsgCode", false, LoginHandler::sendMsgCode);
        s.on("ground/user/checkUserMsgCode", false, LoginHandler::checkMsgCode);
        s.on("ground/user/findProvince", false, LoginHandler::findProvince);
        s.on("ground/user/saveUserInfo", false, LoginHandler::saveUserInfo);
        s.on("ground/user/updatePasswordNotLogin", false, LoginHandler::resetPassword);
        s.on("ground/user/checkPassword", true, LoginHandler::checkPassword);
        s.on("setting/getAppUpdate", false, LoginHandler::appUpdate);
    }

    /** The UserInfo: its enterprise count, and on the audit module the number of pending audit tasks. */
    static JsonObject userInfo(Req r, JsonObject user) {
        JsonObject info = Store.publicUser(user);
        int userId = Store.integer(user, "userId", 0);
        info.addProperty("enterpriseCount", r.store.where("enterprises", "operatorUserId", userId).size());
        int pending = 0;
        for (JsonObject task : r.store.where("auditTasks", "userId", userId)) {
            pending += Store.integer(task, "auditStatus", -1) == 0 ? 1 : 0;
        }
        for (com.google.gson.JsonElement perm : Store.array(info, "perms")) {
            if ("/apply/ApplyListActivity".equals(Store.str(perm.getAsJsonObject(), "permUrl"))) {
                perm.getAsJsonObject().addProperty("countTag", pending);
            }
        }
        return info;
    }

    static JsonObject userById(Req r, int userId) {
        JsonObject user = r.store.userById(userId);
        if (user == null) {
            throw new Fail(404, "用户不存在");
        }
        return user;
    }

    static String mobile(Req r, String key) {
        String mobile = r.need(key);
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        return mobile;
    }

    private static Object login(Req r) {
        String account = r.need("account");
        String password = r.need("password");
        JsonObject user = r.store.userByMobile(account);
        if (user == null) {
            user = r.store.find("users", "userName", account);
        }
        if (user == null || !password.equals(Store.str(user, "password"))) {
            throw new Fail(1001, "账号或密码错误");
        }
        if (Store.integer(user, "userStatus", 1) != 1) {
            throw new Fail(1002, "账号已被禁用");
        }
        if (r.str("regId") != null) {
            user.addProperty("regId", r.str("regId"));
        }
        return r.store.issueToken(user);
    }

    /** Success when no account has the mobile yet. */
    private static Object mobileFree(Req r) {
        String mobile = mobile(r, "mobile");
        if (r.store.userByMobile(mobile) != null) {
            throw new Fail(1003, "该手机号已注册");
        }
        return new JsonObject();
    }

    /** type 0 registration (mobile must be free), 1 password reset (account must exist), others any. */
    private static Object sendMsgCode(Req r) {
        String mobile = mobile(r, "mobile");
        String type = r.str("type");
        boolean exists = r.store.userByMobile(mobile) != null;
        if ("0".equals(type) && exists) {
            throw new Fail(1003, "该手机号已注册");
        }
        if ("1".equals(type) && !exists) {
            throw new Fail(1004, "该手机号未注册");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("type", type);
        sms.addProperty("code", r.store.sendSms(mobile));
        sms.addProperty("time", System.currentTimeMillis());
        r.store.table("sms").add(sms);
        return new JsonObject();
    }

    private static Object checkMsgCode(Req r) {
        String mobile = mobile(r, "mobile");
        if (!r.store.checkSms(mobile, r.need("msgCode"))) {
            throw new Fail(1005, "验证码错误");
        }
        return new JsonObject();
    }

    /** The provinces a new account can belong to (CityInfo rows without a parent). */
    private static Object findProvince(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : r.store.copy("locations")) {
            if (Store.integer(row, "lpid", 0) == 0) {
                out.add(row);
            }
        }
        return out;
    }

    /** Registration: the mobile must have passed a code check just before. */
    private static Object saveUserInfo(Req r) {
        String mobile = mobile(r, "mobile");
        String password = r.need("password");
        if (r.store.userByMobile(mobile) != null) {
            throw new Fail(1003, "该手机号已注册");
        }
        if (!r.store.useVerified(mobile)) {
            throw new Fail(1006, "请先验证手机号");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", r.store.nextId("users", "userId"));
        user.addProperty("userName", mobile);
        user.addProperty("userFullName", r.str("userFullName"));
        user.addProperty("userMobile", mobile);
        user.addProperty("userJob", "兼职业务员");
        user.addProperty("userJobType", 2);
        user.addProperty("userStatus", 1);
        user.addProperty("roleName", "业务员");
        JsonObject place = r.store.find("locations", "lid", r.integer("cityId", -1));
        if (place != null) {
            user.addProperty("provinceId", Store.integer(place, "lid", 0));
            user.addProperty("provinceName", Store.str(place, "lname"));
        }
        user.addProperty("enterpriseCount", 0);
        user.add("perms", r.store.config("newUser").has("perms")
                ? r.store.config("newUser").get("perms").deepCopy() : new com.google.gson.JsonArray());
        user.addProperty("password", password);
        user.addProperty("phone", r.str("phone"));
        user.addProperty("balance", 0);
        user.addProperty("totalIncome", 0);
        user.addProperty("systemMessageIsOpen", 1);
        user.addProperty("advertiseMessageIsOpen", 1);
        r.store.table("users").add(user);
        return r.store.issueToken(user);
    }

    /** Password reset for a mobile that has just passed a code check. */
    private static Object resetPassword(Req r) {
        String mobile = mobile(r, "mobile");
        String password = r.need("newPassword");
        JsonObject user = r.store.userByMobile(mobile);
        if (user == null) {
            throw new Fail(1004, "该手机号未注册");
        }
        if (!r.store.useVerified(mobile)) {
            throw new Fail(1006, "请先验证手机号");
        }
        user.addProperty("password", password);
        r.store.revokeTokens(Store.integer(user, "userId", 0));
        return new JsonObject();
    }

    private static Object checkPassword(Req r) {
        JsonObject flag = new JsonObject();
        flag.addProperty("flag", r.need("password").equals(Store.str(r.user, "password")) ? "1" : "0");
        return flag;
    }

    /** The latest version when it is newer than the appVersion the head carries, else nothing. */
    private static Object appUpdate(Req r) {
        JsonObject latest = r.store.config("appUpdate");
        String current = Store.str(r.head, "appVersion");
        if (compareVersions(Store.str(latest, "versionName"), current) > 0) {
            return latest;
        }
        return new JsonObject();
    }

    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
