// Stand-in backend server (stubserver), imitation area: imitation records with their chapters
// (tasks) and parameters, the estimates, imitating all chapters or one chapter in order (paid in
// characters), the results per chapter, the older single-result records (ver 0), the extraction of
// a record's information and the work created from it in the partner app, and the AI help-write
// streams of the parameter form. The subjects (/apart/public/mimic/subject) are HomeRoutes'.
// The "AI" text is built from the request's own input: the chapters' sentences and the parameters.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImitationRoutes implements Routes {

    static final String LOAD_IMITATION_RECORD = "/apart/app/mimic/log";
    static final String LOAD_IMITATION_DELETE = "/apart/app/mimic/delete";
    static final String LOAD_IMITATION_CREATE = "/apart/app/mimic/v4";
    static final String LOAD_IMITATION_CHAPTER_LIST = "/apart/app/mimic/tasks";
    static final String LOAD_IMITATION_APART_DETAIL = "/apart/app/mimic/details/v2";
    static final String LOAD_IMITATION_RESULT_DETAIL = "/apart/app/mimic/details";
    static final String LOAD_IMITATION_PARAMS = "/apart/app/mimic/params";
    static final String LOAD_IMITATION_ES_TIME = "/apart/app/mimic/estimate";
    static final String LOAD_IMITATION_ONE_ES_TIME = "/apart/app/mimic/estimate/single";
    static final String LOAD_IMITATION_SUBMIT = "/apart/app/mimic/execute";
    static final String LOAD_IMITATION_ONE_SUBMIT = "/apart/app/mimic/execute/single";
    static final String LOAD_IMITATION_ONE_RESULT = "/apart/app/mimic/task/details";
    static final String LOAD_IMITATION_CONTENT_UPDATE = "/apart/app/mimic/task/text";
    static final String LOAD_IMITATION_RESULT_UPDATE = "/apart/app/mimic/task/result";
    static final String LOAD_IMITATION_CHAPTER_RESULT_LIST = "/apart/app/mimic/results";
    static final String LOAD_IMITATION_EXTRACT_ES_TIME = "/apart/app/mimic/extract/estimate";
    static final String LOAD_IMITATION_EXTRACT = "/apart/app/mimic/extract";
    static final String LOAD_IMITATION_USER_REMOTE = "/apart/app/user/query/remote";
    static final String LOAD_IMITATION_REMOTE_CREATE = "/apart/app/mimic/remote/create";
    /** AI_WRITE_TOOL + WriteType: the help-write streams of the parameter form. */
    static final String AI_WRITE_TOOL = "/apart/app/writer/";

    static final String TABLE = "mimic";
    static final String REMOTE_TABLE = "mimicRemote";
    static final String WORK_TABLE = "mimicRemoteWork";
    static final int MAX_CONTENT = 40000;
    /** Task type of an imitation on the home screen (Store.setTask). */
    static final int TASK_TYPE = 1;

    private static final Pattern HEADING = Pattern.compile(
            "^\\s*第[0-9０-９一二三四五六七八九十百千零〇两]+[章节回卷].*$");
    private static final Pattern SENTENCE = Pattern.compile("[^。！？!?；;\\n]+[。！？!?；;]?");

    /** The parameters of an imitation, as the form sends them. */
    public static final class Params {
        public String mode = "precise";
        public String done;
        public int chapter;
        public String subject;
        public String world;
        public String plot;
        public String title;
        public String requirement;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("mode", mode);
            if (done != null) {
                o.addProperty("done", done);
            }
            o.addProperty("chapter", chapter);
            o.addProperty("subject", subject);
            o.addProperty("world", world);
            o.addProperty("plot", plot);
            o.addProperty("title", title);
            o.addProperty("requirement", requirement);
            return o;
        }
    }

    /** One chapter (task) of a record: its source text and its imitated result. */
    public static final class Chapter {
        public final long id;
        public String title;
        public String text;
        /** 2 running, 1 done, 0 not yet, -1 failed, -2 stopped. */
        public int status;
        public String result;

        Chapter(long id, String title, String text) {
            this.id = id;
            this.title = title;
            this.text = text;
        }
    }

    /** An imitation record of a user. */
    public static final class Record {
        public final long id;
        public final long userId;
        /** 1 for records with chapters; 0 for the older records with one result. */
        public final int ver;
        /** 0 created (ver 0: being written), 1 done, 2 running (ver 1). */
        public int status;
        /** The stream of the running (or last) task. */
        public long logId;
        public final Params params;
        public final List<Chapter> chapters = new ArrayList<>();
        /** Characters of the source text. */
        public long wordCount;
        /** ver 0: the whole result. */
        public String result;
        public String extracted;
        public final long createdAt;

        Record(long id, long userId, int ver, Params params, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.ver = ver;
            this.params = params;
            this.createdAt = createdAt;
        }
    }

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.get(LOAD_IMITATION_RECORD, this::records);
        s.post(LOAD_IMITATION_DELETE, this::delete);
        s.post(LOAD_IMITATION_CREATE, this::create);
        s.get(LOAD_IMITATION_CHAPTER_LIST, this::chapters);
        s.get(LOAD_IMITATION_APART_DETAIL, req -> recordOut(record(req, req.needLong("id")), false));
        s.get(LOAD_IMITATION_RESULT_DETAIL, req -> recordOut(record(req, req.needLong("id")), true));
        s.get(LOAD_IMITATION_PARAMS, req -> paramsOut(record(req, req.needLong("id"))));
        s.post(LOAD_IMITATION_PARAMS, this::updateParams);
        s.get(LOAD_IMITATION_ES_TIME, req -> estimate(record(req, req.needLong("id")).wordCount));
        s.get(LOAD_IMITATION_ONE_ES_TIME, req -> estimate(words(((Chapter) chapter(req, req.needLong("resultId"))[1]).text)));
        s.post(LOAD_IMITATION_SUBMIT, this::submitAll);
        s.post(LOAD_IMITATION_ONE_SUBMIT, this::submitOne);
        s.get(LOAD_IMITATION_ONE_RESULT, req -> chapterOut((Chapter) chapter(req, req.needLong("taskId"))[1], true));
        s.post(LOAD_IMITATION_CONTENT_UPDATE, this::updateText);
        s.post(LOAD_IMITATION_RESULT_UPDATE, this::updateResult);
        s.get(LOAD_IMITATION_CHAPTER_RESULT_LIST, this::results);
        s.get(LOAD_IMITATION_EXTRACT_ES_TIME, req -> estimate(words(resultsText(record(req, req.needLong("id"))))));
        s.get(LOAD_IMITATION_EXTRACT, this::extract);
        s.get(LOAD_IMITATION_USER_REMOTE, req -> hasRemote(store, req.user()));
        s.post(LOAD_IMITATION_REMOTE_CREATE, this::remoteCreate);
        s.post(AI_WRITE_TOOL + "sjgbx", req -> helpWrite(req, "sjgbx"));
        s.post(AI_WRITE_TOOL + "xsqjbx", req -> helpWrite(req, "xsqjbx"));
        s.post(AI_WRITE_TOOL + "xsmcbx", req -> helpWrite(req, "xsmcbx"));
    }

    // ---- what tests and other areas use ----

    /** Every imitation record by id. */
    public static Map<Long, Record> records(Store store) {
        return store.table(TABLE);
    }

    /**
     * Creates a record of the user from a source text and the parameters (mode, done, chapter,
     * subject, world, plot, title, requirement): its chapters are the text's chapters ("第N章"
     * lines start one), or in "inspir" mode the asked number of chapters drawn from them. For the
     * areas that start an imitation from their own text (a dissected book, an example).
     */
    public static Record createRecord(Store store, Store.User u, Map<String, String> form, String text) {
        Params p = params(form, null);
        if (text == null || text.trim().isEmpty()) {
            throw ApiError.badRequest("请输入需要仿写的内容");
        }
        if (text.length() > MAX_CONTENT) {
            throw ApiError.badRequest("内容超出" + MAX_CONTENT + "字，请分段仿写");
        }
        Record r = new Record(store.nextId("mimic"), u.id, 1, p, store.now());
        List<String[]> source = split(text);
        if ("inspir".equals(p.mode)) {
            for (int i = 0; i < p.chapter; i++) {
                String[] from = source.get(i * source.size() / p.chapter);
                r.chapters.add(new Chapter(store.nextId("mimicChapter"), "第" + (i + 1) + "章", from[1]));
            }
        } else {
            for (String[] c : source) {
                r.chapters.add(new Chapter(store.nextId("mimicChapter"), c[0], c[1]));
            }
        }
        r.wordCount = words(text);
        records(store).put(r.id, r);
        return r;
    }

    /**
     * Tests: an older record (ver 0) whose single result is being written: status 0, its stream
     * at logId and the user's current task pointing at it (dist = the record).
     */
    public static Record addLegacyRecord(StubServer server, Store.User u, Map<String, String> form, String text) {
        Store store = server.store();
        Record r = new Record(store.nextId("mimic"), u.id, 0, params(form, null), store.now());
        r.chapters.add(new Chapter(store.nextId("mimicChapter"), "全文", text));
        r.wordCount = words(text);
        records(store).put(r.id, r);
        String result = imitate(r, r.chapters.get(0));
        r.logId = store.addStream(u, stream(chunks(result), () -> {
            synchronized (r) {
                if (r.status == 0) {
                    r.result = result;
                    r.status = 1;
                    store.setTask(u.id, TASK_TYPE, r.logId, 1, r.id);
                }
            }
        }));
        store.setTask(u.id, TASK_TYPE, r.logId, 0, r.id);
        return r;
    }

    /** Tests: the user has an account in the partner writing app (or not). */
    public static void linkRemote(Store store, Store.User u, boolean linked) {
        if (linked) {
            store.table(REMOTE_TABLE).put(u.id, Boolean.TRUE);
        } else {
            store.table(REMOTE_TABLE).remove(u.id);
        }
    }

    /** The works created in the partner app from records (id, userId, recordId and the fields sent). */
    public static Map<Long, Map<String, Object>> remoteWorks(Store store) {
        return store.table(WORK_TABLE);
    }

    // ---- records ----

    private Record record(Request req, long id) {
        Record r = records(store).get(id);
        if (r == null || r.userId != req.user().id) {
            throw ApiError.notFound("仿写记录不存在");
        }
        return r;
    }

    /** [record, chapter] of the user's chapter id. */
    private Object[] chapter(Request req, long chapterId) {
        for (Record r : records(store).values()) {
            if (r.userId != req.user().id) {
                continue;
            }
            for (Chapter c : r.chapters) {
                if (c.id == chapterId) {
                    return new Object[]{r, c};
                }
            }
        }
        throw ApiError.notFound("章节不存在");
    }

    private Object records(Request req) {
        List<Record> mine = new ArrayList<>();
        for (Record r : records(store).values()) {
            if (r.userId == req.user().id) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> Long.compare(b.id, a.id));
        List<JsonObject> out = new ArrayList<>();
        for (Record r : mine) {
            out.add(recordOut(r, false));
        }
        return out;
    }

    private static JsonObject recordOut(Record r, boolean withContent) {
        synchronized (r) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("logId", r.logId);
            o.addProperty("ver", r.ver);
            o.addProperty("status", r.status);
            o.addProperty("title", r.params.title);
            o.addProperty("subject", r.params.subject);
            o.addProperty("chapters", r.chapters.size());
            o.addProperty("wordCount", r.wordCount);
            o.addProperty("mimicTime", Store.formatTime(r.createdAt));
            if (withContent && r.ver == 0) {
                JsonObject content = new JsonObject();
                content.addProperty("params", r.params.toJson().toString());
                content.addProperty("result", r.result);
                o.add("content", content);
            }
            return o;
        }
    }

    private Object delete(Request req) {
        Record r = record(req, req.needLong("id"));
        records(store).remove(r.id);
        return true;
    }

    private Object create(Request req) {
        return createRecord(store, req.user(), req.params(), req.str("content")).id;
    }

    /** Parameters from the form; on update (old != null) mode and chapter stay as they were. */
    private static Params params(Map<String, String> form, Params old) {
        Params p = old != null ? old : new Params();
        if (old == null) {
            p.mode = value(form, "mode", "precise");
            if (!"precise".equals(p.mode) && !"inspir".equals(p.mode)) {
                throw ApiError.badRequest("仿写模式错误");
            }
            if ("inspir".equals(p.mode)) {
                p.done = value(form, "done", "否");
                try {
                    p.chapter = Integer.parseInt(value(form, "chapter", "0"));
                } catch (NumberFormatException e) {
                    throw ApiError.badRequest("章节数格式错误");
                }
                if (p.chapter < 1 || p.chapter > 200) {
                    throw ApiError.badRequest("生成章节数须在1到200之间");
                }
            }
        }
        String subject = value(form, "subject", null);
        String plot = value(form, "plot", null);
        String title = value(form, "title", null);
        if (subject == null) {
            throw ApiError.badRequest("请选择小说题材");
        }
        if (plot == null) {
            throw ApiError.badRequest("请输入小说情节");
        }
        if (title == null) {
            throw ApiError.badRequest("请输入小说名称");
        }
        p.subject = subject;
        p.plot = plot;
        p.title = title;
        p.world = value(form, "world", "无");
        p.requirement = value(form, "requirement", "");
        return p;
    }

    private static String value(Map<String, String> form, String key, String def) {
        String v = form.get(key);
        return v == null || v.trim().isEmpty() ? def : v.trim();
    }

    private Object paramsOut(Record r) {
        synchronized (r) {
            return r.params.toJson();
        }
    }

    private Object updateParams(Request req) {
        Record r = record(req, req.needLong("id"));
        synchronized (r) {
            params(req.params(), r.params);
        }
        return true;
    }

    // ---- chapters ----

    private Object chapters(Request req) {
        Record r = record(req, req.needLong("id"));
        List<JsonObject> out = new ArrayList<>();
        synchronized (r) {
            for (Chapter c : r.chapters) {
                out.add(chapterOut(c, false));
            }
        }
        return req.page(out);
    }

    private static JsonObject chapterOut(Chapter c, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("chapterChange", c.title);
        o.addProperty("words", words(c.text));
        o.addProperty("status", c.status);
        if (full) {
            o.addProperty("text", c.text);
            o.addProperty("result", c.result);
        }
        return o;
    }

    private Object updateText(Request req) {
        Object[] rc = chapter(req, req.needLong("id"));
        Record r = (Record) rc[0];
        String text = req.need("text", "请填写章节内容");
        synchronized (r) {
            Chapter c = (Chapter) rc[1];
            r.wordCount += words(text) - words(c.text);
            c.text = text;
        }
        return true;
    }

    private Object updateResult(Request req) {
        Object[] rc = chapter(req, req.needLong("id"));
        String result = req.need("result", "请输入内容");
        synchronized (rc[0]) {
            ((Chapter) rc[1]).result = result;
        }
        return true;
    }

    /** The chapters that have a result, one page. */
    private Object results(Request req) {
        Record r = record(req, req.needLong("id"));
        List<JsonObject> out = new ArrayList<>();
        synchronized (r) {
            for (Chapter c : r.chapters) {
                if (c.result != null && !c.result.isEmpty()) {
                    out.add(chapterOut(c, true));
                }
            }
        }
        return req.page(out);
    }

    // ---- imitating ----

    /** ChaiShuEsTimeBean: what imitating that many characters costs and takes. */
    private static JsonObject estimate(long words) {
        JsonObject o = new JsonObject();
        o.addProperty("length", words);
        o.addProperty("tokens", words);
        o.addProperty("duration", Math.max(10, words / 20));
        return o;
    }

    private Object submitAll(Request req) {
        Record r = record(req, req.needLong("id"));
        synchronized (r) {
            checkIdle(r);
            store.consumeTokens(req.user(), r.wordCount);
            return start(req.user(), r, new ArrayList<>(r.chapters));
        }
    }

    private Object submitOne(Request req) {
        Object[] rc = chapter(req, req.needLong("resultId"));
        Record r = (Record) rc[0];
        Chapter c = (Chapter) rc[1];
        synchronized (r) {
            checkIdle(r);
            int i = r.chapters.indexOf(c);
            if (i > 0 && r.chapters.get(i - 1).status != 1) {
                throw ApiError.badRequest("上一章还未仿写，请按顺序仿写！");
            }
            store.consumeTokens(req.user(), words(c.text));
            return start(req.user(), r, Collections.singletonList(c));
        }
    }

    private static void checkIdle(Record r) {
        if (r.ver == 0) {
            throw ApiError.badRequest("该记录不支持分章仿写");
        }
        if (r.status == 2) {
            throw ApiError.badRequest("仿写任务正在进行中，请稍后再试");
        }
    }

    /**
     * Marks the chapters running and registers the stream that writes their results; when it
     * has been written the results are stored and the chapters done. Answers the stream id.
     */
    private long start(Store.User u, Record r, List<Chapter> todo) {
        List<String> chunks = new ArrayList<>();
        Map<Chapter, String> results = new LinkedHashMap<>();
        for (Chapter c : todo) {
            String text = imitate(r, c);
            results.put(c, text);
            chunks.addAll(chunks(text + "\n\n"));
            c.status = 2;
        }
        r.status = 2;
        long[] id = new long[1];
        id[0] = store.addStream(u, stream(chunks, () -> {
            synchronized (r) {
                if (r.logId != id[0] || r.status != 2) {
                    return;
                }
                results.forEach((c, text) -> {
                    c.result = text;
                    c.status = 1;
                });
                r.status = 1;
                store.setTask(u.id, TASK_TYPE, id[0], 1, r.id);
            }
        }));
        r.logId = id[0];
        store.setTask(u.id, TASK_TYPE, id[0], 0, r.id);
        return id[0];
    }

    /** Writes the chunks; whatever happens to the reader, onEnd runs once they are written. */
    private static Reply.StreamWriter stream(List<String> chunks, Runnable onEnd) {
        return out -> {
            try {
                for (String chunk : chunks) {
                    if (out.closed()) {
                        break;
                    }
                    out.send(chunk);
                }
            } finally {
                onEnd.run();
            }
        };
    }

    /** The imitation of one chapter: its sentences retold under the record's parameters. */
    static String imitate(Record r, Chapter c) {
        Params p = r.params;
        StringBuilder b = new StringBuilder();
        b.append("## ").append(c.title).append("（仿写）\n");
        b.append("《").append(p.title).append("》 · ").append(p.subject).append('\n');
        if (!"无".equals(p.world)) {
            b.append("世界观：").append(p.world).append('\n');
        }
        int n = 0;
        for (String s : sentences(body(c))) {
            if (++n > 12) {
                break;
            }
            b.append("- ").append(n).append("．依原文“").append(s).append("”的节奏，在《").append(p.title)
                    .append("》里写：").append(p.plot).append("的一环。\n");
        }
        b.append("本章主线：").append(p.plot);
        if ("inspir".equals(p.mode)) {
            b.append("（灵感仿写，共").append(p.chapter).append("章，").append("是".equals(p.done) ? "完结" : "连载").append("）");
        }
        if (p.requirement != null && !p.requirement.isEmpty()) {
            b.append("\n写作要求：").append(p.requirement);
        }
        return b.toString();
    }

    /** The chapter's text without its heading line (the heading alone when that is all). */
    private static String body(Chapter c) {
        String t = c.text.trim();
        int nl = t.indexOf('\n');
        if (nl > 0 && HEADING.matcher(t.substring(0, nl)).matches()) {
            return t.substring(nl + 1);
        }
        if (HEADING.matcher(t).matches()) {
            int colon = indexOfAny(t, "：:");
            return colon > 0 ? t.substring(colon + 1) : t;
        }
        return t;
    }

    // ---- extracting ----

    private static String resultsText(Record r) {
        synchronized (r) {
            if (r.ver == 0) {
                return r.result == null ? "" : r.result;
            }
            StringBuilder b = new StringBuilder();
            for (Chapter c : r.chapters) {
                if (c.result != null && !c.result.isEmpty()) {
                    b.append(c.result).append("\n");
                }
            }
            return b.toString();
        }
    }

    private Object extract(Request req) {
        Record r = record(req, req.needLong("id"));
        String results = resultsText(r);
        if (results.trim().isEmpty()) {
            throw ApiError.badRequest("暂无仿写结果，请先仿写");
        }
        store.consumeTokens(req.user(), words(results));
        String text = extraction(r, results);
        return store.addStream(req.user(), stream(chunks(text), () -> {
            synchronized (r) {
                r.extracted = text;
            }
        }));
    }

    /** The record's information in sections "=>name\nbody", as the extract screen splits it. */
    static String extraction(Record r, String results) {
        Params p = r.params;
        List<String> titles = new ArrayList<>();
        List<String> firsts = new ArrayList<>();
        synchronized (r) {
            for (Chapter c : r.chapters) {
                titles.add(c.title);
                List<String> s = sentences(body(c));
                if (!s.isEmpty()) {
                    firsts.add(s.get(0));
                }
            }
        }
        String[] subject = p.subject.split("[,，-]");
        StringBuilder b = new StringBuilder();
        b.append("=>核心受众\n喜爱").append(subject[0]).append("小说的读者\n");
        b.append("=>标签\n").append(String.join(",", subject)).append('\n');
        b.append("=>世界观\n").append(p.world).append('\n');
        b.append("=>金手指\n").append(p.requirement == null || p.requirement.isEmpty() ? "无" : p.requirement).append('\n');
        b.append("=>主线剧情\n").append(p.plot).append("（").append(String.join("、", titles)).append("）\n");
        b.append("=>角色\n").append(firsts.isEmpty() ? p.title + "的主人公" : "主人公：" + firsts.get(0)).append('\n');
        b.append("=>简介\n《").append(p.title).append("》共").append(titles.size()).append("章，仿写结果")
                .append(words(results)).append("字。").append(String.join("", firsts.subList(0, Math.min(3, firsts.size()))));
        return b.toString();
    }

    public static boolean hasRemote(Store store, Store.User u) {
        return store.table(REMOTE_TABLE).containsKey(u.id);
    }

    private Object remoteCreate(Request req) {
        Store.User u = req.user();
        Record r = record(req, req.needLong("id"));
        if (!hasRemote(store, u)) {
            throw ApiError.badRequest("请先下载并登录创作助手");
        }
        Map<String, Object> work = new LinkedHashMap<>();
        long id = store.nextId("mimicRemoteWork");
        work.put("id", id);
        work.put("userId", u.id);
        work.put("recordId", r.id);
        String[][] fields = {{"novelName", "请输入小说名称"}, {"introduction", "请输入简介"}, {"subject", "请选择题材"},
                {"sex", null}, {"labels", "请输入标签"}, {"roles", "请输入角色"}, {"plot", "请输入主线剧情"},
                {"world", null}, {"goldfinger", null}};
        for (String[] f : fields) {
            work.put(f[0], f[1] == null ? req.str(f[0], "") : req.need(f[0], f[1]));
        }
        work.put("time", Store.formatTime(store.now()));
        remoteWorks(store).put(id, work);
        return id;
    }

    // ---- help-write streams of the parameter form ----

    private Object helpWrite(Request req, String type) {
        Store.User u = req.user();
        String requirement = req.need("requirement", "请输入创作要求");
        String world = req.str("world", "无");
        String plot = req.str("plot", "");
        String text;
        switch (type) {
            case "sjgbx":
                text = "这是一个围绕“" + requirement + "”展开的世界：" + clause(requirement)
                        + "是这里的底层规则，各方势力都因它而起落，主角将在其中一步步揭开真相。";
                break;
            case "xsqjbx":
                text = "主角卷入“" + requirement + "”，" + ("无".equals(world) ? "" : "在" + clause(world) + "的世界里，")
                        + "从低谷起步，几经波折后识破阴谋，最终凭借" + clause(requirement) + "扭转局面。";
                break;
            default:
                text = clause(requirement.isEmpty() ? plot : requirement);
                if (text.length() > 10) {
                    text = text.substring(0, 10);
                }
                break;
        }
        synchronized (store) {
            long left = store.availableTokens(u);
            if (left <= 0) {
                throw new ApiError(402, "剩余字符不足，请开通会员或购买字符包");
            }
            store.consumeTokens(u, Math.min(left, text.length()));
        }
        return Reply.stream(chunks(text));
    }

    /** The first clause of the text (up to a comma or stop). */
    private static String clause(String s) {
        String t = s.trim();
        int i = indexOfAny(t, "，,。；;！!？?\n");
        return i > 0 ? t.substring(0, i) : t;
    }

    // ---- text ----

    /** [title, text] of each chapter: a "第N章" line starts one; text before the first joins it. */
    static List<String[]> split(String text) {
        List<String[]> out = new ArrayList<>();
        StringBuilder pre = new StringBuilder();
        String title = null;
        StringBuilder cur = null;
        for (String line : text.replace("\r\n", "\n").split("\n")) {
            if (HEADING.matcher(line).matches()) {
                if (cur != null) {
                    out.add(new String[]{title, cur.toString().trim()});
                }
                String h = line.trim();
                int colon = indexOfAny(h, "：:");
                title = colon > 0 ? h.substring(0, colon).trim() : h;
                cur = new StringBuilder(pre).append(line.trim()).append('\n');
                pre.setLength(0);
            } else if (cur != null) {
                cur.append(line).append('\n');
            } else {
                pre.append(line).append('\n');
            }
        }
        if (cur != null) {
            out.add(new String[]{title, cur.toString().trim()});
        } else {
            out.add(new String[]{"第1章", pre.toString().trim()});
        }
        return out;
    }

    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = SENTENCE.matcher(text);
        while (m.find()) {
            String s = m.group().trim();
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    /** Characters that are not white space. */
    public static long words(String text) {
        if (text == null) {
            return 0;
        }
        return text.codePoints().filter(c -> !Character.isWhitespace(c)).count();
    }

    /** The text in pieces as a model writes it: each line (with its line break) in up to two parts. */
    static List<String> chunks(String text) {
        List<String> out = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int nl = text.indexOf('\n', start);
            int end = nl < 0 ? text.length() : nl + 1;
            int mid = start + (end - start) / 2;
            if (mid > start && mid < end && !Character.isSurrogate(text.charAt(mid))) {
                out.add(text.substring(start, mid));
                out.add(text.substring(mid, end));
            } else {
                out.add(text.substring(start, end));
            }
            start = end;
        }
        return out;
    }

    private static int indexOfAny(String s, String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }
}
