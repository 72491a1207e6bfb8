// Stands in for the app's backend server: its in-memory store (users, tokens, SMS codes and the
// tables of rows), filled from the seed data file backend/seed.json on the class path.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** User fields kept by the server only; they never go out in a UserInfo. */
    private static final Set<String> PRIVATE_USER_FIELDS = Set.of(
            "password", "balance", "totalIncome", "regId", "systemMessageIsOpen", "advertiseMessageIsOpen",
            "phone", "parentUserId", "bank");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> configs = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verifiedMobiles = new HashSet<>();
    private int smsCount;
    /** The base URL of the server the store serves from: the links it hands out start with it. */
    String baseUrl = SEED_BASE_URL;
    private final SecureRandom random = new SecureRandom();

    /** The base URL the seed's links are written with. */
    static final String SEED_BASE_URL = "http://127.0.0.1:18080/";

    static Store load() {
        return load(SEED_BASE_URL);
    }

    /** The seed's links name the default server; they are given from baseUrl instead. */
    static Store load(String baseUrl) {
        Store store = new Store();
        store.baseUrl = baseUrl;
        InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json is not on the class path");
        }
        String text;
        try (InputStream seedIn = in) {
            text = new String(seedIn.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend/seed.json cannot be read", e);
        }
        JsonObject seed = JsonParser.parseString(text.replace(SEED_BASE_URL, baseUrl)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = store.table(entry.getKey());
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    rows.add(datesFromAge(row.getAsJsonObject()));
                }
            } else if (entry.getValue().isJsonObject()) {
                store.configs.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
        return store;
    }

    /** A seed field "xDaysAgo": n becomes the field "x" holding the time n days before now (ms). */
    private static JsonObject datesFromAge(JsonObject row) {
        for (String key : new ArrayList<>(row.keySet())) {
            if (key.endsWith("DaysAgo")) {
                double days = row.get(key).getAsDouble();
                row.remove(key);
                row.addProperty(key.substring(0, key.length() - "DaysAgo".length()),
                        System.currentTimeMillis() - (long) (days * 86_400_000L));
            } else if (row.get(key).isJsonObject()) {
                datesFromAge(row.getAsJsonObject(key));
            } else if (row.get(key).isJsonArray()) {
                for (JsonElement e : row.getAsJsonArray(key)) {
                    if (e.isJsonObject()) {
                        datesFromAge(e.getAsJsonObject());
                    }
                }
            }
        }
        return row;
    }

    // Tables

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> copy(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(name)) {
            out.add(row.deepCopy());
        }
        return out;
    }

    JsonObject config(String name) {
        return configs.computeIfAbsent(name, k -> new JsonObject());
    }

    /** The first row whose field equals the value (compared as text), or null. */
    JsonObject find(String table, String field, Object value) {
        String wanted = String.valueOf(value);
        for (JsonObject row : table(table)) {
            if (wanted.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    List<JsonObject> where(String table, String field, Object value) {
        String wanted = String.valueOf(value);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (wanted.equals(str(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the largest numeric id in the table's field. */
    int nextId(String table, String field) {
        int max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, integer(row, field, 0));
        }
        return max + 1;
    }

    // Users and tokens

    JsonObject userByMobile(String mobile) {
        return mobile == null ? null : find("users", "userMobile", mobile.trim());
    }

    JsonObject userById(int userId) {
        return find("users", "userId", userId);
    }

    JsonObject userByToken(String token) {
        Integer userId = token == null ? null : tokens.get(token);
        return userId == null ? null : userById(userId);
    }

    /** A new token and refresh token for the user (a TokenInfoBean). */
    JsonObject issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, integer(user, "userId", 0));
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        return bean;
    }

    /** Every token of the user stops working (password changed, account disabled). */
    void revokeTokens(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /** The user as a UserInfo: without the fields only the server keeps. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!PRIVATE_USER_FIELDS.contains(e.getKey())) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    // SMS codes

    /** Issues a fresh 6-digit code for the mobile (the last one sent is the one that counts). */
    String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        verifiedMobiles.remove(mobile);
        smsCount++;
        return code;
    }

    /** True when the code is the last one sent to the mobile; it is used up then. */
    boolean checkSms(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        verifiedMobiles.add(mobile);
        return true;
    }

    /** True once after the mobile passed a code check; the verification is used up then. */
    boolean useVerified(String mobile) {
        return verifiedMobiles.remove(mobile);
    }

    String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    int smsCount() {
        return smsCount;
    }

    // Field access that takes numbers written as text and text written as numbers

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String key, int def) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
