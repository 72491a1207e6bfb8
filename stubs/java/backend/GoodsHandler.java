// Stands in for the app's backend server: products and goods (ProductApi, GoodsApi) and the
// provinces/cities/regions a user's data permission covers (ProvinceDataPermApi).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class GoodsHandler {

    static void register(BackendServer s) {
        s.on("product/getProductList", true, r -> r.store.copy("products"));
        s.on("groundAd/getRotationList", true, r -> r.store.config("rotation"));
        s.on("goods/getGoodsList", true, GoodsHandler::goods);
        s.on("goods/getGoodsDetail", true, r -> ClientHandler.found(r.store.find("goods", "sgId", r.integer("sgId", 0)), "商品不存在"));
        s.on("ground/dataPerm/getUserDataPermInfo", true, GoodsHandler::provinces);
        s.on("ground/dataPerm/getProvinceDataPermDetail", true, GoodsHandler::cities);
        s.on("ground/dataPerm/saveProvinceDataPerm", true, GoodsHandler::save);
    }

    private static Object goods(Req r) {
        int gc1 = r.integer("gcId1", 0);
        int gc2 = r.integer("gcId2", 0);
        String unit = r.str("nrProduceUnit");
        List<JsonObject> rows = new ArrayList<>();
        Set<String> units = new LinkedHashSet<>();
        for (JsonObject g : r.store.table("goods")) {
            if ((gc1 <= 0 || Store.integer(g, "gcId1", 0) == gc1) && (gc2 <= 0 || Store.integer(g, "gcId2", 0) == gc2)
                    && MemberHandler.matches(g, r.str("nrName"), "nrName")) {
                units.add(Store.str(g, "nrProduceUnit"));
                if (unit == null || unit.isEmpty() || unit.equals(Store.str(g, "nrProduceUnit"))) {
                    rows.add(g);
                }
            }
        }
        // Sort as the list's tabs ask: 1 default (store order), 2 sales descending, 3 sales
        // ascending, 4 earnings descending.
        int sort = r.integer("sort", 0);
        if (sort == 2 || sort == 3) {
            Comparator<JsonObject> bySales = Comparator.comparingInt((JsonObject g) -> Store.integer(g, "salesCount", 0));
            rows.sort(sort == 2 ? bySales.reversed() : bySales);
        } else if (sort == 4) {
            rows.sort(Comparator.comparingDouble((JsonObject g) -> -Store.dbl(g.getAsJsonObject("earnings"), "earningsValue")));
        }
        JsonObject out = new JsonObject();
        out.add("goodsList", r.pageArray(rows));
        out.addProperty("totalCount", rows.size());
        JsonArray cates = new JsonArray();
        r.store.copy("goodsCates").forEach(cates::add);
        out.add("goodsCate1", cates);
        JsonArray unitList = new JsonArray();
        units.forEach(unitList::add);
        out.add("nrProduceUnitList", unitList);
        return out;
    }

    /** The user whose permission is asked: the body's userId must be the signed-in user or one of the team. */
    private static int permUser(Req r, int userId) {
        if (userId != r.userId() && MemberHandler.team(r, r.userId()).stream()
                .noneMatch(u -> Store.integer(u, "userId", 0) == userId)) {
            throw new Fail(403, "无权查看该用户的数据权限");
        }
        return userId;
    }

    private static Set<Integer> selectedRegions(Req r, int userId) {
        Set<Integer> out = new HashSet<>();
        for (JsonObject p : r.store.where("dataPerms", "userId", userId)) {
            out.add(Store.integer(p, "regionId", 0));
        }
        return out;
    }

    private static List<JsonObject> children(Req r, int lid) {
        return r.store.where("locations", "lpid", lid);
    }

    private static Object provinces(Req r) {
        Set<Integer> selected = selectedRegions(r, permUser(r, r.integer("userId", r.userId())));
        JsonArray on = new JsonArray();
        JsonArray off = new JsonArray();
        int cityTotal = 0;
        int regionTotal = 0;
        for (JsonObject province : r.store.where("locations", "lpid", 0)) {
            int cities = 0;
            int regions = 0;
            for (JsonObject city : children(r, Store.integer(province, "lid", 0))) {
                int n = 0;
                for (JsonObject region : children(r, Store.integer(city, "lid", 0))) {
                    n += selected.contains(Store.integer(region, "lid", 0)) ? 1 : 0;
                }
                cities += n > 0 ? 1 : 0;
                regions += n;
            }
            JsonObject info = new JsonObject();
            info.addProperty("provinceId", Store.integer(province, "lid", 0));
            info.addProperty("provinceName", Store.str(province, "lname"));
            info.addProperty("cityCount", cities);
            info.addProperty("regionCount", regions);
            (regions > 0 ? on : off).add(info);
            cityTotal += cities;
            regionTotal += regions;
        }
        JsonObject out = new JsonObject();
        out.addProperty("provinceTotalCount", on.size());
        out.addProperty("cityTotalCount", cityTotal);
        out.addProperty("regionTotalCount", regionTotal);
        out.add("selectedProvincePermInfo", on);
        out.add("unSelectedProvincePermInfo", off);
        return out;
    }

    private static Object cities(Req r) {
        Set<Integer> selected = selectedRegions(r, permUser(r, r.integer("userId", r.userId())));
        JsonArray list = new JsonArray();
        int cityCount = 0;
        int regionCount = 0;
        for (JsonObject city : children(r, r.integer("provinceId", 0))) {
            if (!MemberHandler.matches(city, r.str("cityName"), "lname")) {
                continue;
            }
            JsonArray regions = new JsonArray();
            int n = 0;
            for (JsonObject region : children(r, Store.integer(city, "lid", 0))) {
                boolean on = selected.contains(Store.integer(region, "lid", 0));
                JsonObject area = new JsonObject();
                area.addProperty("regionId", Store.integer(region, "lid", 0));
                area.addProperty("regionName", Store.str(region, "lname"));
                area.addProperty("isSelected", on ? 1 : 0);
                regions.add(area);
                n += on ? 1 : 0;
            }
            JsonObject info = new JsonObject();
            info.addProperty("cityId", Store.integer(city, "lid", 0));
            info.addProperty("cityName", Store.str(city, "lname"));
            info.addProperty("regionCount", n);
            info.addProperty("isAllSelected", n > 0 && n == regions.size() ? 1 : 0);
            info.add("regionDataPermDetailList", regions);
            list.add(info);
            cityCount += n > 0 ? 1 : 0;
            regionCount += n;
        }
        JsonObject out = new JsonObject();
        out.addProperty("cityCount", cityCount);
        out.addProperty("regionCount", regionCount);
        out.add("cityDataPermDetailList", list);
        return out;
    }

    /** Replaces the user's regions in the cities posted (UpLoadCityInfo under provinceDataPermSave). */
    private static Object save(Req r) {
        JsonElement e = r.body.get("provinceDataPermSave");
        if (e == null || !e.isJsonObject()) {
            throw new Fail(400, "缺少参数 provinceDataPermSave");
        }
        JsonObject save = e.getAsJsonObject();
        int userId = permUser(r, Store.integer(save, "userId", r.userId()));
        int province = Store.integer(save, "provinceId", 0);
        for (JsonElement c : Store.array(save, "cityDataPermSaveList")) {
            JsonObject city = c.getAsJsonObject();
            int cityId = Store.integer(city, "cityId", 0);
            JsonObject place = r.store.find("locations", "lid", cityId);
            if (place == null || Store.integer(place, "lpid", -1) != province) {
                throw new Fail(400, "城市不属于该省份: " + cityId);
            }
            Set<Integer> regionsOfCity = new HashSet<>();
            children(r, cityId).forEach(l -> regionsOfCity.add(Store.integer(l, "lid", 0)));
            r.store.table("dataPerms").removeIf(p -> Store.integer(p, "userId", 0) == userId
                    && regionsOfCity.contains(Store.integer(p, "regionId", 0)));
            for (JsonElement id : Store.array(city, "regionIdList")) {
                if (!regionsOfCity.contains(id.getAsInt())) {
                    throw new Fail(400, "区县不属于该城市: " + id);
                }
                JsonObject perm = new JsonObject();
                perm.addProperty("userId", userId);
                perm.addProperty("regionId", id.getAsInt());
                r.store.table("dataPerms").add(perm);
            }
        }
        return new JsonObject();
    }
}
