// Stand-in backend server (stubserver), book dissection area: the user's books and their chapters
// (uploaded in batches), renaming, chapter text edits, estimates and dissect tasks (whole book,
// one chapter, a chapter range) that spend the user's characters, the per-chapter results and
// their stream, and the records of books of the older kind (ver 0). The dissection itself is a
// plain stand-in: each chapter's result is built from that chapter's own title and sentences.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChaiShuRoutes implements Routes {

    static final String LOAD_CHAI_SHU_INIT = "/apart/app/apart/init/v2";
    static final String LOAD_CHAI_SHU_CHAPTERS = "/apart/app/apart/chapters";
    static final String LOAD_CHAI_SHU_LIST = "/apart/app/apart/list";
    static final String LOAD_CHAI_SHU_DELETE = "/apart/app/apart/delete";
    static final String LOAD_CHAI_SHU_APART_DETAIL = "/apart/app/apart/details";
    static final String LOAD_CHAI_SHU_CHAPTER_DELETE = "/apart/app/apart/chapter/delete";
    static final String LOAD_CHAI_SHU_ES_TIME = "/apart/app/apart/estimate";
    static final String LOAD_CHAI_SHU_ONE_ES_TIME = "/apart/app/apart/estimate/chapter";
    static final String LOAD_CHAI_SHU_CUSTOMIZE_ES_TIME = "/apart/app/apart/estimate/range";
    static final String LOAD_CHAI_SHU_WHOLE = "/apart/app/apart/whole/v2";
    static final String LOAD_CHAI_SHU_ONE_SUBMIT = "/apart/app/apart/chapter";
    static final String LOAD_CHAI_SHU_CUSTOMIZE_SUBMIT = "/apart/app/apart";
    static final String LOAD_CHAI_SHU_RECORD = "/apart/app/apart/log";
    static final String LOAD_CHAI_SHU_RECORD_DETAIL = "/apart/app/apart/log/details";
    static final String LOAD_CHAI_SHU_CHAPTER_GET = "/apart/app/apart/chapter/get";
    static final String LOAD_CHAI_SHU_CONTENT_UPDATE = "/apart/app/apart/chapter/update";
    static final String LOAD_CHAI_SHU_RESULT_LIST = "/apart/app/apart/results/v2";
    static final String LOAD_CHAI_SHU_NAME_UPDATE = "/apart/app/apart/update";
    static final String LOAD_CHAI_SHU_RESULT_UPDATE = "/apart/app/apart/chapter/result";
    /** Imitating a whole dissected book: an imitation record (ImitationRoutes) made from its results. */
    static final String LOAD_CHAI_SHU_IMITATION_ALL = "/apart/app/mimic/apart";

    /** Tables in the Store (tests read them through server.store().table(..)). */
    public static final String BOOKS = "chaishu.books";
    public static final String CHAPTERS = "chaishu.chapters";
    public static final String TASKS = "chaishu.tasks";
    public static final String RECORDS = "chaishu.records";

    /** The limits the app checks before upload; the server holds to them too. */
    static final int MAX_TITLE = 50;
    static final int MAX_CONTENT = 40000;
    static final int MAX_BATCH = 100;

    /** Chapter status: -1 failed, 0 not dissected, 1 dissected, 2 being dissected. */
    public static final int FAILED = -1;
    public static final int NEW = 0;
    public static final int DONE = 1;
    public static final int RUNNING = 2;

    /** Pause between streamed chunks (ms); tests may lengthen it to catch a stream while it runs. */
    public static volatile long chunkPause = 20;

    /** Guards every book, chapter, task and record (the stream writers and the analysis use it too). */
    static final Object LOCK = new Object();

    public static final class Book {
        public final long id;
        public final long userId;
        public volatile String title;
        /** 1 = books made by this version (per-chapter results); 0 = the older kind (whole-book records). */
        public final int ver;
        public final long createdAt;
        /** Chapter ids in reading order. */
        public final List<Long> chapterIds = new ArrayList<>();
        /** null = never dissected, 0 = a task is running, 1 = the last task ended. */
        public Integer status;
        /** The running (or last) task's stream id. */
        public long logId;

        Book(long id, long userId, String title, int ver, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.ver = ver;
            this.createdAt = createdAt;
        }
    }

    public static final class Chapter {
        public final long id;
        public final long bookId;
        public String title;
        public String content;
        public int status = NEW;
        public String result;

        Chapter(long id, long bookId, String title, String content) {
            this.id = id;
            this.bookId = bookId;
            this.title = title;
            this.content = content;
        }
    }

    /** One dissect task: its chapters are done one after another, each in its estimated time. */
    public static final class Task {
        public final long logId;
        public final long userId;
        public final long bookId;
        public final List<Long> chapterIds;
        /** Server time at which each chapter is done even when nobody reads the stream. */
        public final long[] doneAt;
        public final long tokens;
        public boolean finished;

        Task(long logId, long userId, long bookId, List<Long> chapterIds, long[] doneAt, long tokens) {
            this.logId = logId;
            this.userId = userId;
            this.bookId = bookId;
            this.chapterIds = chapterIds;
            this.doneAt = doneAt;
            this.tokens = tokens;
        }
    }

    /** A whole-book dissection of a book of the older kind (ver 0). */
    public static final class Record {
        public final long id;
        public final long userId;
        public final long bookId;
        public long logId;
        public final String title;
        public final long length;
        public final long startedAt;
        /** 0 = running, 1 = done. */
        public int status;
        /** Chapter title and result, in reading order, once done. */
        public final List<String[]> contents = new ArrayList<>();

        Record(long id, long userId, long bookId, String title, long length, long startedAt) {
            this.id = id;
            this.userId = userId;
            this.bookId = bookId;
            this.title = title;
            this.length = length;
            this.startedAt = startedAt;
        }
    }

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.post(LOAD_CHAI_SHU_INIT, this::init);
        s.post(LOAD_CHAI_SHU_CHAPTERS, this::upload);
        s.get(LOAD_CHAI_SHU_CHAPTERS, this::chapters);
        s.get(LOAD_CHAI_SHU_LIST, this::books);
        s.post(LOAD_CHAI_SHU_DELETE, this::deleteBook);
        s.get(LOAD_CHAI_SHU_APART_DETAIL, req -> {
            synchronized (LOCK) {
                return bookOut(book(req, req.needLong("id")));
            }
        });
        s.post(LOAD_CHAI_SHU_NAME_UPDATE, this::rename);
        s.post(LOAD_CHAI_SHU_CHAPTER_DELETE, this::deleteChapter);
        s.get(LOAD_CHAI_SHU_CHAPTER_GET, req -> {
            synchronized (LOCK) {
                return chapterOut(chapter(req, req.needLong("chapterId")), true);
            }
        });
        s.post(LOAD_CHAI_SHU_CONTENT_UPDATE, this::updateContent);
        s.post(LOAD_CHAI_SHU_RESULT_UPDATE, this::updateResult);
        s.get(LOAD_CHAI_SHU_RESULT_LIST, this::results);
        s.get(LOAD_CHAI_SHU_ES_TIME, req -> estimate(wholeBook(req)));
        s.post(LOAD_CHAI_SHU_ONE_ES_TIME, req -> estimate(oneChapter(req)));
        s.post(LOAD_CHAI_SHU_CUSTOMIZE_ES_TIME, req -> estimate(range(req)));
        s.post(LOAD_CHAI_SHU_WHOLE, req -> submit(req, wholeBook(req)));
        s.post(LOAD_CHAI_SHU_ONE_SUBMIT, req -> submit(req, oneChapter(req)));
        s.post(LOAD_CHAI_SHU_CUSTOMIZE_SUBMIT, req -> submit(req, range(req)));
        s.get(LOAD_CHAI_SHU_RECORD, this::records);
        s.get(LOAD_CHAI_SHU_RECORD_DETAIL, this::recordDetail);
        s.post(LOAD_CHAI_SHU_IMITATION_ALL, this::imitateAll);
    }

    // ---- books and chapters ----

    private Object init(Request req) {
        Store.User u = req.requireUser();
        String title = req.need("title", "作品标题不能为空");
        synchronized (LOCK) {
            return newBook(store, u, title, 1).id;
        }
    }

    private Object upload(Request req) {
        req.requireUser();
        com.google.gson.JsonElement list = req.json().get("chapters");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw ApiError.badRequest("章节不能为空");
        }
        if (list.getAsJsonArray().size() > MAX_BATCH) {
            throw ApiError.badRequest("每次最多上传" + MAX_BATCH + "章");
        }
        List<String[]> chapters = new ArrayList<>();
        for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            String title = Catalogue.str(o, "title");
            String content = Catalogue.str(o, "content");
            if (title == null || title.trim().isEmpty()) {
                throw ApiError.badRequest("章节标题不能为空");
            }
            if (title.length() > MAX_TITLE || (content != null && content.length() > MAX_CONTENT)) {
                throw ApiError.badRequest("章节超出长度限制：" + title);
            }
            chapters.add(new String[]{title, content == null ? "" : content});
        }
        synchronized (LOCK) {
            Book b = book(req, req.needLong("id"));
            for (String[] c : chapters) {
                addChapter(store, b, c[0], c[1]);
            }
            return b.chapterIds.size();
        }
    }

    /** ChaiShuChapterBean rows of the book, optionally of one status. */
    private Object chapters(Request req) {
        synchronized (LOCK) {
            Book b = book(req, req.needLong("id"));
            Integer status = req.has("status") ? req.integer("status", 0) : null;
            List<Object> out = new ArrayList<>();
            for (Chapter c : chapters(b)) {
                if (status == null || c.status == status) {
                    out.add(chapterOut(c, false));
                }
            }
            return req.page(out);
        }
    }

    /** The results of the book page by page: the chapters (of the status, if given) with their results. */
    private Object results(Request req) {
        synchronized (LOCK) {
            Book b = book(req, req.needLong("id"));
            Integer status = req.has("status") ? req.integer("status", 0) : null;
            List<Object> out = new ArrayList<>();
            for (Chapter c : chapters(b)) {
                if (status == null || c.status == status) {
                    Map<String, Object> m = chapterOut(c, false);
                    m.put("result", c.result);
                    out.add(m);
                }
            }
            return req.page(out);
        }
    }

    private Object books(Request req) {
        Store.User u = req.requireUser();
        synchronized (LOCK) {
            List<Book> list = new ArrayList<>();
            for (Book b : store.<Book>table(BOOKS).values()) {
                if (b.userId == u.id) {
                    list.add(b);
                }
            }
            list.sort((a, b) -> Long.compare(b.id, a.id));
            List<Object> out = new ArrayList<>();
            for (Book b : list) {
                out.add(bookOut(b));
            }
            return req.page(out);
        }
    }

    private Object deleteBook(Request req) {
        synchronized (LOCK) {
            Book b = book(req, req.needLong("id"));
            for (long cid : b.chapterIds) {
                store.table(CHAPTERS).remove(cid);
            }
            store.<Record>table(RECORDS).values().removeIf(r -> r.bookId == b.id);
            store.table(BOOKS).remove(b.id);
            return true;
        }
    }

    private Object rename(Request req) {
        String title = req.need("title", "请输入作品名");
        synchronized (LOCK) {
            Book b = book(req, req.needLong("id"));
            b.title = title;
            return true;
        }
    }

    private Object deleteChapter(Request req) {
        synchronized (LOCK) {
            Chapter c = chapter(req, req.needLong("chapterId"));
            Book b = store.<Book>table(BOOKS).get(c.bookId);
            b.chapterIds.remove(c.id);
            store.table(CHAPTERS).remove(c.id);
            return true;
        }
    }

    private Object updateContent(Request req) {
        String title = req.need("title", "请填写章节标题");
        String content = req.str("content", "");
        if (content.trim().isEmpty()) {
            throw ApiError.badRequest("请填写章节内容");
        }
        if (title.length() > MAX_TITLE) {
            throw ApiError.badRequest("章节标题不能超过" + MAX_TITLE + "字");
        }
        if (content.length() > MAX_CONTENT) {
            throw ApiError.badRequest("章节内容不能超过" + MAX_CONTENT + "字");
        }
        synchronized (LOCK) {
            Chapter c = chapter(req, req.needLong("id"));
            c.title = title;
            c.content = content;
            return true;
        }
    }

    private Object updateResult(Request req) {
        String result = req.need("result", "请输入内容");
        synchronized (LOCK) {
            Chapter c = chapter(req, req.needLong("id"));
            if (c.status != DONE && c.status != FAILED) {
                throw ApiError.badRequest("该章节还没有拆书结果");
            }
            c.result = result;
            return true;
        }
    }

    /** The book's results, chapter by chapter, become the text of a new imitation record. */
    private Object imitateAll(Request req) {
        Store.User u = req.requireUser();
        StringBuilder text = new StringBuilder();
        synchronized (LOCK) {
            for (Chapter c : chapters(book(req, req.needLong("apartId")))) {
                if (c.status == DONE && c.result != null) {
                    text.append(c.result).append("\n");
                }
            }
        }
        if (text.length() == 0) {
            throw ApiError.badRequest("暂无拆书结果，请先拆书");
        }
        return ImitationRoutes.createRecord(store, u, req.params(), text.toString()).id;
    }

    // ---- estimates and dissect tasks ----

    /** The chapters a whole-book dissection takes. */
    private List<Chapter> wholeBook(Request req) {
        synchronized (LOCK) {
            return chapters(book(req, req.needLong("id")));
        }
    }

    private List<Chapter> oneChapter(Request req) {
        synchronized (LOCK) {
            return Collections.singletonList(chapter(req, req.needLong("chapterId")));
        }
    }

    /** Chapters start..end (1-based places in the book, both included). */
    private List<Chapter> range(Request req) {
        int start = req.integer("start", 0);
        int end = req.integer("end", 0);
        synchronized (LOCK) {
            List<Chapter> all = chapters(book(req, req.needLong("id")));
            if (start < 1 || end > all.size() || start >= end) {
                throw ApiError.badRequest("章节范围错误，请输入1到" + all.size() + "之间的开始和结束章节");
            }
            return new ArrayList<>(all.subList(start - 1, end));
        }
    }

    /** Seconds one chapter takes: a fixed part and one second per 300 characters. */
    static long chapterSeconds(String content) {
        return 15 + (content == null ? 0 : content.length()) / 300;
    }

    /** Characters one chapter costs: its text and the instructions sent with it. */
    static long chapterTokens(String content) {
        return 300 + (content == null ? 0 : content.length());
    }

    /** ChaiShuEsTimeBean: chapters, duration (seconds), length (characters of text), tokens. */
    private static Map<String, Object> estimate(List<Chapter> list) {
        if (list.isEmpty()) {
            throw ApiError.badRequest("暂无可拆解的章节");
        }
        long length = 0;
        long seconds = 0;
        long tokens = 0;
        for (Chapter c : list) {
            length += c.content.length();
            seconds += chapterSeconds(c.content);
            tokens += chapterTokens(c.content);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("chapters", list.size());
        m.put("duration", seconds);
        m.put("length", length);
        m.put("tokens", tokens);
        return m;
    }

    /** Spends the characters, marks the chapters running and answers the task's stream id. */
    private Object submit(Request req, List<Chapter> list) {
        Store.User u = req.requireUser();
        long tokens = (long) estimate(list).get("tokens");
        synchronized (LOCK) {
            Book b = store.<Book>table(BOOKS).get(list.get(0).bookId);
            advance(store, b);
            if (b.status != null && b.status == 0) {
                throw ApiError.badRequest("该作品正在拆书中，请稍后再试");
            }
            store.consumeTokens(u, tokens);
            List<Long> ids = new ArrayList<>();
            long[] doneAt = new long[list.size()];
            long t = store.now();
            for (int i = 0; i < list.size(); i++) {
                Chapter c = list.get(i);
                c.status = RUNNING;
                ids.add(c.id);
                t += chapterSeconds(c.content) * 1000;
                doneAt[i] = t;
            }
            Task[] task = new Task[1];
            long logId = store.addStream(u, out -> streamTask(task[0], out));
            task[0] = new Task(logId, u.id, b.id, ids, doneAt, tokens);
            store.table(TASKS).put(logId, task[0]);
            b.status = 0;
            b.logId = logId;
            store.setTask(u.id, 0, logId, 0, b.id);
            return logId;
        }
    }

    /** Sends each chapter's result in turn; a chapter is done once its result has gone out. */
    private void streamTask(Task task, Reply.Emitter out) throws Exception {
        for (int i = 0; i < task.chapterIds.size(); i++) {
            String text;
            synchronized (LOCK) {
                advanceTask(store, task);
                Chapter c = store.<Chapter>table(CHAPTERS).get(task.chapterIds.get(i));
                if (c == null) {
                    continue;
                }
                text = c.status == RUNNING ? dissect(c.title, c.content) : c.result;
            }
            if (text != null) {
                for (String line : text.split("\n")) {
                    if (out.closed()) {
                        return;
                    }
                    out.send(line + "\n");
                    out.pause(chunkPause);
                }
                out.send("\n");
            }
            synchronized (LOCK) {
                finishChapter(task.chapterIds.get(i));
            }
        }
        synchronized (LOCK) {
            finishTask(store, task);
        }
    }

    /** Brings the book's running task up to the server clock. */
    static void advance(Store store, Book b) {
        if (b.status != null && b.status == 0) {
            Task t = store.<Task>table(TASKS).get(b.logId);
            if (t != null) {
                advanceTask(store, t);
            }
        }
    }

    private static void advanceTask(Store store, Task t) {
        if (t.finished) {
            return;
        }
        long now = store.now();
        boolean all = true;
        for (int i = 0; i < t.chapterIds.size(); i++) {
            if (t.doneAt[i] <= now) {
                finishChapter(store, t.chapterIds.get(i));
            } else {
                all = false;
            }
        }
        if (all) {
            finishTask(store, t);
        }
    }

    private void finishChapter(long chapterId) {
        finishChapter(store, chapterId);
    }

    private static void finishChapter(Store store, long chapterId) {
        Chapter c = store.<Chapter>table(CHAPTERS).get(chapterId);
        if (c != null && c.status == RUNNING) {
            if (c.content == null || c.content.trim().isEmpty()) {
                c.status = FAILED;
                c.result = c.title + "\n本章正文为空，无法拆解，请补充正文后重新拆书。";
            } else {
                c.status = DONE;
                c.result = dissect(c.title, c.content);
            }
        }
    }

    private static void finishTask(Store store, Task t) {
        if (t.finished) {
            return;
        }
        for (long id : t.chapterIds) {
            finishChapter(store, id);
        }
        t.finished = true;
        Book b = store.<Book>table(BOOKS).get(t.bookId);
        if (b != null && b.logId == t.logId) {
            b.status = 1;
        }
        Map<String, Object> home = store.task(t.userId);
        if (home != null && ((Number) home.get("logId")).longValue() == t.logId) {
            store.clearTask(t.userId);
        }
    }

    // ---- the dissection stand-in ----

    /** The sentences of a text (split after 。！？!? … and at line ends), trimmed, non-empty. */
    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        if (text == null) {
            return out;
        }
        for (String s : text.split("(?<=[。！？!?…])|\n")) {
            String t = s.trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }

    /**
     * One chapter's dissection: its title line, its length, a summary from its first and last
     * sentences, up to three plot points picked evenly from its sentences, and its closing hook.
     */
    static String dissect(String title, String content) {
        List<String> s = sentences(content);
        StringBuilder b = new StringBuilder();
        b.append(title.trim()).append("\n");
        b.append("**本章字数**：").append(content == null ? 0 : content.length()).append("字\n");
        if (s.isEmpty()) {
            return b.toString();
        }
        b.append("**本章梗概**：").append(s.get(0));
        if (s.size() > 1) {
            b.append("……").append(s.get(s.size() - 1));
        }
        b.append("\n**情节要点**：\n");
        int points = Math.min(3, s.size());
        for (int i = 0; i < points; i++) {
            int at = points == 1 ? 0 : i * (s.size() - 1) / (points - 1);
            b.append(i + 1).append(". ").append(s.get(at)).append("\n");
        }
        b.append("**结尾钩子**：").append(s.get(s.size() - 1)).append("\n");
        return b.toString();
    }

    // ---- records of books of the older kind ----

    private Object records(Request req) {
        Store.User u = req.requireUser();
        long bookId = req.needLong("id");
        synchronized (LOCK) {
            List<Record> list = new ArrayList<>();
            for (Record r : store.<Record>table(RECORDS).values()) {
                if (r.userId == u.id && r.bookId == bookId) {
                    list.add(r);
                }
            }
            list.sort((a, b) -> Long.compare(b.id, a.id));
            List<Object> out = new ArrayList<>();
            for (Record r : list) {
                out.add(recordOut(r, false));
            }
            return req.page(out);
        }
    }

    private Object recordDetail(Request req) {
        Store.User u = req.requireUser();
        synchronized (LOCK) {
            Record r = store.<Record>table(RECORDS).get(req.needLong("logId"));
            if (r == null || r.userId != u.id) {
                throw ApiError.notFound("记录不存在");
            }
            return recordOut(r, true);
        }
    }

    private static Map<String, Object> recordOut(Record r, boolean contents) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("logId", r.logId);
        m.put("title", r.title);
        m.put("length", r.length);
        m.put("startTime", Store.formatTime(r.startedAt));
        m.put("status", r.status);
        if (contents) {
            List<Object> list = new ArrayList<>();
            for (String[] c : r.contents) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("title", c[0]);
                x.put("content", c[1]);
                list.add(x);
            }
            m.put("contents", list);
        }
        return m;
    }

    /**
     * Tests: a book of this version with its chapters ({title, content}); with dissected, every
     * chapter already holds its result, as a finished whole-book dissection leaves it.
     */
    public static Book addBook(Store store, Store.User u, String title, List<String[]> chapters, boolean dissected) {
        synchronized (LOCK) {
            Book b = newBook(store, u, title, 1);
            for (String[] c : chapters) {
                Chapter ch = addChapter(store, b, c[0], c[1]);
                if (dissected) {
                    ch.status = RUNNING;
                    finishChapter(store, ch.id);
                    b.status = 1;
                }
            }
            return b;
        }
    }

    /**
     * A book of the older kind (ver 0), as the earlier app version left it: chapters given as
     * {title, content}. Books of this kind are no longer made by the app.
     */
    public static Book addLegacyBook(Store store, Store.User u, String title, List<String[]> chapters) {
        synchronized (LOCK) {
            Book b = newBook(store, u, title, 0);
            for (String[] c : chapters) {
                addChapter(store, b, c[0], c[1]);
            }
            return b;
        }
    }

    /**
     * A whole-book dissection record of a book of the older kind. A running one streams its
     * result under its logId and is done once that has been read; a done one holds each chapter's
     * result.
     */
    public static Record addLegacyRecord(Store store, Store.User u, long bookId, boolean running) {
        synchronized (LOCK) {
            Book b = store.<Book>table(BOOKS).get(bookId);
            long length = 0;
            for (Chapter c : chapters(store, b)) {
                length += c.content.length();
            }
            Record r = new Record(store.nextId("chaishu.record"), u.id, b.id, b.title, length, store.now());
            if (running) {
                r.logId = store.addStream(u, out -> {
                    StringBuilder all = new StringBuilder();
                    List<String[]> done = new ArrayList<>();
                    synchronized (LOCK) {
                        for (Chapter c : chapters(store, b)) {
                            done.add(new String[]{c.title, dissect(c.title, c.content)});
                        }
                    }
                    for (String[] c : done) {
                        all.append(c[1]).append("\n");
                        out.send(c[1] + "\n");
                        out.pause(chunkPause);
                    }
                    if (!out.closed()) {
                        synchronized (LOCK) {
                            r.contents.clear();
                            r.contents.addAll(done);
                            r.status = 1;
                        }
                    }
                });
            } else {
                for (Chapter c : chapters(store, b)) {
                    r.contents.add(new String[]{c.title, dissect(c.title, c.content)});
                }
                r.status = 1;
            }
            store.table(RECORDS).put(r.id, r);
            return r;
        }
    }

    // ---- lookups and output ----

    static Book newBook(Store store, Store.User u, String title, int ver) {
        Book b = new Book(store.nextId("chaishu.book"), u.id, title, ver, store.now());
        store.table(BOOKS).put(b.id, b);
        return b;
    }

    static Chapter addChapter(Store store, Book b, String title, String content) {
        Chapter c = new Chapter(store.nextId("chaishu.chapter"), b.id, title, content);
        store.table(CHAPTERS).put(c.id, c);
        b.chapterIds.add(c.id);
        return c;
    }

    /** The user's book, brought up to the server clock. */
    Book book(Request req, long id) {
        return book(store, req.requireUser(), id);
    }

    static Book book(Store store, Store.User u, long id) {
        Book b = store.<Book>table(BOOKS).get(id);
        if (b == null || b.userId != u.id) {
            throw ApiError.notFound("作品不存在");
        }
        advance(store, b);
        return b;
    }

    private Chapter chapter(Request req, long id) {
        Chapter c = store.<Chapter>table(CHAPTERS).get(id);
        if (c == null) {
            throw ApiError.notFound("章节不存在");
        }
        book(req, c.bookId);
        return c;
    }

    private List<Chapter> chapters(Book b) {
        return chapters(store, b);
    }

    static List<Chapter> chapters(Store store, Book b) {
        List<Chapter> list = new ArrayList<>();
        for (long id : b.chapterIds) {
            Chapter c = store.<Chapter>table(CHAPTERS).get(id);
            if (c != null) {
                list.add(c);
            }
        }
        return list;
    }

    /** ChaiShuListBean. */
    private Map<String, Object> bookOut(Book b) {
        List<Chapter> list = chapters(b);
        long words = 0;
        int apart = 0;
        for (Chapter c : list) {
            words += c.content.length();
            if (c.status == DONE) {
                apart++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("logId", b.logId);
        m.put("title", b.title);
        m.put("chapter", list.size());
        m.put("totalWord", words);
        m.put("apartCount", apart);
        m.put("ver", b.ver);
        m.put("status", b.status);
        m.put("uploadTime", Store.formatTime(b.createdAt));
        m.put("createTime", Store.formatTime(b.createdAt));
        return m;
    }

    /** ChaiShuChapterBean, with the text when asked for (the result goes with it then). */
    private static Map<String, Object> chapterOut(Chapter c, boolean full) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("title", c.title);
        m.put("wordCount", c.content.length());
        m.put("words", c.content.length());
        m.put("status", c.status);
        if (full) {
            m.put("content", c.content);
            m.put("result", c.result);
        }
        return m;
    }
}
