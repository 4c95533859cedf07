/*
 * Stand-in for the shop's JSON server, which can't be had: a small working server for tests, tries
 * and the start example. Its data is shop-data.json beside this file; it keeps logins, tokens and
 * claimed gifts in memory. POST /api takes {"method", "params", "token", "version_code"} and answers
 * {"code", "msg", "data"}: code 0 is success, 401 says that the token is no longer valid (the
 * account logged in elsewhere, or logged out), any other code carries a message. GET /download/NAME
 * serves a file of this folder (the APK, pictures). Relative URLs in the data are made absolute on
 * this server.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ShopServer {

    public static final int PORT = 18080;
    public static final File DIR = new File("stubs/server");

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, String> tokenOfUser = new HashMap<>();
    private final Set<Integer> claimed = new HashSet<>();
    private String base;

    /** Starts a server on this machine with a fresh copy of the data. */
    public static ShopServer start(int port) throws IOException {
        return start(port, new File(DIR, "shop-data.json"));
    }

    /** The same with other data, such as a copy that forces the update. */
    public static ShopServer start(int port, File dataFile) throws IOException {
        return new ShopServer(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("shop server on http://127.0.0.1:" + port + "/");
    }

    private ShopServer(int port, File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("newcomer_gift_claimed").getAsBoolean()) {
                claimed.add(u.getAsJsonObject().get("uid").getAsInt());
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::api);
        http.createContext("/download/", this::download);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void api(HttpExchange ex) throws IOException {
        base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        JsonObject answer = new JsonObject();
        try {
            JsonObject req = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject params = req.has("params") && req.get("params").isJsonObject() ? req.getAsJsonObject("params") : new JsonObject();
            Integer uid = req.has("token") && !req.get("token").isJsonNull() ? tokens.get(req.get("token").getAsString()) : null;
            String method = req.get("method").getAsString();
            JsonElement result;
            if (method.equals("account.login")) {
                result = login(params);
            } else if (method.equals("app.home_page")) {
                result = homePage(uid);
            } else if (method.equals("app.update")) {
                result = update(req.get("version_code").getAsInt());
            } else if (!method.equals("account.logout") && !method.equals("app.user_center_page")
                    && !method.equals("app.getNewcomerGift")) {
                throw new ShopException(404, "未知的方法：" + method);
            } else if (uid == null) {
                throw new ShopException(401, "登录已失效，请重新登录");
            } else if (method.equals("account.logout")) {
                tokens.remove(tokenOfUser.remove(uid));
                result = new JsonObject();
            } else if (method.equals("app.user_center_page")) {
                result = userCenter(uid);
            } else {
                result = claimGift(uid);
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "");
            answer.add("data", result);
        } catch (ShopException e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "请求有误：" + e);
        }
        send(ex, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange ex) throws IOException {
        File file = new File(DIR, new File(ex.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        send(ex, type != null ? type : "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Checks mobile and password; the new token replaces the account's older one. */
    private JsonElement login(JsonObject params) throws ShopException {
        String mobile = string(params, "mobile");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("mobile").getAsString().equals(mobile) && u.get("passwd").getAsString().equals(string(params, "passwd"))) {
                int uid = u.get("uid").getAsInt();
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.remove(tokenOfUser.put(uid, token));
                tokens.put(token, uid);
                JsonObject user = new JsonObject();
                user.addProperty("uid", uid);
                user.addProperty("token", token);
                user.addProperty("mobile", mobile);
                user.add("nickname", u.get("nickname"));
                user.add("head_img", u.get("head_img"));
                user.add("balance", u.get("balance"));
                user.add("bean_count", u.get("bean_count"));
                return user;
            }
        }
        throw new ShopException(1, "手机号或密码错误");
    }

    private JsonElement homePage(Integer uid) {
        JsonObject home = data.getAsJsonObject("home").deepCopy();
        boolean hasClaimed = uid != null && claimed.contains(uid);
        home.addProperty("is_newcomer", !hasClaimed);
        home.addProperty("has_newcomer_gift", !hasClaimed);
        if (hasClaimed) {
            home.remove("newcomer_gift");
        }
        JsonArray games = new JsonArray();
        JsonArray vips = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement p : data.getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("game").equals(game.get("id"))) {
                    count++;
                }
            }
            game.addProperty("product_count", count);
            (game.get("kind").getAsString().equals("vip") ? vips : games).add(game);
        }
        home.add("games", games);
        home.add("vips", vips);
        JsonArray gameProducts = new JsonArray();
        JsonArray vipProducts = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject().deepCopy();
            JsonObject game = find("games", "id", product.get("game").getAsInt());
            int hours = 0;
            for (JsonElement o : data.getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject();
                if (order.get("product").equals(product.get("id")) && order.get("status").getAsString().equals("finished")) {
                    hours += order.get("hours").getAsInt();
                }
            }
            product.addProperty("trade_hour", hours);
            product.add("game_pic", game.get("icon_url"));
            product.add("sell_level", find("users", "uid", product.get("seller").getAsInt()).get("sell_level"));
            product.addProperty("target_url", "product/detail?id=" + product.get("id"));
            (game.get("kind").getAsString().equals("vip") ? vipProducts : gameProducts).add(product);
        }
        home.add("game_products", gameProducts);
        home.add("vip_products", vipProducts);
        JsonArray recent = new JsonArray();
        for (JsonElement o : data.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (order.get("status").getAsString().equals("finished")) {
                JsonObject product = find("products", "id", order.get("product").getAsInt());
                JsonObject info = new JsonObject();
                info.add("product_type_name", find("games", "id", product.get("game").getAsInt()).get("game_name"));
                info.addProperty("description", "刚刚租出 " + product.get("name").getAsString() + " " + order.get("hours") + "小时");
                recent.add(info);
            }
        }
        home.add("recent_success_info", recent);
        return absolute(home);
    }

    /** The user's centre; the badges and the revenue are counted from the user's orders. */
    private JsonElement userCenter(int uid) {
        JsonObject u = find("users", "uid", uid);
        JsonObject c = data.getAsJsonObject("ucenter").deepCopy();
        c.add("headimg", u.get("head_img"));
        c.add("nickName", u.get("nickname"));
        for (String key : new String[]{"sell_level", "reach_sign_line", "play_score", "reputation_score",
                "uncivilized_rent_user", "balance", "lock_amount", "coupon_count", "bean_count"}) {
            c.add(key, u.get(key));
        }
        int[] counts = new int[4];
        double revenue = 0;
        for (JsonElement o : data.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            String status = order.get("status").getAsString();
            if (order.get("buyer").getAsInt() == uid) {
                counts[0] += status.equals("refunding") ? 1 : 0;
                counts[1] += status.equals("arbitrating") ? 1 : 0;
            }
            if (order.get("seller").getAsInt() == uid) {
                counts[2] += status.equals("solving") ? 1 : 0;
                counts[3] += status.equals("arbitrating") ? 1 : 0;
                revenue += status.equals("finished") ? order.get("amount").getAsDouble() : 0;
            }
        }
        c.addProperty("buyuser_refunding_order_count", counts[0]);
        c.addProperty("buyuser_arbitrating_order_count", counts[1]);
        c.addProperty("selluser_solving_order_count", counts[2]);
        c.addProperty("selluser_arbitrating_order_count", counts[3]);
        c.addProperty("revenue", revenue);
        return absolute(c);
    }

    /** Grants the newcomer gift once per user. */
    private JsonElement claimGift(int uid) {
        JsonObject result = new JsonObject();
        boolean granted = claimed.add(uid);
        result.addProperty("ok", granted);
        result.addProperty("msg", granted ? "领取成功" : "已经领取过新人礼包");
        return result;
    }

    /** Offers the latest version when the caller's version code is older. */
    private JsonElement update(int versionCode) {
        JsonObject app = data.getAsJsonObject("app");
        JsonObject result = new JsonObject();
        boolean newer = app.get("vesion_code").getAsInt() > versionCode;
        result.addProperty("need_update", newer);
        JsonArray content = new JsonArray();
        if (newer) {
            JsonObject item = app.deepCopy();
            item.addProperty("type", "app");
            item.addProperty("download_url", base + "download/" + item.remove("apk").getAsString());
            content.add(item);
        }
        result.add("content", content);
        return result;
    }

    private JsonObject find(String list, String key, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopException(404, "没有找到：" + list + " " + id);
    }

    /** Makes every relative URL (of a page or a picture) absolute on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                absolute(item);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                if (entry.getKey().matches(".*(_url|pic|img)") && entry.getValue().isJsonPrimitive()
                        && !entry.getValue().getAsString().matches("(https?:)?/.*|")) {
                    entry.setValue(new JsonPrimitive(base + entry.getValue().getAsString()));
                } else {
                    absolute(entry.getValue());
                }
            }
        }
        return e;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static class ShopException extends RuntimeException {
        final int code;

        ShopException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
