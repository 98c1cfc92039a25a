// Stand-in replacement of the app's backend for local runs and tests: the state and the JSON API.
package io.iplay.openlive.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory backend: accounts, SMS codes, a seeded catalogue, purchases, orders, homework results
 * and uploads. {@link #call} answers one request under "/api/" with the envelope
 * {"code":..,"errorCode":..,"message":..,"data":..}, compact and with data last.
 * Business errors keep HTTP 200 and carry code = errorCode != 200, data = the message string.
 */
class Backend {
    /** A business error; code is sent as both code and errorCode. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One parsed request: path placeholders, query, JSON body or multipart fields, caller. */
    static class Req {
        final List<String> args = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, byte[]> parts = new HashMap<>();
        String token;
        Account user;

        /** Body field as text; ids may come as JSON numbers or strings. */
        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int n(String key) {
            String v = s(key);
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        /** The i-th path placeholder as an int. */
        int id(int i) {
            return Integer.parseInt(args.get(i));
        }

        int q(String key) {
            String v = query.get(key);
            return v == null ? 0 : Integer.parseInt(v);
        }
    }

    interface Op {
        Object run(Req r);
    }

    /** A verb + path pattern ("{}" = one segment); auth routes answer 1008 without a known token. */
    static class Route {
        String method;
        Pattern path;
        boolean auth;
        Op op;
    }

    static class Account {
        int uid, gender, star;
        long birthday_int;
        String mobile, password, nickname, birthday, head_img_url, wx_uid = "";
        /** Bought product ids; replay ids fetched with GET lesson-replay/{id} (= learned). */
        final Set<Integer> products = new HashSet<>(), learned = new HashSet<>();
    }

    static class Order {
        int id, productId, price, status = 1;
        Account owner;
        String wx, code, createon;
    }

    static class Result {
        int id, lessonId, hw, status, score, cashed;
        Account owner;
        String teacherText, teacherAudio, createon, updateon;
        /** Student recording path per question item id. */
        final Map<Integer, String> audio = new HashMap<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final String base;
    private final Random random = new Random();
    private final List<Route> routes = new ArrayList<>();

    private final Map<String, Account> accounts = new LinkedHashMap<>();   // by mobile
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();              // mobile -> last code
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<Integer, String> resources = new HashMap<>();       // res id -> file path
    private final Map<String, byte[]> files = new HashMap<>();            // uploaded files by path
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Result> results = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> present = new HashMap<>();   // lesson -> uids inside
    private int uidSeq = 1000, resSeq = 5000, orderSeq = 0, resultSeq = 0;

    private final List<Map<String, Object>> banners = new ArrayList<>(), volumes = new ArrayList<>(),
            lessons = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> replays = new LinkedHashMap<>(),
            products = new LinkedHashMap<>(), questions = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();            // invite code -> discount

    Backend(String base) {
        this.base = base;
        seed();
        // Account
        on("POST", "stub/sms", false, r -> {
            sms.put(r.s("mobile"), r.s("code"));
            return map();
        });
        on("POST", "user/mobile/check", false, r -> map("exist", accounts.containsKey(r.s("mobile"))));
        on("POST", "app/user/login", false, this::login);
        on("POST", "user", false, this::register);
        on("PUT", "user/password", true, r -> {
            r.user.password = r.s("password");
            return map();
        });
        // the old token stays valid: the app renews on every resume while requests carrying it are on their way
        on("PUT", "user/token", true, r -> session(r.user));
        on("GET", "app/user/info", true, r -> info(r.user));
        on("PUT", "user/info", true, this::updateInfo);
        on("POST", "user/head-img", true, r -> {
            Map<String, Object> f = store(r, "png");
            r.user.head_img_url = (String) f.get("url");
            return map("head_img", f.get("id"), "head_img_url", f.get("url"));
        });
        on("POST", "v2/user/media-resource", true, r -> {
            byte[] type = r.parts.get("type");
            Map<String, Object> f = store(r, type != null && new String(type).equals("2") ? "mp3" : "png");
            return map("extraData", map("res_id", f.get("id")), "res", f);
        });
        on("POST", "user/feedback", true, r -> {
            feedback.add(map("id", feedback.size() + 1, "u_id", r.user.uid, "message", r.s("message"), "createon", time(now())));
            return feedback.get(feedback.size() - 1);
        });
        // Catalogue (public; a token only fills bought / is_learned)
        on("GET", "school/{}/banner", false, r -> banners);
        on("GET", "v2/school/{}/latest-replay", false, r -> page(r.user, 0, 4));
        on("GET", "school/{}/volume", false, r -> volumes);
        on("GET", "v2/volume/{}/replay", false, r -> replays(r.user, r.id(0)));
        on("GET", "lesson/public", false, r -> lessons);
        // "count" is the end index (the app sends 0,20 then start,start+20)
        on("GET", "v2/lesson-release-replay", false, r -> page(r.user, r.q("start"), r.q("count")));
        on("GET", "lesson-replay/{}", false, r -> {
            Map<String, Object> rp = found(replays.get(r.id(0)));
            if (r.user != null && bought(r.user, rp)) r.user.learned.add(r.id(0));
            return view(rp, r.user);
        });
        on("GET", "product", false, r -> new ArrayList<>(products.values()));
        on("GET", "product/{}", false, r -> found(products.get(r.id(0))));
        // Live lessons: enter / leave keep who is inside; the reply tells how many are
        on("POST", "user/lesson/{}/enter", false, r -> presence(r, true));
        on("POST", "user/lesson/{}/leave", false, r -> presence(r, false));
        // Purchase
        on("GET", "user/replay/{}/check", true, r -> {
            Map<String, Object> rp = replays.get(r.id(0));
            if (rp == null) rp = lesson(r.args.get(0));   // the live card checks its lesson id here
            return map("buy", rp != null && bought(r.user, rp));
        });
        on("GET", "user/product/{}/check", true, r -> map("buy", r.user.products.contains(r.id(0))));
        on("POST", "user/vendor-code/verify", true, r -> {
            Integer d = codes.get(r.s("vendor_code"));
            return map("valid", d != null && products.containsKey(r.n("product_id")), "discount", d == null ? 0 : d);
        });
        on("POST", "user/order", true, this::createOrder);
        on("POST", "user/order/{}/pay", true, r -> {
            Order o = order(r);
            if (o.status != 1) throw new Fail(1006, "订单已支付或已过期");
            return payParams(o);
        });
        on("GET", "user/order", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Order o : orders.values()) {
                Map<String, Object> p = products.get(o.productId);
                if (o.owner == r.user) out.add(0, map("id", o.id, "product_name", p.get("name"), "res_url", p.get("res_url"), "comment", "", "status", o.status, "price", o.price));
            }
            return out;
        });
        on("GET", "user/order/{}", true, r -> {
            Order o = order(r);
            Map<String, Object> p = products.get(o.productId);
            return map("id", o.id, "wx_order_id", o.wx, "u_id", o.owner.uid, "product_id", o.productId,
                    "product_name", p.get("name"), "price", o.price, "product_price", p.get("price"), "status", o.status,
                    "comment", "", "product_comment", p.get("comment"), "teacher_name", p.get("teacher_name"),
                    "volume_name_path", p.get("volume_name_path"), "res_url", p.get("res_url"),
                    "vendor_code", o.code == null ? "" : o.code, "createon", o.createon, "updateon", o.createon);
        });
        on("GET", "user/wx/order/{}/status", true, r -> {
            for (Order o : orders.values())
                if (o.owner == r.user && o.wx.equals(r.args.get(0)))
                    return map("status", o.status, "trade_state", o.status == 2 ? "SUCCESS" : "NOTPAY", "message", o.status == 2 ? "支付成功" : "订单未支付");
            throw new Fail(1009, "ORDERNOTEXIST");
        });
        // Homework
        on("GET", "user/homework", true, this::homework);
        on("GET", "user/lesson/{}/homework/{}", true, r -> {
            Map<String, Object> q = question(r);
            return map("id", q.get("id"), "lesson_id", q.get("lesson_id"), "title", q.get("title"));
        });
        on("GET", "user/lesson/{}/homework/{}/result", true, r -> {
            Result s = latest(r.user, r.id(0), r.id(1));
            return s == null ? map("id", 0, "status", 0) : resultView(s);
        });
        on("POST", "user/lesson/{}/homework/{}/result", true, r -> {
            question(r);
            Result s = latest(r.user, r.id(0), r.id(1));
            if (s == null || s.status != 1) {
                s = new Result();
                s.id = ++resultSeq;
                s.owner = r.user;
                s.lessonId = r.id(0);
                s.hw = r.id(1);
                s.status = 1;
                s.createon = s.updateon = time(now());
                results.put(s.id, s);
            }
            return map("insertId", s.id);
        });
        on("GET", "user/lesson/{}/homework/{}/result/{}", true, r -> resultView(result(r, 2)));
        on("GET", "user/lesson/{}/homework/{}/result/{}/item-with-result", true, r -> {
            Result s = result(r, 2);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> item : items(s.hw)) {
                Map<String, Object> v = new LinkedHashMap<>(item);
                String mine = s.audio.get(i(item, "id"));
                v.put("student_audio_url", mine == null ? "" : mine);
                out.add(v);
            }
            return out;
        });
        on("POST", "user/lesson/{}/homework/{}/result/{}/item", true, r -> {
            Result s = result(r, 2);
            String url = found(resources.get(r.n("res_id")));
            s.audio.put(r.n("homework_question_item_id"), url);
            s.updateon = time(now());
            return map("homework_result_id", s.id, "homework_question_item_id", r.n("homework_question_item_id"), "student_audio_url", url);
        });
        on("PUT", "user/lesson/{}/homework/{}/result/{}", true, r -> {
            Result s = result(r, 2);
            s.status = r.n("status");
            s.updateon = time(now());
            return map("id", s.id, "status", s.status);
        });
        on("PUT", "user/homework-result/{}/claim-star", true, r -> {
            Result s = result(r, 0);
            if (s.status != 5) throw new Fail(1009, "作业尚未批改");
            if (s.cashed == 0) r.user.star += s.score;
            s.cashed = 1;
            return map("star", r.user.star, "cashed_star", 1);
        });
    }

    // ---- dispatch ----

    private void on(String method, String path, boolean auth, Op op) {
        Route rt = new Route();
        rt.method = method;
        rt.path = Pattern.compile(path.replace("{}", "([^/]+)"));
        rt.auth = auth;
        rt.op = op;
        routes.add(rt);
    }

    /**
     * Answers one API call (path without the "/api/" prefix) with the envelope text, or null when
     * no route matches.
     */
    synchronized String call(String method, String path, String query, String token, String contentType, byte[] body) {
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(path);
            if (!rt.method.equals(method) || !m.matches()) continue;
            Req r = new Req();
            for (int g = 1; g <= m.groupCount(); g++) r.args.add(m.group(g));
            LocalServer.form(query, r.query);
            if (contentType != null && contentType.startsWith("multipart/")) r.parts = LocalServer.multipart(contentType, body);
            else if (body.length > 0) {
                JsonElement e = new JsonParser().parse(new String(body, LocalServer.UTF8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            r.token = token;
            r.user = token == null ? null : tokens.get(token);
            try {
                if (rt.auth && r.user == null) throw new Fail(1008, "请先登录");
                return envelope(200, "ok", rt.op.run(r));
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), f.getMessage());
            }
        }
        return null;
    }

    private String envelope(int code, String message, Object data) {
        return "{\"code\":" + code + ",\"errorCode\":" + (code == 200 ? 0 : code) + ",\"message\":" + gson.toJson(message)
                + ",\"data\":" + gson.toJson(data) + "}";
    }

    // ---- accounts ----

    private Object login(Req r) {
        Account a = accounts.get(r.s("account"));
        if (a == null) throw new Fail(1003, "账号不存在");
        if (r.s("smsCode") != null) checkSms(a.mobile, r.s("smsCode"));
        else if (a.password == null || !a.password.equals(r.s("password"))) throw new Fail(1003, "账号或密码错误");
        return session(a);
    }

    private Object register(Req r) {
        String mobile = r.s("mobile");
        checkSms(mobile, r.s("smsCode"));
        if (accounts.containsKey(mobile)) throw new Fail(1001, "该手机号已注册");
        Account a = new Account();
        a.uid = ++uidSeq;
        a.mobile = mobile;
        accounts.put(mobile, a);
        return session(a);
    }

    private void checkSms(String mobile, String code) {
        if (code == null || !code.equals(sms.get(mobile))) throw new Fail(1004, "验证码错误");
    }

    /** Issues a new token for the account: {uid, token}. */
    private Map<String, Object> session(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return map("uid", a.uid, "token", token);
    }

    private Map<String, Object> info(Account a) {
        return map("uid", a.uid, "mobile", a.mobile, "nickname", a.nickname, "head_img_url", a.head_img_url,
                "wx_head_img_url", null, "wx_uid", a.wx_uid, "birthday", a.birthday, "birthday_int", a.birthday_int,
                "gender", a.gender, "star", a.star);
    }

    /** Sets any of nickname, birthday ("yyyy.M.d", stored yyyy-MM-dd + ms), gender, wx_uid. */
    private Object updateInfo(Req r) {
        Account a = r.user;
        String nick = r.s("nickname");
        if (nick != null) {
            for (Account o : accounts.values())
                if (o != a && nick.equals(o.nickname)) throw new Fail(1002, "昵称已被占用");
            a.nickname = nick;
        }
        if (r.s("birthday") != null) {
            String[] ymd = r.s("birthday").split("\\D+");
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            a.birthday_int = c.getTimeInMillis();
            a.birthday = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        }
        if (r.s("gender") != null) a.gender = r.n("gender");
        if (r.s("wx_uid") != null) a.wx_uid = r.s("wx_uid");
        return info(a);
    }

    /** Keeps the multipart "file" part as up/<res id>.<ext>: {id, url}. */
    private Map<String, Object> store(Req r, String ext) {
        byte[] data = found(r.parts.get("file"));
        int id = ++resSeq;
        String path = "up/" + id + "." + ext;
        files.put(path, data);
        resources.put(id, path);
        return map("id", id, "url", path);
    }

    /** An uploaded file by relative path, else null. */
    synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** The path of an uploaded resource, else null. */
    synchronized String resource(int id) {
        return resources.get(id);
    }

    private Object presence(Req r, boolean enter) {
        int lesson = r.id(0);
        if (!present.containsKey(lesson)) present.put(lesson, new HashSet<Integer>());
        if (r.user != null && enter) present.get(lesson).add(r.user.uid);
        if (r.user != null && !enter) present.get(lesson).remove(r.user.uid);
        return map("lesson_id", lesson, "replay_id", r.q("replayId"), "online", present.get(lesson).size());
    }

    // ---- catalogue and purchases ----

    /** True when the replay (or live lesson) is free or its product was bought. */
    private boolean bought(Account a, Map<String, Object> rp) {
        return i(rp, "product_id") <= 0 || a.products.contains(i(rp, "product_id"));
    }

    /** A replay as the caller sees it: bought = paid product owned, is_learned = fetched by them. */
    private Map<String, Object> view(Map<String, Object> rp, Account a) {
        Map<String, Object> v = new LinkedHashMap<>(rp);
        v.put("bought", a != null && i(rp, "product_id") > 0 && bought(a, rp) ? 1 : 0);
        v.put("is_learned", a != null && a.learned.contains(i(rp, "id")) ? 1 : 0);
        return v;
    }

    /** Replays of one volume (0 = all) in course order. */
    private List<Map<String, Object>> replays(Account a, int volume) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rp : replays.values())
            if (volume == 0 || i(rp, "volume_id") == volume) out.add(view(rp, a));
        return out;
    }

    /** Newest first, items [start, end). */
    private List<Map<String, Object>> page(Account a, int start, int end) {
        List<Map<String, Object>> all = replays(a, 0);
        Collections.reverse(all);
        end = Math.min(end, all.size());
        return new ArrayList<>(all.subList(Math.min(start, end), end));
    }

    private Map<String, Object> lesson(String id) {
        for (Map<String, Object> l : lessons) if (l.get("id").equals(id)) return l;
        return null;
    }

    private Object createOrder(Req r) {
        Map<String, Object> p = products.get(r.n("product_id"));
        if (p == null) throw new Fail(1010, "课程不存在");
        if (r.user.products.contains(i(p, "id"))) throw new Fail(1006, "已购买此课程");
        Order o = new Order();
        o.code = r.s("vendor_code");
        Integer d = o.code == null ? null : codes.get(o.code);
        if (o.code != null && d == null) throw new Fail(1010, "邀请码无效");
        o.id = ++orderSeq;
        o.owner = r.user;
        o.productId = i(p, "id");
        o.price = Math.max(0, i(p, "price") - (d != null ? d : i(p, "discount")));
        o.wx = "WX" + now() / 1000 + o.id;
        o.createon = time(now());
        orders.put(o.id, o);
        if (o.price == 0) paid(o);   // nothing to pay: done at once (status 2)
        return payParams(o);
    }

    /** WeChat-Pay request fields for the order; sign is a checksum of them (no merchant key). */
    private Map<String, Object> payParams(Order o) {
        String nonce = Long.toHexString(random.nextLong()), prepay = "prepay" + o.wx;
        long ts = now() / 1000;
        // The sign is the hex of a Java String hashCode over four of the returned fields, with no
        // key. WeChat Pay itself signs these request fields with MD5 or HMAC-SHA256 using the
        // merchant key.
        String sign = Integer.toHexString(("noncestr=" + nonce + "&package=Sign=WXPay&prepayid=" + prepay + "&timestamp=" + ts).hashCode());
        return map("orderId", o.id, "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", sign, "status", o.status);
    }

    private void paid(Order o) {
        o.status = 2;
        o.owner.products.add(o.productId);
    }

    private Order order(Req r) {
        Order o = orders.get(r.id(0));
        if (o == null || o.owner != r.user) throw new Fail(1009, "ORDERNOTEXIST");
        return o;
    }

    /** Test hook: the order is paid (status 2) and its product bought. */
    synchronized void markOrderPaid(int orderId) {
        paid(found(orders.get(orderId)));
    }

    synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    // ---- homework ----

    /** status -1: homework to do (learned replays, or drafts), id = draft id or 0; else results with that status. */
    private Object homework(Req r) {
        int status = r.q("status");
        Map<Integer, List<Object>> byLesson = new LinkedHashMap<>();
        for (Map<String, Object> rp : replays.values()) {
            int lesson = i(rp, "lesson_id"), hw = i(rp, "homework_question_id");
            if (hw == 0) continue;
            List<Object> ids = new ArrayList<>();
            Result last = latest(r.user, lesson, hw);
            if (status == -1 && (last != null ? last.status == 1 : r.user.learned.contains(i(rp, "id"))))
                ids.add(last == null ? 0 : last.id);
            for (Result s : results.values())
                if (status != -1 && s.owner == r.user && s.lessonId == lesson && s.hw == hw && s.status == status) ids.add(s.id);
            for (Object id : ids) {
                if (!byLesson.containsKey(lesson)) byLesson.put(lesson, new ArrayList<>());
                byLesson.get(lesson).add(map("id", id, "lesson_id", lesson, "homework_question_id", hw, "title", questions.get(hw).get("title")));
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byLesson.entrySet())
            out.add(map("lesson_id", e.getKey(), "lesson_name", byLessonId(e.getKey()).get("name"), "homeworks", e.getValue()));
        return out;
    }

    /** The homework question of path placeholders (lesson, homework). */
    private Map<String, Object> question(Req r) {
        Map<String, Object> q = questions.get(r.id(1));
        if (q == null || i(q, "lesson_id") != r.id(0)) throw new Fail(1009, "作业不存在");
        return q;
    }

    private Map<String, Object> byLessonId(int lesson) {
        for (Map<String, Object> rp : replays.values()) if (i(rp, "lesson_id") == lesson) return rp;
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> items(int hw) {
        return (List<Map<String, Object>>) questions.get(hw).get("items");
    }

    private Result latest(Account a, int lesson, int hw) {
        Result last = null;
        for (Result s : results.values()) if (s.owner == a && s.lessonId == lesson && s.hw == hw) last = s;
        return last;
    }

    /** The caller's result whose id is path placeholder i. */
    private Result result(Req r, int i) {
        Result s = results.get(r.id(i));
        if (s == null || s.owner != r.user) throw new Fail(1009, "作业不存在");
        return s;
    }

    private Map<String, Object> resultView(Result s) {
        Map<String, Object> rp = byLessonId(s.lessonId);
        boolean done = s.status == 5;
        return map("id", s.id, "homework_question_id", s.hw, "lesson_id", s.lessonId, "u_id", s.owner.uid,
                "status", s.status, "score", s.score, "cashed_star", s.cashed, "teacher_id", done ? 1 : 0,
                "teacher_reply_text", s.teacherText, "teacher_reply_audio_url", s.teacherAudio,
                "teacher_name", rp.get("teacher_name"), "teacher_head_img_url2", base + "img/teacher.png",
                "student_name", s.owner.nickname, "student_head_img_url", s.owner.head_img_url, "birthday", s.owner.birthday,
                "lesson_name", rp.get("name"), "homework_question_title", questions.get(s.hw).get("title"),
                "createon", s.createon, "updateon", s.updateon);
    }

    /** Test hook: the teacher marks a result (status 5) with a score, a text and a reply recording. */
    synchronized void evaluate(int resultId, int score, String text) {
        Result s = found(results.get(resultId));
        s.status = 5;
        s.score = score;
        s.teacherText = text;
        s.teacherAudio = "audio/reply" + resultId + ".mp3";
        s.updateon = time(now());
    }

    // ---- seed ----

    /** A small catalogue: 2 volumes, 5 replays (2 free), 3 live lessons, 3 products, 2 invite codes. */
    private void seed() {
        long now = now(), day = 86400000L;
        volumes.add(map("id", 1, "name", "Level 1", "children", Arrays.asList(map("id", 11, "name", "Unit 1"), map("id", 12, "name", "Unit 2"))));
        volumes.add(map("id", 2, "name", "Level 2", "children", Arrays.asList(map("id", 21, "name", "Unit 1"))));
        products.put(1, map("id", 1, "name", "Level 1 全册", "teacher_name", "Amy", "comment", "Level 1 的全部回放课程", "res_url", "img/product1.png",
                "price", 9900, "discount", 1000, "vendor_discount", 0, "volume_name_path", Arrays.asList("Level 1")));
        products.put(2, map("id", 2, "name", "Level 2 Unit 1", "teacher_name", "Cathy", "comment", "数字与家庭", "res_url", "img/product2.png",
                "price", 4900, "discount", 0, "vendor_discount", 500, "volume_name_path", Arrays.asList("Level 2", "Unit 1")));
        products.put(3, map("id", 3, "name", "体验课", "teacher_name", "Ben", "comment", "免费体验", "res_url", "img/product3.png",
                "price", 100, "discount", 100, "vendor_discount", 0, "volume_name_path", Arrays.asList("Trial")));
        codes.put("IPLAY50", 500);
        codes.put("WELCOME", 1000);
        String[] names = {"Hello!", "Colours", "Animals", "Numbers", "Family"}, teachers = {"Amy", "Amy", "Ben", "Cathy", "Cathy"};
        String[][] words = {{"hello", "goodbye", "thank you"}, {"red", "blue"}, {}, {"one", "two", "three"}, {"mum", "dad"}};
        int[] volume = {11, 11, 12, 21, 21}, product = {0, 1, 1, 2, 0}, daysAgo = {30, 20, 10, 5, 2};
        int itemSeq = 3000;
        for (int k = 0; k < 5; k++) {
            int id = k + 1, lesson = 201 + k, hw = words[k].length > 0 ? 301 + k : 0;
            long start = now - daysAgo[k] * day;
            replays.put(id, map("id", id, "lesson_id", lesson, "volume_id", volume[k], "name", names[k], "comment", "Unit lesson: " + names[k],
                    "teacher_name", teachers[k], "product_id", product[k], "pp_display_order", id, "h_res_id", 200 + id, "v_res_id", 100 + id,
                    "homework_count", hw == 0 ? 0 : 1, "homework_question_id", hw, "video_url", "video/replay" + id + ".mp4",
                    "url", "./img/replay" + id + ".png", "app_url", "./img/replay" + id + ".png", "offset", 0, "release", 1,
                    "month", new SimpleDateFormat("yyyy年M月").format(new Date(start)),
                    "lesson_start_time_int", start, "lesson_end_time_int", start + 2700000L));
            if (hw == 0) continue;
            List<Map<String, Object>> items = new ArrayList<>();
            for (String w : words[k]) {
                itemSeq++;
                items.add(map("id", itemSeq, "pic_url", "img/item" + itemSeq + ".png", "text", w, "audio_url", "audio/item" + itemSeq + ".mp3"));
            }
            questions.put(hw, map("id", hw, "lesson_id", lesson, "title", names[k] + " 跟读练习", "items", items));
        }
        live(101, "Weather", "Amy", now - day, now - day, now - day + 2700000L, 0);
        live(102, "Toys", "Ben", now - 600000L, now - 300000L, 0, 2);
        live(103, "Food", "Cathy", now + day, 0, 0, 1);
        banners.add(map("pic_id", 301, "pic_url", "img/banner1.png", "web_url", base + "static_page/activity.html", "replay_id", 0, "product_id", 0, "volume_path", ""));
        banners.add(map("pic_id", 102, "pic_url", "img/banner2.png", "web_url", "", "replay_id", 2, "product_id", 1, "volume_path", ""));
        banners.add(map("pic_id", 303, "pic_url", "img/banner3.png", "web_url", "", "replay_id", 0, "product_id", 0, "volume_path", "1-12"));
    }

    /** A live lesson; every field is a string except product_id; 0 times are sent as "". */
    private void live(int id, String name, String teacher, long start, long relStart, long relEnd, int product) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String created = time(start - 7 * 86400000L);
        lessons.add(map("id", "" + id, "book_id", "1", "name", name, "teacher_name", teacher, "owner_id", "1", "attendance", "0",
                "start_time", f.format(new Date(start)), "end_time", f.format(new Date(start + 2700000L)),
                "rel_start_time", relStart == 0 ? "" : f.format(new Date(relStart)), "rel_end_time", relEnd == 0 ? "" : f.format(new Date(relEnd)),
                "start_time_int", "" + start, "end_time_int", "" + (start + 2700000L),
                "rel_start_time_int", relStart == 0 ? "" : "" + relStart, "rel_end_time_int", relEnd == 0 ? "" : "" + relEnd,
                "createon", created, "updateon", created, "createon_int", "" + (start - 7 * 86400000L), "updateon_int", "" + (start - 7 * 86400000L),
                "del", "0", "book_config_id", "1", "url", "./student_app/live" + id + ".html", "app_url", "./student_app/live" + id + ".html", "product_id", product));
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static int i(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).intValue();
    }

    /** The value, or a 1009 "not found" business error when null. */
    private static <T> T found(T value) {
        if (value == null) throw new Fail(1009, "不存在");
        return value;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
