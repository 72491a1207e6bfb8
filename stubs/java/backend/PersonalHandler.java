// Stands in for the app's backend server: the personal center (PersonalCenterApi): name,
// password, bound mobile, feedback, message receive settings and the share texts.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class PersonalHandler {

    static void register(BackendServer s) {
        s.on("ground/user/updateUser", true, PersonalHandler::updateUser);
        s.on("ground/user/updatePassword", true, PersonalHandler::updatePassword);
        s.on("ground/user/updateMobile", true, PersonalHandler::updateMobile);
        s.on("ground/message/feedback", true, PersonalHandler::feedback);
        s.on("ground/message/setMessageRecieveSet", true, PersonalHandler::setSettings);
        s.on("ground/message/getMessageRecieveSet", true, PersonalHandler::settings);
        s.on("groundAd/getShare", true, PersonalHandler::share);
    }

    private static Object updateUser(Req r) {
        r.user.addProperty("userFullName", r.need("userFullName"));
        return new JsonObject();
    }

    private static Object updatePassword(Req r) {
        String password = r.need("newPassword");
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail(400, "密码长度须为6-20位");
        }
        r.user.addProperty("password", password);
        return new JsonObject();
    }

    /** The new mobile must be free and have passed a code check just before. */
    private static Object updateMobile(Req r) {
        String mobile = LoginHandler.mobile(r, "newMobile");
        if (r.store.userByMobile(mobile) != null) {
            throw new Fail(1003, "该手机号已被绑定");
        }
        if (!r.store.useVerified(mobile)) {
            throw new Fail(1006, "请先验证手机号");
        }
        r.user.addProperty("userMobile", mobile);
        return new JsonObject();
    }

    private static Object feedback(Req r) {
        JsonObject row = new JsonObject();
        row.addProperty("id", r.store.nextId("feedback", "id"));
        row.addProperty("userId", r.userId());
        row.addProperty("feedbackText", r.need("feedbackText"));
        row.addProperty("contactPhone", r.str("contactPhone"));
        row.addProperty("createTime", System.currentTimeMillis());
        r.store.table("feedback").add(row);
        return new JsonObject();
    }

    private static Object setSettings(Req r) {
        for (String key : new String[]{"systemMessageIsOpen", "advertiseMessageIsOpen"}) {
            int value = r.integer(key, -1);
            if (value != 0 && value != 1) {
                throw new Fail(400, "参数错误 " + key);
            }
            r.user.addProperty(key, value);
        }
        return new JsonObject();
    }

    /** MessageInfoBean rows: messageType 1 system messages, 2 advertisements. */
    private static Object settings(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String[] keys = {"systemMessageIsOpen", "advertiseMessageIsOpen"};
        for (int i = 0; i < keys.length; i++) {
            JsonObject bean = new JsonObject();
            bean.addProperty("messageType", i + 1);
            bean.addProperty("isOpen", Store.integer(r.user, keys[i], 1));
            out.add(bean);
        }
        return out;
    }

    /** The share texts, with %s in the content filled by the amount the app sends (moneyNum). */
    private static Object share(Req r) {
        String money = r.str("moneyNum") == null ? "0" : r.str("moneyNum");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.copy("shareConfigs")) {
            c.addProperty("content", String.format(Store.str(c, "content"), money));
            c.addProperty("url", Store.str(c, "url") + "?inviter=" + r.userId());
            out.add(c);
        }
        return out;
    }
}
