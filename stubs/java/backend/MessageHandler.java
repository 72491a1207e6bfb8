// Stands in for the app's backend server: the message center (MessageCenterApi): categories with
// unread counts, paged messages of the signed-in user, read/delete, and the push registration id.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MessageHandler {

    static void register(BackendServer s) {
        s.on("ground/messageCenter/unreadMessageCount", true, r -> unread(r, null));
        s.on("ground/messageCenter/getMessageCategoryList", true, MessageHandler::categories);
        s.on("ground/messageCenter/getMessageList", true, MessageHandler::list);
        s.on("ground/messageCenter/readMessage", true, MessageHandler::read);
        s.on("ground/messageCenter/deleteMessage", true, MessageHandler::delete);
        s.on("ground/messageCenter/insertRegId", true, MessageHandler::regId);
    }

    static List<JsonObject> mine(Req r, Integer categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.store.where("messages", "userId", r.userId())) {
            if (categoryId == null || Store.integer(m, "categoryId", 0) == categoryId) {
                out.add(m);
            }
        }
        return out;
    }

    private static int unread(Req r, Integer categoryId) {
        int n = 0;
        for (JsonObject m : mine(r, categoryId)) {
            n += Store.integer(m, "readFlag", 0) == 0 ? 1 : 0;
        }
        return n;
    }

    private static Object categories(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.copy("messageCategories")) {
            c.addProperty("unReadCount", unread(r, Store.integer(c, "id", 0)));
            out.add(c);
        }
        return out;
    }

    private static Object list(Req r) {
        List<JsonObject> rows = mine(r, r.integer("categoryId", 0) > 0 ? r.integer("categoryId", 0) : null);
        rows.sort(Comparator.comparingInt((JsonObject m) -> -Store.integer(m, "id", 0)));
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", r.totalPage(rows));
        out.add("list", r.pageArray(rows, "pageIndex"));
        return out;
    }

    private static JsonObject message(Req r) {
        int id = r.integer("messageId", 0);
        for (JsonObject m : mine(r, null)) {
            if (Store.integer(m, "id", 0) == id) {
                return m;
            }
        }
        throw new Fail(404, "消息不存在");
    }

    private static Object read(Req r) {
        message(r).addProperty("readFlag", 1);
        return new JsonObject();
    }

    private static Object delete(Req r) {
        r.store.table("messages").remove(message(r));
        return new JsonObject();
    }

    private static Object regId(Req r) {
        r.user.addProperty("regId", r.need("regId"));
        return new JsonObject();
    }
}
