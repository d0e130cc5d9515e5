// Stand-in backend server (stubserver): the server's whole state, in memory. Every public method
// is synchronized on the Store; code that changes a User, Order or Coupon field outside these
// methods does so inside synchronized (store). Other areas keep their own records in table(name)
// and take ids from nextId(kind).
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    public static final long DAY = 24L * 60 * 60 * 1000;

    public static final class User {
        public final long id;
        /** How the user signs in: "wx:<code>", "phone:<number>" or "auth:<access token>". */
        public final String loginKey;
        public String nickname;
        public String avatar;
        public String phone;
        /** Characters bought or given; they do not expire. */
        public long tokens;
        /** Characters of the current membership package. */
        public long thailTokens;
        /** End of membership (epoch ms); 0 = never a member. */
        public long vipUntil;
        public String memberType;
        public String memberName;
        /** Free uses left of the writing tools for a non-member. */
        public int freeToolCount;
        public boolean pushOn = true;
        /** The first user-info answer after sign-up reports the welcome gift once. */
        public boolean giftPending;
        public long giveTokens;
        public Long giftCouponId;
        /** Id of an account of the sister app linked to this one, or null. */
        public Long uniteId;
        public final long createdAt;

        User(long id, String loginKey, long createdAt) {
            this.id = id;
            this.loginKey = loginKey;
            this.createdAt = createdAt;
        }
    }

    public static final class Coupon {
        public final long id;
        public final long userId;
        public final String title;
        public final BigDecimal amount;
        public final long validFrom;
        public final long validTo;
        public boolean used;

        Coupon(long id, long userId, String title, BigDecimal amount, long validFrom, long validTo) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.amount = amount;
            this.validFrom = validFrom;
            this.validTo = validTo;
        }
    }

    public static final class Order {
        public static final String UNPAID = "unpaid";
        public static final String PAID = "paid";

        public final String tradeNo;
        public final long userId;
        /** "member" (a membership package) or "tokens" (a character pack). */
        public final String kind;
        /** Package type ("month", ...) for a membership; the pack id as text for a pack. */
        public final String item;
        public final String title;
        public final BigDecimal price;
        public final BigDecimal amount;
        public final String payType;
        public final Long couponId;
        public final long days;
        public final long tokens;
        public final long createdAt;
        public String status = UNPAID;
        public long paidAt;
        public String expirationDate;

        Order(String tradeNo, long userId, String kind, String item, String title, BigDecimal price,
              BigDecimal amount, String payType, Long couponId, long days, long tokens, long createdAt) {
            this.tradeNo = tradeNo;
            this.userId = userId;
            this.kind = kind;
            this.item = item;
            this.title = title;
            this.price = price;
            this.amount = amount;
            this.payType = payType;
            this.couponId = couponId;
            this.days = days;
            this.tokens = tokens;
            this.createdAt = createdAt;
        }

        public boolean isPaid() {
            return PAID.equals(status);
        }
    }

    private static final class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, AtomicLong> counters = new HashMap<>();
    private final Map<String, Map<Long, Object>> tables = new ConcurrentHashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> usersByKey = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<Long, Map<String, Object>> tasks = new HashMap<>();
    private final Map<Long, Long> unites = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, String>> activations = new ArrayList<>();
    private final Map<Long, Request.Part> files = new LinkedHashMap<>();
    private final Map<Long, Object[]> streams = new HashMap<>();
    private long clockOffset;

    // ---- time, ids, generic tables ----

    /** The server's clock; tests may move it with advanceClock. */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server clock forward (membership and coupon expiry). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    public static String formatTime(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE).format(Instant.ofEpochMilli(millis));
    }

    public static String formatDay(long millis, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZONE).format(Instant.ofEpochMilli(millis));
    }

    /** Next id of the given kind; each kind counts on its own from 1001. */
    public synchronized long nextId(String kind) {
        return counters.computeIfAbsent(kind, k -> new AtomicLong(1000)).incrementAndGet();
    }

    /** A named thread-safe table for an area's own records, created on first use. */
    @SuppressWarnings("unchecked")
    public <T> Map<Long, T> table(String name) {
        return (Map<Long, T>) (Map<Long, ?>) tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    public synchronized String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    // ---- users and tokens ----

    /** The user signed in under loginKey, or null. */
    public synchronized User userByLoginKey(String loginKey) {
        Long id = usersByKey.get(loginKey);
        return id == null ? null : users.get(id);
    }

    /** Creates the user for loginKey; the caller fills in name and the welcome gift. */
    public synchronized User register(String loginKey) {
        if (usersByKey.containsKey(loginKey)) {
            throw new IllegalStateException("already registered: " + loginKey);
        }
        User u = new User(nextId("user"), loginKey, now());
        users.put(u.id, u);
        usersByKey.put(loginKey, u.id);
        return u;
    }

    public synchronized String issueToken(User u) {
        String token = randomHex(20);
        tokens.put(token, u.id);
        return token;
    }

    public synchronized User userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** Deletes the account: its tokens stop working and its sign-in key is free again. */
    public synchronized void deleteUser(long id) {
        User u = users.remove(id);
        if (u != null) {
            usersByKey.remove(u.loginKey);
        }
        tokens.values().removeIf(v -> v == id);
        tasks.remove(id);
    }

    public synchronized boolean isVip(User u) {
        return u.vipUntil > now();
    }

    /** Characters the user can spend now: own characters, plus the package's while a member. */
    public synchronized long availableTokens(User u) {
        return u.tokens + (isVip(u) ? u.thailTokens : 0);
    }

    /** Spends n characters, package characters first; not enough answers code 402. */
    public synchronized void consumeTokens(User u, long n) {
        if (n <= 0) {
            return;
        }
        if (availableTokens(u) < n) {
            throw new ApiError(402, "剩余字符不足，请开通会员或购买字符包");
        }
        long fromPackage = isVip(u) ? Math.min(u.thailTokens, n) : 0;
        u.thailTokens -= fromPackage;
        u.tokens -= n - fromPackage;
    }

    /** Uses one free tool try of a non-member; members are not counted. False when none is left. */
    public synchronized boolean useFreeTool(User u) {
        if (isVip(u)) {
            return true;
        }
        if (u.freeToolCount <= 0) {
            return false;
        }
        u.freeToolCount--;
        return true;
    }

    public synchronized void setPush(User u, boolean on) {
        u.pushOn = on;
    }

    // ---- sign-in by SMS code ----

    /** Makes a fresh 6-digit code for the phone, valid for 5 minutes. */
    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, now() + 5 * 60 * 1000));
        return code;
    }

    /** The code last sent to the phone (tests read it as the user would read the SMS). */
    public synchronized String smsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** Checks and uses up the code. */
    public synchronized boolean checkSmsCode(String phone, String code) {
        SmsCode c = smsCodes.get(phone);
        if (c == null || c.expires < now() || !c.code.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- linked accounts of the sister app ----

    /** Tests: makes uniteId a linked account of the user that can be claimed once. */
    public synchronized void linkUnite(User u, long uniteId) {
        u.uniteId = uniteId;
        unites.put(uniteId, u.id);
    }

    /** Claims the linked account; false when it does not exist for this user. */
    public synchronized boolean claimUnite(User u, long uniteId) {
        Long owner = unites.get(uniteId);
        if (owner == null || owner != u.id) {
            return false;
        }
        unites.remove(uniteId);
        u.uniteId = null;
        return true;
    }

    // ---- coupons ----

    public synchronized Coupon addCoupon(User u, String title, BigDecimal amount, long days) {
        long from = now();
        Coupon c = new Coupon(nextId("coupon"), u.id, title, amount, from, from + days * DAY);
        coupons.put(c.id, c);
        return c;
    }

    public synchronized Coupon coupon(long id) {
        return coupons.get(id);
    }

    /** Unused, unexpired coupons of the user, newest first. */
    public synchronized List<Coupon> usableCoupons(User u) {
        List<Coupon> list = new ArrayList<>();
        long t = now();
        for (Coupon c : coupons.values()) {
            if (c.userId == u.id && !c.used && c.validFrom <= t && c.validTo > t) {
                list.add(c);
            }
        }
        Collections.reverse(list);
        return list;
    }

    // ---- orders ----

    public synchronized Order createOrder(User u, String kind, String item, String title, BigDecimal price,
                                          Coupon coupon, String payType, long days, long tokensGiven) {
        BigDecimal amount = price;
        if (coupon != null) {
            amount = price.subtract(coupon.amount).max(new BigDecimal("0.01"));
        }
        amount = amount.setScale(2, RoundingMode.HALF_UP);
        String tradeNo = "T" + formatDay(now(), "yyyyMMddHHmmss") + nextId("order");
        Order o = new Order(tradeNo, u.id, kind, item, title, price, amount, payType,
                coupon == null ? null : coupon.id, days, tokensGiven, now());
        orders.put(tradeNo, o);
        return o;
    }

    public synchronized Order order(String tradeNo) {
        return orders.get(tradeNo);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    public synchronized List<Order> orders(long userId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == userId) {
                list.add(o);
            }
        }
        return list;
    }

    /** The newest order of the user, or null. */
    public synchronized Order lastOrder(long userId) {
        List<Order> list = orders(userId);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Records the payment of an order and gives what it bought: a membership package extends the
     * membership by its days and adds its characters; a character pack adds its characters; a
     * coupon on the order is used up. Only tests call this (no pay channel reaches the stand-in);
     * paying an order twice changes nothing.
     */
    public synchronized Order markOrderPaid(String tradeNo) {
        Order o = orders.get(tradeNo);
        if (o == null) {
            throw new IllegalArgumentException("no order " + tradeNo);
        }
        if (o.isPaid()) {
            return o;
        }
        User u = users.get(o.userId);
        if (u == null) {
            throw new IllegalStateException("the order's user is gone: " + tradeNo);
        }
        long t = now();
        o.status = Order.PAID;
        o.paidAt = t;
        if (o.couponId != null) {
            Coupon c = coupons.get(o.couponId);
            if (c != null) {
                c.used = true;
            }
        }
        if ("member".equals(o.kind)) {
            long start = Math.max(t, u.vipUntil);
            if (u.vipUntil <= t) {
                u.thailTokens = 0;
            }
            u.vipUntil = start + o.days * DAY;
            u.memberType = o.item;
            u.memberName = o.title;
            u.thailTokens += o.tokens;
            o.expirationDate = formatDay(u.vipUntil, "yyyy-MM-dd");
        } else {
            u.tokens += o.tokens;
            o.expirationDate = "长期有效";
        }
        return o;
    }

    // ---- running tasks shown on the home screen ----

    /**
     * Sets the user's current task as the home screen reads it (TaskBean): type 0 = book
     * breakdown, 1 = imitation; status 0 = running; logId = the record to open; dist = the
     * result record.
     */
    public synchronized void setTask(long userId, int type, long logId, int status, long dist) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("type", type);
        t.put("logId", logId);
        t.put("status", status);
        t.put("dist", dist);
        tasks.put(userId, t);
    }

    /** The task, or null when there is none. */
    public synchronized Map<String, Object> task(long userId) {
        Map<String, Object> t = tasks.get(userId);
        return t == null ? null : new LinkedHashMap<>(t);
    }

    public synchronized void clearTask(long userId) {
        tasks.remove(userId);
    }

    // ---- feedback, uploads, activations ----

    public synchronized long addFeedback(User u, String content, String contact, String images) {
        Map<String, Object> f = new LinkedHashMap<>();
        long id = nextId("feedback");
        f.put("id", id);
        f.put("userId", u.id);
        f.put("content", content);
        f.put("contact", contact);
        f.put("images", images);
        f.put("time", formatTime(now()));
        feedback.add(f);
        return id;
    }

    public synchronized List<Map<String, Object>> feedback() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : feedback) {
            list.add(new LinkedHashMap<>(f));
        }
        return list;
    }

    public synchronized long addFile(Request.Part part) {
        long id = nextId("file");
        files.put(id, part);
        return id;
    }

    public synchronized Request.Part file(long id) {
        return files.get(id);
    }

    public synchronized void addActivation(Map<String, String> params) {
        Map<String, String> a = new LinkedHashMap<>(params);
        a.put("time", formatTime(now()));
        activations.add(a);
    }

    public synchronized int activationCount() {
        return activations.size();
    }

    // ---- AI output streams, read by id (GET HttpApi.AI_WRITE_QUESTION_READ?id=) ----

    /**
     * Registers the stream of one AI task of the user; any area's task writes its text through
     * it. Returns the stream id (the "logId"/task id the app is handed); it may be read again.
     */
    public synchronized long addStream(User u, Reply.StreamWriter writer) {
        long id = nextId("stream");
        streams.put(id, new Object[]{u.id, writer});
        return id;
    }

    /** The user's stream of that id, or null. */
    public synchronized Reply.StreamWriter stream(User u, long id) {
        Object[] s = streams.get(id);
        return s == null || (long) s[0] != u.id ? null : (Reply.StreamWriter) s[1];
    }
}
