// Stand-in backend server (stubserver), secondary analysis of a dissected book: the estimates,
// plot analysis and pleasure-point analysis run as a task over the book's stored chapter results
// (queued, then written as a stream, paid in characters at the start), the user's current task,
// stopping it, and the records with their stored results. The analysis itself is a plain
// stand-in: the text is built from the book's own titles, lengths and sentences.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnalyzeRoutes implements Routes {

    static final String LOAD_CHAI_SHU_ANALYZE = "/apart/app/analyze/apart";
    static final String LOAD_CHAI_SHU_ANALYZE_SDFX = "/apart/app/analyze/pleasure";
    static final String LOAD_ANALYZE_LIST = "/apart/app/analyze/list";
    static final String LOAD_ANALYZE_DETAIL = "/apart/app/analyze/details";
    static final String LOAD_ANALYZE_DELETE = "/apart/app/analyze/delete";
    static final String LOAD_ANALYZE_TASK = "/apart/app/analyze/task";
    static final String LOAD_ANALYZE_TASK_STOP = "/apart/app/analyze/stop";
    static final String LOAD_ANALYZE_ES_TIME = "/apart/app/analyze/estimate";
    static final String LOAD_ANALYZE_SD_ES_TIME = "/apart/app/analyze/estimate/pleasure";

    public static final String ANALYSES = "chaishu.analyses";

    /** Type: 0 plot analysis, 1 pleasure-point analysis. */
    public static final int PLOT = 0;
    public static final int PLEASURE = 1;

    /** Status: 2 analysing, 1 done, -2 stopped, -3 stopping, -1 failed. */
    public static final int RUNNING = 2;
    public static final int DONE = 1;
    public static final int STOPPED = -2;
    public static final int STOPPING = -3;

    /** Server time a task waits in the queue before its writing (and its stream) starts. */
    public static final long QUEUE_MILLIS = 30_000;
    /** Server time a stop takes when nobody reads the stream. */
    public static final long STOP_MILLIS = 2_000;

    public static final class Analysis {
        public final long id;
        public final long userId;
        public final long bookId;
        public final int type;
        public final String title;
        public final long words;
        public final long createdAt;
        /** When writing starts (server time). */
        public final long startAt;
        /** How long writing takes (ms). */
        public final long duration;
        /** The result, built from the book's results at the start; shown once done. */
        public final List<String[]> pending;
        public int status = RUNNING;
        public String errMsg;
        /** The stream id, 0 while queued. */
        public long logId;
        public long stopAt;
        /** [name, content] of a plot analysis, or [result] of each pleasure point, once done. */
        public final List<String[]> result = new ArrayList<>();

        Analysis(long id, long userId, long bookId, int type, String title, long words, long createdAt,
                 long duration, List<String[]> pending) {
            this.id = id;
            this.userId = userId;
            this.bookId = bookId;
            this.type = type;
            this.title = title;
            this.words = words;
            this.createdAt = createdAt;
            this.startAt = createdAt + QUEUE_MILLIS;
            this.duration = duration;
            this.pending = pending;
        }
    }

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.get(LOAD_ANALYZE_ES_TIME, req -> estimate(PLOT, results(req)));
        s.get(LOAD_ANALYZE_SD_ES_TIME, req -> estimate(PLEASURE, results(req)));
        s.post(LOAD_CHAI_SHU_ANALYZE, req -> submit(req, PLOT));
        s.post(LOAD_CHAI_SHU_ANALYZE_SDFX, req -> submit(req, PLEASURE));
        s.get(LOAD_ANALYZE_TASK, this::task);
        s.post(LOAD_ANALYZE_TASK_STOP, this::stop);
        s.get(LOAD_ANALYZE_LIST, this::list);
        s.get(LOAD_ANALYZE_DETAIL, this::detail);
        s.post(LOAD_ANALYZE_DELETE, this::delete);
    }

    // ---- estimates and start ----

    /** The dissected chapters of the user's book (apartId). */
    private List<ChaiShuRoutes.Chapter> results(Request req) {
        Store.User u = req.requireUser();
        long bookId = req.needLong("apartId");
        synchronized (ChaiShuRoutes.LOCK) {
            List<ChaiShuRoutes.Chapter> out = new ArrayList<>();
            for (ChaiShuRoutes.Chapter c : ChaiShuRoutes.chapters(store, ChaiShuRoutes.book(store, u, bookId))) {
                if (c.status == ChaiShuRoutes.DONE && c.result != null) {
                    out.add(c);
                }
            }
            if (out.isEmpty()) {
                throw ApiError.badRequest("暂无拆书结果，请先拆书后再分析");
            }
            return out;
        }
    }

    private static long resultLength(List<ChaiShuRoutes.Chapter> list) {
        long n = 0;
        for (ChaiShuRoutes.Chapter c : list) {
            n += c.result.length();
        }
        return n;
    }

    /** ChaiShuEsTimeBean over the stored results: a plot analysis reads them once, a pleasure analysis chapter by chapter. */
    private static Map<String, Object> estimate(int type, List<ChaiShuRoutes.Chapter> list) {
        long length = resultLength(list);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("chapters", list.size());
        m.put("duration", type == PLOT ? 30 + length / 200 : 20L * list.size() + length / 300);
        m.put("length", length);
        m.put("tokens", type == PLOT ? 1000 + length : 400L * list.size() + length);
        return m;
    }

    private Object submit(Request req, int type) {
        Store.User u = req.requireUser();
        List<ChaiShuRoutes.Chapter> list = results(req);
        synchronized (ChaiShuRoutes.LOCK) {
            ChaiShuRoutes.Book b = ChaiShuRoutes.book(store, u, req.needLong("apartId"));
            Analysis current = current(u);
            if (current != null && current.status == RUNNING) {
                throw ApiError.badRequest("已有分析任务正在进行中，请等待完成后再提交");
            }
            store.consumeTokens(u, (long) estimate(type, list).get("tokens"));
            return start(store, b, type, list).id;
        }
    }

    private static Analysis start(Store store, ChaiShuRoutes.Book b, int type, List<ChaiShuRoutes.Chapter> list) {
        List<String[]> pending = type == PLOT ? plot(b, list) : pleasures(list);
        Analysis a = new Analysis(store.nextId("chaishu.analysis"), b.userId, b.id, type, b.title,
                resultLength(list), store.now(), (long) estimate(type, list).get("duration") * 1000, pending);
        store.table(ANALYSES).put(a.id, a);
        return a;
    }

    /** Tests: an analysis of the dissected book, queued now as a submit queues it (nothing spent). */
    public static Analysis start(Store store, ChaiShuRoutes.Book b, int type) {
        synchronized (ChaiShuRoutes.LOCK) {
            List<ChaiShuRoutes.Chapter> list = new ArrayList<>();
            for (ChaiShuRoutes.Chapter c : ChaiShuRoutes.chapters(store, b)) {
                if (c.status == ChaiShuRoutes.DONE) {
                    list.add(c);
                }
            }
            return start(store, b, type, list);
        }
    }

    // ---- the analysis stand-in ----

    /** Three sections: the whole book's outline, the plot line chapter by chapter, and its centre of weight. */
    private static List<String[]> plot(ChaiShuRoutes.Book b, List<ChaiShuRoutes.Chapter> list) {
        long words = 0;
        ChaiShuRoutes.Chapter longest = list.get(0);
        StringBuilder line = new StringBuilder();
        for (ChaiShuRoutes.Chapter c : list) {
            words += c.content.length();
            if (c.content.length() > longest.content.length()) {
                longest = c;
            }
            List<String> s = ChaiShuRoutes.sentences(c.content);
            line.append("- ").append(c.title.trim()).append("：").append(s.isEmpty() ? "（无正文）" : s.get(0)).append("\n");
        }
        List<String> first = ChaiShuRoutes.sentences(list.get(0).content);
        List<String> last = ChaiShuRoutes.sentences(list.get(list.size() - 1).content);
        List<String> peak = ChaiShuRoutes.sentences(longest.content);
        List<String[]> out = new ArrayList<>();
        out.add(new String[]{"## 一、全书梗概",
                "《" + b.title + "》已拆解" + list.size() + "章，约" + words + "字。开篇：" + (first.isEmpty() ? "" : first.get(0))
                        + "\n结尾：" + (last.isEmpty() ? "" : last.get(last.size() - 1))});
        out.add(new String[]{"## 二、情节脉络", line.toString().trim()});
        out.add(new String[]{"## 三、高潮与转折",
                "篇幅最长的「" + longest.title.trim() + "」（" + longest.content.length() + "字）是全书的重心："
                        + (peak.isEmpty() ? "" : peak.get(peak.size() - 1))});
        return out;
    }

    /** One pleasure point per chapter: its most charged sentence (exclamations first, then the longest). */
    private static List<String[]> pleasures(List<ChaiShuRoutes.Chapter> list) {
        List<String[]> out = new ArrayList<>();
        for (ChaiShuRoutes.Chapter c : list) {
            String best = "";
            int bestScore = -1;
            for (String s : ChaiShuRoutes.sentences(c.content)) {
                int score = (s.length() - s.replace("！", "").replace("!", "").length()) * 1000 + s.length();
                if (score > bestScore) {
                    best = s;
                    bestScore = score;
                }
            }
            out.add(new String[]{"### " + c.title.trim() + "\n**爽点**：" + best + "\n**情绪**："
                    + (best.contains("！") || best.contains("!") ? "高涨" : "蓄势") + "\n\n"});
        }
        return out;
    }

    private static String text(Analysis a) {
        StringBuilder b = new StringBuilder();
        for (String[] x : a.pending) {
            if (a.type == PLOT) {
                b.append(x[0]).append("\n\n").append(x[1]).append("\n\n");
            } else {
                b.append(x[0]);
            }
        }
        return b.toString();
    }

    // ---- the task over time ----

    /** Brings the analysis up to the server clock: queue, writing, stopping. */
    private void advance(Analysis a) {
        long now = store.now();
        if (a.status == RUNNING) {
            if (a.logId == 0 && now >= a.startAt) {
                Store.User u = store.user(a.userId);
                if (u != null) {
                    a.logId = store.addStream(u, out -> write(a, out));
                }
            }
            if (a.logId != 0 && now >= a.startAt + a.duration) {
                finish(a);
            }
        } else if (a.status == STOPPING && now >= a.stopAt + STOP_MILLIS) {
            a.status = STOPPED;
        }
    }

    private static void finish(Analysis a) {
        if (a.status == RUNNING) {
            a.status = DONE;
            a.result.clear();
            a.result.addAll(a.pending);
        }
    }

    /** Writes the analysis line by line; a stop ends it, the last line finishes it. */
    private void write(Analysis a, Reply.Emitter out) throws Exception {
        for (String line : text(a).split("\n")) {
            synchronized (ChaiShuRoutes.LOCK) {
                if (a.status == STOPPING) {
                    a.status = STOPPED;
                }
                if (a.status != RUNNING && a.status != DONE) {
                    return;
                }
            }
            if (out.closed()) {
                return;
            }
            out.send(line + "\n");
            out.pause(ChaiShuRoutes.chunkPause);
        }
        synchronized (ChaiShuRoutes.LOCK) {
            finish(a);
        }
    }

    /** The user's newest analysis, brought up to the clock, or null. */
    private Analysis current(Store.User u) {
        Analysis newest = null;
        for (Analysis a : store.<Analysis>table(ANALYSES).values()) {
            if (a.userId == u.id && (newest == null || a.id > newest.id)) {
                newest = a;
            }
        }
        if (newest != null) {
            advance(newest);
        }
        return newest;
    }

    /** AnalyzeTaskBean: status 0 while the newest analysis runs (logId once it writes), else its own status. */
    private Object task(Request req) {
        Store.User u = req.requireUser();
        synchronized (ChaiShuRoutes.LOCK) {
            Analysis a = current(u);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", a == null ? DONE : a.status == RUNNING ? 0 : a.status);
            m.put("logId", a == null ? 0 : a.logId);
            return m;
        }
    }

    private Object stop(Request req) {
        Store.User u = req.requireUser();
        synchronized (ChaiShuRoutes.LOCK) {
            Analysis a = current(u);
            if (a == null || a.status != RUNNING) {
                throw ApiError.badRequest("当前没有正在进行的分析任务");
            }
            if (a.logId == 0) {
                a.status = STOPPED;
            } else {
                a.status = STOPPING;
                a.stopAt = store.now();
            }
            return true;
        }
    }

    // ---- records ----

    private Object list(Request req) {
        Store.User u = req.requireUser();
        synchronized (ChaiShuRoutes.LOCK) {
            List<Analysis> mine = new ArrayList<>();
            for (Analysis a : store.<Analysis>table(ANALYSES).values()) {
                if (a.userId == u.id) {
                    advance(a);
                    mine.add(a);
                }
            }
            mine.sort((x, y) -> Long.compare(y.id, x.id));
            List<Object> out = new ArrayList<>();
            for (Analysis a : mine) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("logId", a.logId);
                m.put("type", a.type);
                m.put("title", a.title);
                m.put("words", a.words);
                m.put("uploadTime", Store.formatTime(a.createdAt));
                m.put("status", a.status);
                m.put("errMsg", a.errMsg);
                out.add(m);
            }
            return req.page(out);
        }
    }

    private Analysis analysis(Request req) {
        Store.User u = req.requireUser();
        Analysis a = store.<Analysis>table(ANALYSES).get(req.needLong("id"));
        if (a == null || a.userId != u.id) {
            throw ApiError.notFound("分析记录不存在");
        }
        advance(a);
        return a;
    }

    /** AnalyzeDetailBean: the plot sections (outs) or the pleasure points (pleasures) written so far. */
    private Object detail(Request req) {
        synchronized (ChaiShuRoutes.LOCK) {
            Analysis a = analysis(req);
            List<Object> items = new ArrayList<>();
            for (String[] x : a.result) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (a.type == PLOT) {
                    m.put("name", x[0]);
                    m.put("content", x[1]);
                } else {
                    m.put("result", x[0]);
                }
                items.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put(a.type == PLOT ? "outs" : "pleasures", items);
            return out;
        }
    }

    private Object delete(Request req) {
        synchronized (ChaiShuRoutes.LOCK) {
            Analysis a = analysis(req);
            store.table(ANALYSES).remove(a.id);
            return true;
        }
    }
}
