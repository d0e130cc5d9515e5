// Stand-in backend server (stubserver), short-story area: short dissections (type 0) that go on
// to an imitation outline and an imitation body text, and one-click imitations (type 1, with the
// plot in params). Every AI step answers a stream id (Store.addStream); the text it streams is
// built from the story's own sentences and the plot or requirement given, and is stored on the
// record once it has been written. Records, their status and the plots and requirements given are
// kept per user.
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SortRoutes implements Routes {

    static final String LOAD_SORT_CHAI_SHU_APART = "/apart/app/short/apart";
    static final String LOAD_SORT_CHAI_SHU_LIST = "/apart/app/short/apart/list";
    static final String LOAD_SORT_CHAI_SHU_DELETE = "/apart/app/short/apart/delete";
    static final String LOAD_SORT_CHAI_SHU_CHAPTER_DETAIL = "/apart/app/short/apart/details";
    static final String LOAD_SORT_CHAI_SHU_IMITATION = "/apart/app/short/apart/mimic/outline";
    static final String LOAD_SORT_CHAI_SHU_CONTENT = "/apart/app/short/apart/mimic/text";
    static final String LOAD_SORT_IMITATION_REWRITE = "/apart/app/short/apart/remimic";
    static final String LOAD_SORT_IMITATION_PARAMS = "/apart/app/short/apart/param";

    /** Store.table name of the records (ShortRecord by id). */
    public static final String TABLE = "shortApart";
    /** The longest text the create screens take. */
    static final int MAX_TEXT = 20000;

    /** Record status (from what it holds): 0 running, 1 dissected, 2 outline imitated, 3 body text written. */
    public static final int RUNNING = 0, DISSECTED = 1, OUTLINED = 2, WRITTEN = 3;
    /** Param kinds (the "status" of LOAD_SORT_IMITATION_PARAMS): outline plot, requirement, one-click plot. */
    static final int PARAM_OUTLINE_PLOT = 2, PARAM_REQUIREMENT = 3, PARAM_MIMIC_PLOT = 4;

    /** Pause between streamed lines, as a model writing bit by bit. */
    static final long CHUNK_PAUSE_MS = 15;
    /** Pause before the first line of a body text, while the model thinks (the app shows its "deep thinking" popup). */
    static final long THINK_MS = 300;

    public static final class ShortRecord {
        public final long id;
        public final long userId;
        /** 0 dissection, 1 one-click imitation. */
        public final int type;
        public final String text;
        public final String title;
        public final long createdAt;
        public volatile String outline = "";
        public volatile String mimicOutline = "";
        public volatile String mimicText = "";
        /** The stream of the latest AI step; an older stream read again stores nothing. */
        public volatile long logId;
        /** Plots and requirements given, by param kind. */
        public final Map<Integer, String> params = new HashMap<>();

        ShortRecord(long id, long userId, int type, String text, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.text = text;
            this.title = titleOf(text);
            this.createdAt = createdAt;
        }

        public synchronized int status() {
            return !mimicText.isEmpty() ? WRITTEN : !mimicOutline.isEmpty() ? OUTLINED
                    : !outline.isEmpty() ? DISSECTED : RUNNING;
        }
    }

    private Store store;

    /** Adds a record of the user as the create path does, before any AI step (tests start from it). */
    public static ShortRecord createRecord(Store store, Store.User u, int type, String text) {
        ShortRecord r = new ShortRecord(store.nextId("short"), u.id, type, text, store.now());
        store.<ShortRecord>table(TABLE).put(r.id, r);
        return r;
    }

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.post(LOAD_SORT_CHAI_SHU_APART, this::apart);
        s.get(LOAD_SORT_CHAI_SHU_LIST, this::list);
        s.post(LOAD_SORT_CHAI_SHU_DELETE, this::delete);
        s.get(LOAD_SORT_CHAI_SHU_CHAPTER_DETAIL, req -> detail(record(req)));
        s.post(LOAD_SORT_CHAI_SHU_IMITATION, this::mimicOutline);
        s.post(LOAD_SORT_CHAI_SHU_CONTENT, this::mimicText);
        s.post(LOAD_SORT_IMITATION_REWRITE, this::remimic);
        s.get(LOAD_SORT_IMITATION_PARAMS, this::params);
    }

    private Map<Long, ShortRecord> records() {
        return store.table(TABLE);
    }

    private ShortRecord record(Request req) {
        long id = req.needLong("id");
        ShortRecord r = records().get(id);
        if (r == null || r.userId != req.requireUser().id) {
            throw ApiError.notFound("作品不存在或已删除");
        }
        return r;
    }

    // ---- create, list, detail, delete ----

    /**
     * JSON {type, text, params{plot}}: type 0 dissects the text, type 1 imitates it at once after
     * the plot. Answers ApartResultBean {id, logId}. Dissecting the same text again (the result
     * screen's regenerate) dissects that record anew instead of adding a second one.
     */
    private Object apart(Request req) {
        Store.User u = req.requireUser();
        int type = req.integer("type", 0);
        if (type != 0 && type != 1) {
            throw ApiError.badRequest("类型错误");
        }
        String text = req.need("text", "请粘贴或输入您需要拆解的内容。");
        if (text.length() > MAX_TEXT) {
            throw ApiError.badRequest("内容超出" + MAX_TEXT + "字，请删减后再试");
        }
        String plot = null;
        if (type == 1) {
            JsonElement p = req.json().get("params");
            if (p != null && p.isJsonObject() && p.getAsJsonObject().has("plot")
                    && !p.getAsJsonObject().get("plot").isJsonNull()) {
                plot = p.getAsJsonObject().get("plot").getAsString().trim();
            }
            if (plot == null || plot.isEmpty()) {
                throw ApiError.badRequest("请输入故事梗概");
            }
        }
        ShortRecord r = null;
        if (type == 0) {
            for (ShortRecord x : records().values()) {
                if (x.userId == u.id && x.type == 0 && x.text.equals(text)) {
                    r = x;
                }
            }
        }
        if (r == null) {
            r = createRecord(store, u, type, text);
        }
        long logId;
        if (type == 0) {
            logId = stream(u, r, dissect(r), "outline");
        } else {
            synchronized (r) {
                r.params.put(PARAM_MIMIC_PLOT, plot);
            }
            logId = stream(u, r, imitate(r, plot), "mimicText");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", r.id);
        out.put("logId", logId);
        return out;
    }

    /** ChaiShuListBean rows of the user's records of the type (0 without one), newest first. */
    private Object list(Request req) {
        Store.User u = req.requireUser();
        int type = req.integer("type", 0);
        List<ShortRecord> mine = new ArrayList<>();
        for (ShortRecord r : records().values()) {
            if (r.userId == u.id && r.type == type) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> Long.compare(b.id, a.id));
        List<Map<String, Object>> out = new ArrayList<>();
        for (ShortRecord r : req.page(mine)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.id);
            m.put("logId", r.logId);
            m.put("title", r.title);
            m.put("cover", StubServer.MEDIA_REF + "short_" + r.id + ".png");
            m.put("totalWord", r.text.length());
            m.put("status", r.status());
            m.put("createTime", Store.formatTime(r.createdAt));
            out.add(m);
        }
        return out;
    }

    /** Form {id}. */
    private Object delete(Request req) {
        ShortRecord r = record(req);
        records().remove(r.id);
        return true;
    }

    /** ChaiShuChapterBean. */
    private static Object detail(ShortRecord r) {
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (r) {
            m.put("id", r.id);
            m.put("title", r.title);
            m.put("text", r.text);
            m.put("words", r.text.length());
            m.put("wordCount", r.text.length());
            m.put("status", r.status());
            m.put("outline", r.outline);
            m.put("mimicOutline", r.mimicOutline);
            m.put("mimicText", r.mimicText);
        }
        return m;
    }

    // ---- the AI steps ----

    /** Form {id, plot}: imitates the dissection's outline after the plot; answers the stream id. */
    private Object mimicOutline(Request req) {
        ShortRecord r = record(req);
        String plot = req.need("plot", "请输入故事梗概");
        if (r.type != 0 || r.outline.isEmpty()) {
            throw ApiError.badRequest("拆书尚未完成，请稍后再试");
        }
        synchronized (r) {
            r.params.put(PARAM_OUTLINE_PLOT, plot);
        }
        return stream(req.requireUser(), r, outline(r, plot), "mimicOutline");
    }

    /** Form {id, requirement}: writes the body text after the imitation outline; answers the stream id. */
    private Object mimicText(Request req) {
        ShortRecord r = record(req);
        String requirement = req.need("requirement", "请输入正文要求");
        if (r.mimicOutline.isEmpty()) {
            throw ApiError.badRequest("请先生成仿写细纲");
        }
        String plot;
        synchronized (r) {
            r.params.put(PARAM_REQUIREMENT, requirement);
            plot = r.params.getOrDefault(PARAM_OUTLINE_PLOT, r.title);
        }
        return stream(req.requireUser(), r, body(r, plot, requirement), "mimicText");
    }

    /** Form {id, plot}: imitates a one-click record again after a new plot; answers the stream id. */
    private Object remimic(Request req) {
        ShortRecord r = record(req);
        String plot = req.need("plot", "请输入故事梗概");
        if (r.type != 1) {
            throw ApiError.badRequest("该作品不是一键仿写作品");
        }
        synchronized (r) {
            r.params.put(PARAM_MIMIC_PLOT, plot);
        }
        return stream(req.requireUser(), r, imitate(r, plot), "mimicText");
    }

    /** Query {id, status}: SortImitationParamsBean {plot, requirement} given for that step. */
    private Object params(Request req) {
        ShortRecord r = record(req);
        int kind = req.integer("status", PARAM_OUTLINE_PLOT);
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (r) {
            String v = r.params.get(kind);
            m.put("plot", kind == PARAM_REQUIREMENT ? "" : (v == null ? "" : v));
            m.put("requirement", kind == PARAM_REQUIREMENT ? (v == null ? "" : v) : "");
        }
        return m;
    }

    /**
     * Registers the text as the record's new stream: line by line (a body text after a pause to
     * think), then stored in the field (a stream that is no longer the record's latest stores
     * nothing).
     */
    private long stream(Store.User u, ShortRecord r, String text, String field) {
        long[] id = new long[1];
        synchronized (r) {
            id[0] = store.addStream(u, out -> {
                try {
                    out.pause("mimicText".equals(field) ? THINK_MS : 0);
                    for (String line : lines(text)) {
                        if (out.closed()) {
                            break;
                        }
                        out.send(line);
                        out.pause(CHUNK_PAUSE_MS);
                    }
                } finally {
                    // The task runs to its end on the server even when the reader goes away.
                    synchronized (r) {
                        if (r.logId == id[0]) {
                            setField(r, field, text);
                        }
                    }
                }
            });
            r.logId = id[0];
        }
        return id[0];
    }

    private static void setField(ShortRecord r, String field, String text) {
        switch (field) {
            case "outline":
                r.outline = text;
                break;
            case "mimicOutline":
                r.mimicOutline = text;
                break;
            default:
                r.mimicText = text;
        }
    }

    /** The text as chunks of one line each (the line break kept). */
    private static List<String> lines(String text) {
        List<String> out = new ArrayList<>();
        for (String line : text.split("(?<=\n)")) {
            out.add(line);
        }
        return out;
    }

    // ---- the text of the stand-in AI: built from the story and the user's input ----

    /** The story's sentences (split after 。！？ and line breaks), without empty ones. */
    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split("(?<=[。！？!?])|\n")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** The first clause of the text, at most 12 characters. */
    static String titleOf(String text) {
        String first = text.trim().split("[，。！？,.!?：:；;\n]", 2)[0].trim();
        if (first.isEmpty()) {
            first = "未命名短篇";
        }
        return first.length() > 12 ? first.substring(0, 12) : first;
    }

    /** Four sentences at the start, a third, two thirds and the end of the story. */
    private static List<String> beats(String text) {
        List<String> s = sentences(text);
        if (s.isEmpty()) {
            s = Arrays.asList(text.trim());
        }
        int n = s.size();
        return Arrays.asList(s.get(0), s.get(Math.min(n - 1, n / 3)), s.get(Math.min(n - 1, 2 * n / 3)), s.get(n - 1));
    }

    private static final String[] STAGES = {"开端", "发展", "高潮", "结局"};

    static String dissect(ShortRecord r) {
        List<String> b = beats(r.text);
        StringBuilder o = new StringBuilder();
        o.append("# 《").append(r.title).append("》拆书\n");
        o.append("全文约").append(r.text.length()).append("字，共").append(sentences(r.text).size()).append("句。\n");
        o.append("## 故事梗概\n");
        o.append(b.get(0)).append("……").append(b.get(3)).append("\n");
        o.append("## 情节结构\n");
        for (int i = 0; i < 4; i++) {
            o.append(i + 1).append(". ").append(STAGES[i]).append("：").append(b.get(i)).append("\n");
        }
        return o.toString();
    }

    static String outline(ShortRecord r, String plot) {
        List<String> b = beats(r.text);
        StringBuilder o = new StringBuilder();
        o.append("# 仿写细纲：").append(titleOf(plot)).append("\n");
        o.append("新故事：").append(plot).append("\n");
        o.append("## 细纲\n");
        for (int i = 0; i < 4; i++) {
            o.append(i + 1).append(". ").append(STAGES[i]).append("：仿照原文“").append(b.get(i))
                    .append("”，写").append(plot).append("的").append(STAGES[i]).append("。\n");
        }
        return o.toString();
    }

    static String body(ShortRecord r, String plot, String requirement) {
        StringBuilder o = new StringBuilder();
        o.append("# ").append(titleOf(plot)).append("\n");
        o.append("（要求：").append(requirement).append("）\n");
        for (String line : r.mimicOutline.split("\n")) {
            int at = line.indexOf("：仿照原文");
            if (at > 0 && line.length() > at + 1) {
                o.append(line.substring(line.indexOf(". ") + 2, at)).append("　").append(line.substring(at + 1)).append("\n");
            }
        }
        return o.toString();
    }

    static String imitate(ShortRecord r, String plot) {
        List<String> b = beats(r.text);
        StringBuilder o = new StringBuilder();
        o.append("# ").append(titleOf(plot)).append("\n");
        for (int i = 0; i < 4; i++) {
            o.append(STAGES[i]).append("：").append(plot).append("。仿照“").append(b.get(i)).append("”写成。\n");
        }
        return o.toString();
    }
}
