// Stand-in for the app's server: answers every http.ApiManager call, upEvent, pages, ads, promo, web pages and the APK.
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppServer {

    /** The whole server state; its seed is data.json, so every key there is a field here. */
    public static class State {
        public long day, dayOffset;
        public String nick_name, avatar, desc, version, version_des, rule_text, token, wx_info, luckyvalue_desc, show_integral_text;
        public int is_luckyvalue, show_integral, level, gold, silver, bronze, luckyvalue, no_show_ad, diamond, is_bind_wx, tokenSeq;
        public double balance;
        public int dailyDraws, draws, drawsUsed, dailyBlindOpens, blindOpens, blindOpened;
        public int signDays, signedToday, onlineClaims, onlineMax, onlineInterval, onlineDraws;
        public long onlineNext;
        public String onlineUnique;
        public int qcoinTotal, qcoinDays, qcoinTotalDays, qcoinDiamond, adEvery, awardSeq, tenDays, tenClaimed;
        public long tenLastDay;
        public List<String> qcoinDone = new ArrayList<>();
        public Map<String, Object> pages, qqcions, mogu, alerts, blindbox, tenRewards;
        public List<Map<String, Object>> icons, categories, items, posts, banners, broadcasts, videoTasks,
                withdrawOptions, blindPrizes, universal, exchanges = new ArrayList<>(), prizes = new ArrayList<>(),
                withdrawals = new ArrayList<>(), events = new ArrayList<>();
        public Map<String, Integer> adverts = new HashMap<>();
        public Map<String, String> lastQuery, lastHeaders = new HashMap<>();
    }

    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    public static State state;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final String[] KINDS = {"", "gold", "silver", "bronze"}, KIND_NAMES = {"", "金碎片", "银碎片", "铜碎片"};
    private static HttpServer server;

    /** Not synchronized: stopping waits for the request in hand, which may be waiting for the state's lock. */
    public static int start(int port) throws Exception {
        stop();
        byte[] seed = Files.exists(Paths.get("stubs/server/appserver/data.json"))
                ? Files.readAllBytes(Paths.get("stubs/server/appserver/data.json"))
                : AppServer.class.getResourceAsStream("data.json").readAllBytes();
        state = GSON.fromJson(new String(seed, StandardCharsets.UTF_8), State.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AppServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("AppServer on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    static void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if (path.startsWith("pages/")) {
            type = "text/html; charset=utf-8";
            body = ("<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h2>" + path.substring(6)
                    + "</h2><p>Page served by the app-server stand-in.</p></body></html>").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("download/app.apk")) {
            type = "application/vnd.android.package-archive";
            body = new byte[]{'P', 'K', 3, 4, 0, 0, 0, 0};
        } else {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            synchronized (AppServer.class) {
                state.lastQuery = q;
                state.lastHeaders.put("deviceId", ex.getRequestHeaders().getFirst("deviceId"));
                state.lastHeaders.put("token", ex.getRequestHeaders().getFirst("token"));
                try {
                    rollDay();
                    Object data = answer(path, q);
                    envelope.put("status", 200);
                    envelope.put("message", "ok");
                    envelope.put("data", data);
                } catch (Fail f) {
                    envelope.put("status", 400);
                    envelope.put("message", f.getMessage());
                    envelope.put("data", null);
                } catch (IllegalArgumentException unknown) {
                    code = 404;
                    envelope.put("status", 404);
                    envelope.put("message", "unknown path " + path);
                }
            }
            body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A new day refills the daily counters; a finished seven-day round starts over. */
    static void rollDay() {
        State s = state;
        long today = LocalDate.now().toEpochDay() + s.dayOffset;
        if (s.day == today) return;
        s.day = today;
        s.draws = s.dailyDraws;
        s.drawsUsed = 0;
        s.blindOpens = s.dailyBlindOpens;
        s.signedToday = 0;
        if (s.signDays >= 7) s.signDays = 0;
        s.onlineClaims = 0;
        s.onlineNext = 0;
        s.onlineUnique = "u" + today + "-0";
        s.qcoinDone.clear();
    }

    static Object answer(String path, Map<String, String> q) {
        State s = state;
        switch (path) {
            case "homeConfig":
                return m("version", s.version, "version_url", "download/app.apk", "version_des", s.version_des,
                        "update", older(q.get("app_version"), s.version) ? 1 : 0, "force_update", 0,
                        "splash", advert("splash"), "discover", m(), "no_show_ad", s.no_show_ad);
            case "userConfig":
                return m("showorder", m("icon1", s.icons.get(0), "icon2", s.icons.get(1), "icon3", s.icons.get(2), "icon4", s.icons.get(3)),
                        "icon1", s.icons.get(0), "icon2", s.icons.get(1), "icon3", s.icons.get(2), "icon4", s.icons.get(3),
                        "no_show_ad", s.no_show_ad, "shuaya", 0);
            case "fragmentAlert":
                return s.alerts;
            case "categorys":
                return m("no_show_ad", s.no_show_ad, "categorys", s.categories, "qqcions", s.qqcions);
            case "myDebrisInfo":
                return m("gold", s.gold, "silver", s.silver, "bronze", s.bronze, "luckyvalue", s.luckyvalue, "is_luckyvalue", s.is_luckyvalue,
                        "luckyvalue_desc", s.luckyvalue_desc, "free_exchange_number", 0, "no_show_ad", s.no_show_ad,
                        "show_integral", s.show_integral, "show_integral_text", s.show_integral_text);
            case "luckydrawNumber":
                return m("luckydraw_number", s.draws);
            case "treasureBox": {
                if (s.draws <= 0) throw new Fail("今日抽卡次数已用完");
                s.draws--;
                s.drawsUsed++;
                tenDay();
                int kind = 1 + (s.gold + s.silver + s.bronze) % 3;
                addPieces(kind, 1);
                s.luckyvalue++;
                return List.of(m("title", KIND_NAMES[kind], "name", KINDS[kind], "value", "1"),
                        m("title", "幸运值", "name", "luckyvalue", "value", "1"));
            }
            case "debrisBroadcast":
                return m("list", broadcasts());
            case "debrisActivityHaveadlist":
                return page(items(q.get("category_id"), null, true), q, "list");
            case "debrisActivitylist":
                return page(items(null, q.get("keywork"), false), q, "list");
            case "debrisRecommend": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> row : items(null, null, false))
                    if (list.size() < 4 && i(row.get("status")) != 2) list.add(row);
                return m("cpage", 1, "list", list);
            }
            case "exchange": {
                Map<String, Object> item = find(s.items, "id", q.get("fragment_id"));
                if (item == null) throw new Fail("没有这件奖品");
                if (exchangeOf(item) != null) throw new Fail("已经兑换过了");
                int type = i(item.get("fragment_type")), need = i(item.get("fragment_number"));
                if (have(type) < need) throw new Fail("碎片不足");
                addPieces(type, -need);
                Map<String, Object> record = m("award_id", "A" + ++s.awardSeq, "item_id", item.get("id"), "name", item.get("name"),
                        "time", now(), "award_status", 0);
                s.exchanges.add(0, record);
                return m("award_way", item.get("award_way"), "award_uri", item.get("award_uri"), "award_id", record.get("award_id"),
                        "award_status", 0, "award_pictureList", item.get("award_pictureList"));
            }
            case "award": {
                Map<String, Object> record = find(s.exchanges, "award_id", q.get("id"));
                if (record == null) throw new Fail("没有可领取的奖品");
                record.put("award_status", 1);
                return record;
            }
            case "fragmentSignInfo": {
                List<Map<String, Object>> days = new ArrayList<>();
                for (int d = 1; d <= 7; d++)
                    days.add(m("day", d, "title", "第" + d + "天", "is_day", d == s.signDays + 1 - s.signedToday ? 1 : 0,
                            "is_complete", d <= s.signDays ? 1 : 0, "icon", d == 7 ? 2 : 1));
                return m("number", s.onlineDraws, "task_id", "sign", "is_complete", s.signDays >= 7 ? 1 : 0,
                        "day_is_complete", s.signedToday, "luckydraw_number_used", s.drawsUsed, "list", days);
            }
            case "onlineRewardIndex":
                return m("unique", s.onlineUnique, "countdown", onlineCountdown(),
                        "title", s.onlineClaims >= s.onlineMax ? "今日奖励已领完" : "看视频领抽卡次数+" + s.onlineDraws);
            case "onlineRewardLottery": {
                if (!s.onlineUnique.equals(q.get("unique"))) throw new Fail("奖励已失效");
                if (onlineCountdown() > 0) throw new Fail("奖励还未到领取时间");
                s.onlineClaims++;
                s.onlineNext = System.currentTimeMillis() / 1000 + s.onlineInterval;
                s.onlineUnique = "u" + s.day + "-" + s.onlineClaims;
                s.draws += s.onlineDraws;
                signToday();
                return List.of(m("title", "抽卡次数+" + s.onlineDraws));
            }
            case "mysteryboxIndex":
                return m("title", s.blindbox.get("title"), "image", s.blindbox.get("image"), "surplus_number", s.blindOpens,
                        "task", m("task_id", s.blindbox.get("task_id"), "task_type", 2, "number", 1, "task_name", s.blindbox.get("title")));
            case "dayAttendLog": {
                if (s.blindOpens <= 0) throw new Fail("今日开盲盒次数已用完");
                s.blindOpens--;
                Map<String, Object> prize = new LinkedHashMap<>(s.blindPrizes.get(s.blindOpened++ % s.blindPrizes.size()));
                prize.put("type", 2);
                prize.put("url", "pages/prize.html?id=" + s.blindOpened);
                s.prizes.add(0, prize);
                return m("surplus_number", s.blindOpens, "list", List.of(prize));
            }
            case "blindBoxMyGood": {
                List<Map<String, Object>> list = new ArrayList<>(s.prizes);
                if (!list.isEmpty() && s.blindOpens > 0) list.add(0, m("title", "再开一个", "image", "", "type", 1, "url", ""));
                return m("surplus_number", s.blindOpens, "list", list);
            }
            case "universalIndex": {
                int done = 0, sum = 0, total = 0;
                for (Map<String, Object> t : s.universal) {
                    int c = i(t.get("completed_number")), n = i(t.get("total_number"));
                    t.put("is_completed", c >= n ? 1 : 0);
                    t.put("progress_curr", c);
                    t.put("progress_total", n);
                    done += c >= n ? 1 : 0;
                    sum += c;
                    total += n;
                }
                return m("completed_task_number", done, "is_completed", done == s.universal.size() ? 1 : 0, "name", "万能码",
                        "title", "集齐万能码", "desc", "完成全部任务即可兑换任意奖品", "top_desc", "已完成" + done + "个任务",
                        "ratio", String.valueOf(total == 0 ? 0 : sum * 100 / total), "surplus_number", s.universal.size() - done,
                        "list", s.universal);
            }
            case "universalReceive":
                // The claim names no task: it only opens the way to one; running a task counts it in its own row.
                for (Map<String, Object> t : s.universal)
                    if (i(t.get("completed_number")) < i(t.get("total_number"))) return m();
                throw new Fail("万能码任务已全部完成");
            case "qqcoinsIndex": {
                int curr = s.qcoinDone.size();
                return m("task_id", "qcoin-" + s.day + "-" + curr, "total_day", s.qcoinTotalDays, "day", s.qcoinDays, "number", 1,
                        "picPath", s.qqcions.get("image"), "award_image", "", "award_text", "连续打卡" + s.qcoinTotalDays + "天领Q币",
                        "is_complete", s.qcoinDays >= s.qcoinTotalDays ? 1 : 0, "day_is_complete", curr >= s.qcoinTotal ? 1 : 0,
                        "total_number", s.qcoinTotal, "curr_number", curr, "receive_uri", "pages/qcoin_receive.html",
                        "broadcasts", broadcasts());
            }
            case "qcoinTaskComplete": {
                String id = q.getOrDefault("id", "");
                // The sign-in, blind-box and almighty-code tasks finish here too; they are no check-in tasks.
                if (id.equals("sign")) signToday();
                Map<String, Object> task = find(s.universal, "task_id", id);
                if (task != null) {
                    task.put("is_open", 1);
                    task.put("completed_number", Math.min(i(task.get("total_number")), i(task.get("completed_number")) + 1));
                }
                if (id.equals("sign") || id.equals(s.blindbox.get("task_id")) || task != null)
                    return m("diamond", "0");
                if (s.qcoinDone.contains(id)) throw new Fail("任务已完成");
                if (s.qcoinDone.size() >= s.qcoinTotal) throw new Fail("今日打卡任务已完成");
                s.qcoinDone.add(id);
                if (s.qcoinDone.size() == s.qcoinTotal) s.qcoinDays++;
                s.diamond += s.qcoinDiamond;
                return m("diamond", String.valueOf(s.qcoinDiamond));
            }
            case "videoUserInfo":
            case "userInfo":
                return m("avatar", s.avatar, "nick_name", s.nick_name, "desc", s.desc, "balance", s.balance, "is_activate", 1,
                        "exchange_address_url", "pages/address.html", "exchange_order_url", "pages/orders.html",
                        "exchange_list_url", "pages/exchange_list.html", "banners", s.banners, "amount", money(s.balance),
                        "level", s.level, "bronze", s.bronze, "silver", s.silver, "gold", s.gold, "no_show_ad", s.no_show_ad,
                        "exchange_helper_url", "pages/helper.html");
            case "pointsMyinfo":
                return m("integral", s.diamond, "change_integral", s.qcoinDiamond * s.qcoinDone.size());
            case "videoWallet":
                return m("amount", money(s.balance));
            case "videoTaskList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> t : s.videoTasks) {
                    Map<String, Object> row = new LinkedHashMap<>(t);
                    String counter = String.valueOf(t.get("counter"));
                    int n = counter.equals("draws") ? s.drawsUsed : counter.equals("blind") ? s.dailyBlindOpens - s.blindOpens
                            : counter.equals("qcoin") ? s.qcoinDone.size() : s.withdrawals.size();
                    int total = i(t.get("progress_total_number"));
                    row.put("progress_number", Math.min(n, total));
                    row.put("is_day_complete", n >= total ? 1 : 0);
                    list.add(row);
                }
                return list;
            }
            case "videoTaskMogu":
                return s.mogu;
            case "videoWithdrawalList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> o : s.withdrawOptions) {
                    Map<String, Object> row = new LinkedHashMap<>(o);
                    boolean usedUp = i(o.get("use_number")) >= i(o.get("limit"));
                    row.put("is_complete", usedUp ? 1 : 0);
                    row.put("is_available", !usedUp && s.balance >= Double.parseDouble((String) o.get("amount")) ? 1 : 0);
                    list.add(row);
                }
                return m("desc", s.desc, "avatar", s.avatar, "nick_name", s.nick_name, "level", s.level, "amount", s.balance,
                        "is_wx", 1, "is_alipay", 0, "is_bind_wx", s.is_bind_wx, "is_bind_alipay", 0, "list", list);
            }
            case "loginWx": {
                String wx = q.get("wx_info");
                if (wx == null || wx.isEmpty()) throw new Fail("微信授权失败");
                s.wx_info = wx;
                s.is_bind_wx = 1;
                s.token = "token-" + ++s.tokenSeq;
                return m("token", s.token, "nick_name", s.nick_name, "avatar", s.avatar, "is_bind_wx", 1);
            }
            case "videoWithdrawalApply": {
                Map<String, Object> o = find(s.withdrawOptions, "id", q.get("id"));
                if (o == null) throw new Fail("没有这个提现档位");
                if (s.is_bind_wx != 1) throw new Fail("请先绑定微信");
                double amount = Double.parseDouble((String) o.get("amount"));
                if (i(o.get("use_number")) >= i(o.get("limit"))) throw new Fail("该档位已提现过");
                if (s.balance < amount) throw new Fail("余额不足");
                s.balance = Math.round((s.balance - amount) * 100) / 100.0;
                o.put("use_number", i(o.get("use_number")) + 1);
                o.put("stock", i(o.get("stock")) - 1);
                s.withdrawals.add(0, m("title", o.get("title"), "created_at", now(), "amount", o.get("amount"), "status", "审核中",
                        "pay", q.getOrDefault("pay", "wx")));
                return m("title", o.get("title"), "type", o.get("type"), "amount", o.get("amount"), "number", o.get("stock"),
                        "countdown", 3);
            }
            case "videoWithdrawalLog":
                return page(s.withdrawals, q, "items");
            case "videoWithdrawalRuleText":
                return m("text", s.rule_text);
            case "shareordersHaveadDebris": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> p : s.posts)
                    if (q.get("category_id") == null || q.get("category_id").equals(p.get("category_id"))) list.add(ad(p, list.size()));
                return page(list, q, "list");
            }
            case "tenRewards": {
                tenDay();
                int max = i(s.tenRewards.get("max_day")), total = i(s.tenRewards.get("day_total_number"));
                List<Map<String, Object>> days = new ArrayList<>();
                for (int d = 1; d <= max; d++) days.add(m("day", d, "type", d == max ? 2 : 1, "status", d <= s.tenDays ? 1 : 0));
                Map<String, Object> page = new LinkedHashMap<>(s.tenRewards);
                page.putAll(m("list", days, "status", s.drawsUsed >= total ? 1 : 0, "day_curr_number", s.drawsUsed,
                        "consecutive_day", s.tenDays, "consecutive_luckydraw_is_completed", s.tenDays >= max ? 1 : 0,
                        "giftbag_is_completed", s.tenClaimed));
                return page;
            }
            case "tenRewardsGiftbag": {
                if (s.tenClaimed == 1) throw new Fail("奖品已领取");
                if (s.tenDays < i(s.tenRewards.get("max_day"))) throw new Fail("连续抽奖天数不足");
                s.tenClaimed = 1;
                ((List<Object>) s.tenRewards.get("gains")).add(0, m("user_nick_name", s.nick_name, "user_avatar", s.avatar,
                        "good_name", s.tenRewards.get("good_name"), "good_picture", s.tenRewards.get("good_picture"), "date", now()));
                return m();
            }
            case "upEvent":
                s.events.add(m("event", q.get("event"), "value", q.get("value"), "deviceId", s.lastHeaders.get("deviceId"), "time", now()));
                return m();
            case "pages":
                return s.pages;
            case "advert":
                return advert(q.get("type"));
            case "tuia": {
                String slot = q.get("slot");
                if (slot == null) throw new Fail("缺少广告位");
                return m("imageUrl", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4P4MBAAQxAZjPQvy7AAAAAElFTkSuQmCC", "sub_title", "限时福利", "url", "pages/tuia.html?slot=" + slot);
            }
            default:
                throw new IllegalArgumentException(path);
        }
    }

    /** One ad configuration per request; advert_unique counts the requests per type. */
    static Map<String, Object> advert(String type) {
        if (!List.of("banner", "interstitial", "reward", "flow", "splash").contains(String.valueOf(type)))
            throw new Fail("没有这种广告");
        int n = state.adverts.merge(type, 1, Integer::sum);
        return m("advert_unique", type + "-" + n, "fields", GSON.toJson(m("type", "1", "scale", 3)),
                "extra", GSON.toJson(m("amount", "3", "currency", "coins", "userId", state.nick_name)));
    }

    static List<Map<String, Object>> items(String category, String keyword, boolean ads) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : state.items) {
            if (category != null && !category.equals(item.get("category_id"))) continue;
            if (keyword != null && !String.valueOf(item.get("name")).contains(keyword)) continue;
            Map<String, Object> row = ads ? ad(item, list.size()) : new LinkedHashMap<>(item);
            Map<String, Object> record = exchangeOf(item);
            row.put("status", record != null ? 2 : have(i(item.get("fragment_type"))) >= i(item.get("fragment_number")) ? 1 : 0);
            row.put("award_id", record == null ? "" : record.get("award_id"));
            row.put("award_status", record == null ? 0 : record.get("award_status"));
            if (!ads) row.put("is_ad", 0);
            list.add(row);
        }
        return list;
    }

    static Map<String, Object> ad(Map<String, Object> row, int index) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.put("is_ad", (index + 1) % state.adEvery == 0 ? 1 : 0);
        return copy;
    }

    static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> q, String key) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))), size = Math.max(1, Integer.parseInt(q.getOrDefault("size", "10")));
        int from = Math.min(all.size(), (page - 1) * size);
        return m("cpage", Math.max(1, (all.size() + size - 1) / size), key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    static List<Map<String, Object>> broadcasts() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : state.exchanges) list.add(broadcast(state.nick_name, (String) r.get("name")));
        for (Map<String, Object> b : state.broadcasts) list.add(broadcast((String) b.get("nick"), (String) b.get("item")));
        return list;
    }

    static Map<String, Object> broadcast(String nick, String item) {
        String desc = nick + " 刚刚兑换了 " + item;
        int at = desc.length() - item.length();
        return m("avatar", "", "desc", desc, "bolds", List.of(List.of(0, nick.length() - 1), List.of(at, desc.length() - 1)));
    }

    static Map<String, Object> exchangeOf(Map<String, Object> item) {
        return find(state.exchanges, "item_id", item.get("id"));
    }

    static int have(int type) {
        return type == 1 ? state.gold : type == 2 ? state.silver : state.bronze;
    }

    static void addPieces(int type, int n) {
        if (type == 1) state.gold += n; else if (type == 2) state.silver += n; else state.bronze += n;
    }

    /** The first claim or sign-in task of a day counts that day as signed. */
    static void signToday() {
        if (state.signedToday == 1) return;
        state.signedToday = 1;
        state.signDays++;
    }

    /** Today's draws reaching the day's target count the day, once, into the consecutive-draw round; a missed day or a claimed round starts a new one. */
    static void tenDay() {
        State s = state;
        int max = i(s.tenRewards.get("max_day"));
        if (s.drawsUsed < i(s.tenRewards.get("day_total_number")) || s.tenLastDay == s.day || s.tenDays >= max && s.tenClaimed == 0) return;
        if (s.tenLastDay != s.day - 1 || s.tenClaimed == 1) s.tenDays = 0;
        s.tenClaimed = 0;
        s.tenDays++;
        s.tenLastDay = s.day;
    }

    static long onlineCountdown() {
        if (state.onlineClaims >= state.onlineMax) return 86400 - LocalDate.now().atStartOfDay().until(java.time.LocalDateTime.now(), java.time.temporal.ChronoUnit.SECONDS);
        return Math.max(0, state.onlineNext - System.currentTimeMillis() / 1000);
    }

    static boolean older(String current, String latest) {
        if (current == null) return false;
        String[] a = current.split("\\."), b = latest.split("\\.");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            int x = k < a.length ? num(a[k]) : 0, y = k < b.length ? num(b[k]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> row : list) if (value != null && value.equals(String.valueOf(row.get(key)))) return row;
        return null;
    }

    static int num(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static int i(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o));
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }
}
