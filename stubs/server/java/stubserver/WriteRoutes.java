// Stand-in backend server (stubserver), AI writing tools area: the parameter forms of the tools
// (catalogue "writeTools"), a tool run streamed as text/event-stream and saved as a work, and the
// saved works (list by tool, details, delete). A run costs a non-member one free use (the opening
// tools start_apart and start_mimic cost characters instead). The answer is a plain stand-in:
// text built from the submitted fields (their sentences, counts, choices), never a fixed answer.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WriteRoutes implements Routes {

    static final String LOAD_AI_WRITE_PARAMS = "/apart/public/writer/params";
    static final String AI_WRITE_TOOL = "/apart/app/writer/";
    static final String AI_WRITE_RECORD_LIST = "/apart/app/writer/log";
    static final String AI_WRITE_RECORD_DELETE = "/apart/app/question/delete/log";
    static final String LOAD_AI_WRITE_DETAIL = "/apart/app/writer/log/details";

    /** The table of saved works in the Store. */
    public static final String TABLE = "writeWorks";
    /** Tools paid with characters (one per character of the input) instead of a free use. */
    static final Set<String> CHARACTER_TOOLS = Set.of("start_apart", "start_mimic");
    /** Waits between two streamed lines. */
    static final long CHUNK_PAUSE_MS = 5;

    /** One saved run of a tool (AiWriteWorkBean). */
    public static final class Work {
        public final long id;
        public final long userId;
        public final String title;
        public final String toolType;
        /** The submitted fields as a JSON object text. */
        public final String param;
        public final String result;
        public final long createdAt;

        Work(long id, long userId, String title, String toolType, String param, String result, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.toolType = toolType;
            this.param = param;
            this.result = result;
            this.createdAt = createdAt;
        }
    }

    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        s.get(LOAD_AI_WRITE_PARAMS, req -> params(req.need("type", "缺少参数：type")));
        s.get(AI_WRITE_RECORD_LIST, this::list);
        s.get(LOAD_AI_WRITE_DETAIL, req -> out(work(req)));
        s.any(AI_WRITE_RECORD_DELETE, this::delete);
        s.post(AI_WRITE_TOOL + "*", this::run);
    }

    /** The user's works, newest first; a null type gives every tool's. */
    public static List<Work> works(Store store, long userId, String type) {
        Map<Long, Work> table = store.table(TABLE);
        List<Work> list = new ArrayList<>();
        for (Work w : table.values()) {
            if (w.userId == userId && (type == null || type.equals(w.toolType))) {
                list.add(w);
            }
        }
        list.sort((a, b) -> Long.compare(b.id, a.id));
        return list;
    }

    // ---- the forms ----

    private JsonObject tool(String type) {
        JsonObject all = server.catalogue().obj("writeTools");
        return all.has(type) ? all.getAsJsonObject(type) : null;
    }

    /** AiWriteParamsBean rows of the tool; a tool without a form has none. */
    private JsonArray params(String type) {
        JsonObject tool = tool(type);
        return tool == null ? new JsonArray() : tool.getAsJsonArray("params");
    }

    // ---- a run ----

    private Object run(Request req) {
        Store.User u = req.requireUser();
        String type = req.tail();
        JsonObject tool = tool(type);
        if (tool == null) {
            throw ApiError.notFound("工具不存在：" + type);
        }
        JsonObject body = req.json();
        Map<String, String> fields = new LinkedHashMap<>();
        for (JsonElement e : tool.getAsJsonArray("params")) {
            JsonObject p = e.getAsJsonObject();
            String key = Catalogue.str(p, "paramKey");
            String name = Catalogue.str(p, "paramName");
            String value = body.has(key) && !body.get(key).isJsonNull() ? Catalogue.str(body, key).trim() : "";
            if (value.isEmpty() && !name.contains("非必填")) {
                throw ApiError.badRequest("请输入" + name);
            }
            if ("length".equals(Catalogue.str(p, "paramType")) && !value.isEmpty()) {
                long max = Catalogue.num(p, "placeholder", Long.MAX_VALUE);
                long n;
                try {
                    n = Long.parseLong(value);
                } catch (NumberFormatException ex) {
                    throw ApiError.badRequest(name + "请输入数字");
                }
                if (n <= 0 || n > max) {
                    throw ApiError.badRequest(name + "需在1到" + max + "之间");
                }
            }
            fields.put(key, value);
        }
        synchronized (store) {
            if (CHARACTER_TOOLS.contains(type)) {
                long cost = 0;
                for (String v : fields.values()) {
                    cost += v.codePointCount(0, v.length());
                }
                store.consumeTokens(u, cost);
            } else if (!store.useFreeTool(u)) {
                throw new ApiError(402, "免费次数已用完，开通会员即可畅享");
            }
        }
        String toolName = Catalogue.str(tool, "name");
        String answer = answer(type, toolName, tool.getAsJsonArray("params"), fields);
        String title = title(toolName, fields);
        String param = new Gson().toJson(body);
        return Reply.stream(out -> {
            StringBuilder sent = new StringBuilder();
            try {
                for (String line : answer.split("(?<=\n)")) {
                    if (out.closed()) {
                        break;
                    }
                    out.send(line);
                    sent.append(line);
                    out.pause(CHUNK_PAUSE_MS);
                }
            } finally {
                // What reached the user is kept, also when the user stopped early.
                addWork(store, u, type, title, param, sent.toString());
            }
        });
    }

    /** Saves a work of the user (a finished run; tests may add works as a run would). */
    public static Work addWork(Store store, Store.User u, String type, String title, String param, String result) {
        Work w = new Work(store.nextId("writeWork"), u.id, title, type, param, result, store.now());
        store.<Work>table(TABLE).put(w.id, w);
        return w;
    }

    private static String title(String toolName, Map<String, String> fields) {
        for (String v : fields.values()) {
            if (!v.isEmpty()) {
                return toolName + "·" + clip(v.replaceAll("\\s+", " "), 12);
            }
        }
        return toolName;
    }

    // ---- the answer, built from the fields ----

    static String answer(String type, String toolName, JsonArray params, Map<String, String> f) {
        switch (type) {
            case "check_repeat":
                return repeatCheck("仿写查重结果", f.get("fxccyg"), f.get("fxccfxg"));
            case "polish_optimize":
                return repeatCheck("开篇仿写查重结果", f.get("kpfxccyg"), f.get("kpfxccfxg"));
            case "mimic_optimize":
                return optimize(f.get("dpfxyhyw"), f.get("dpfxyhjy"));
            case "start_kpfxyh":
                return optimize(f.get("kpfxyhyw"), f.get("xskpfxyhjy"));
            case "book_name":
            case "mimic_name":
                return names(toolName, f);
            default:
                return general(toolName, params, f);
        }
    }

    /** Sentences of the text, without their end marks. */
    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            for (String s : text.split("[。！？!?；;\n]+")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static int chars(String s) {
        return s == null ? 0 : s.codePointCount(0, s.length());
    }

    private static String clip(String s, int n) {
        return chars(s) <= n ? s : s.substring(0, s.offsetByCodePoints(0, n)) + "…";
    }

    private static Set<String> bigrams(String s) {
        Set<String> out = new HashSet<>();
        String t = s.replaceAll("[\\s\\p{P}]", "");
        for (int i = 0; i + 2 <= t.length(); i++) {
            out.add(t.substring(i, i + 2));
        }
        return out;
    }

    /** Share (0-100) of the text's character pairs that also stand in the source. */
    static int overlap(String text, Set<String> source) {
        Set<String> b = bigrams(text);
        if (b.isEmpty()) {
            return 0;
        }
        int hit = 0;
        for (String x : b) {
            if (source.contains(x)) {
                hit++;
            }
        }
        return hit * 100 / b.size();
    }

    private static String repeatCheck(String heading, String original, String mimic) {
        Set<String> source = bigrams(original);
        List<String> similar = new ArrayList<>();
        for (String s : sentences(mimic)) {
            int rate = overlap(s, source);
            if (rate >= 50) {
                similar.add("「" + s + "」（相似度" + rate + "%）");
            }
        }
        StringBuilder b = new StringBuilder("## ").append(heading).append("\n\n");
        b.append("- 原稿：").append(chars(original)).append("字，").append(sentences(original).size()).append("句\n");
        b.append("- 仿写稿：").append(chars(mimic)).append("字，").append(sentences(mimic).size()).append("句\n");
        b.append("- 重复率：").append(overlap(mimic, source)).append("%\n\n");
        b.append("### 相似句\n\n");
        if (similar.isEmpty()) {
            b.append("未发现与原稿高度相似的句子。\n");
        } else {
            for (int i = 0; i < similar.size(); i++) {
                b.append(i + 1).append(". ").append(similar.get(i)).append("\n");
            }
            b.append("\n共").append(similar.size()).append("句与原稿高度相似，建议改写其中的用词与句式。\n");
        }
        return b.toString();
    }

    /** The text again, with each sentence the advice quotes in 「」 rewritten (its clauses turned round). */
    private static String optimize(String text, String advice) {
        Set<String> flagged = new HashSet<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("「([^」]+)」").matcher(advice == null ? "" : advice);
        while (m.find()) {
            flagged.add(m.group(1).trim());
        }
        StringBuilder b = new StringBuilder("## 仿写优化稿\n\n");
        int changed = 0;
        for (String s : sentences(text)) {
            if (flagged.contains(s)) {
                List<String> parts = new ArrayList<>(List.of(s.split("[，,]")));
                Collections.reverse(parts);
                b.append(String.join("，", parts)).append("。");
                changed++;
            } else {
                b.append(s).append("。");
            }
        }
        b.append("\n\n> 依据优化建议改写了").append(changed).append("句，其余保持原样。\n");
        return b.toString();
    }

    private static String names(String toolName, Map<String, String> f) {
        String genre = f.getOrDefault("genre", "不限");
        genre = "不限".equals(genre) ? "" : genre.split(",")[0];
        List<String> words = new ArrayList<>();
        for (String key : new String[]{"sellpoint", "name"}) {
            for (String w : f.getOrDefault(key, "").split("[、,，\\s《》]+")) {
                if (!w.isEmpty()) {
                    words.add(w);
                }
            }
        }
        if (words.isEmpty()) {
            words.add(genre.isEmpty() ? "无名" : genre);
        }
        int count = 5;
        try {
            count = Integer.parseInt(f.getOrDefault("count", "5"));
        } catch (NumberFormatException ignored) {
            // the form's own check keeps it a number
        }
        String[] patterns = {"%s：从%s开始", "我在%s世界%s", "%s之%s纪元", "%s后我成了%s大佬", "重回%s：%s", "%s的%s日常"};
        StringBuilder b = new StringBuilder("## ").append(toolName).append("\n\n");
        for (int i = 0; i < count; i++) {
            String w = words.get(i % words.size());
            String g = genre.isEmpty() ? words.get((i + 1) % words.size()) : genre;
            String p = patterns[i % patterns.length];
            String name = p.startsWith("%s") ? String.format(p, w, g) : String.format(p, g, w);
            b.append(i + 1).append(". 《").append(name).append("》\n");
        }
        b.append("\n以上书名围绕「").append(String.join("、", words)).append("」");
        b.append(genre.isEmpty() ? "" : "与" + genre + "题材").append("取得。\n");
        return b.toString();
    }

    /** The settings as given, then a text made of the sentences of the longest field, cut to the asked length. */
    private static String general(String toolName, JsonArray params, Map<String, String> f) {
        StringBuilder b = new StringBuilder("## ").append(toolName).append("\n\n### 你的设定\n\n");
        String longest = "";
        List<String> choices = new ArrayList<>();
        int limit = 0;
        for (JsonElement e : params) {
            JsonObject p = e.getAsJsonObject();
            String key = Catalogue.str(p, "paramKey");
            String type = Catalogue.str(p, "paramType");
            String value = f.getOrDefault(key, "");
            String name = Catalogue.str(p, "paramName").replace("（非必填）", "").replace("（多选）", "");
            b.append("- ").append(name).append("：").append(value.isEmpty() ? "无" : clip(value, 30)).append("\n");
            if ("select".equals(type)) {
                choices.add("「" + value + "」" + name);
            } else if ("length".equals(type) && !value.isEmpty()) {
                limit = Integer.parseInt(value);
            } else if (chars(value) > chars(longest)) {
                longest = value;
            }
        }
        b.append("\n### 生成内容\n\n");
        if (!choices.isEmpty()) {
            b.append("本文按").append(String.join("、", choices)).append("写成。\n\n");
        }
        List<String> source = sentences(longest);
        int max = limit > 0 ? limit : 600;
        int written = 0;
        for (int i = 0; i < source.size() && written < max; i++) {
            String s = source.get(i) + (i % 2 == 0 ? "。" : "！");
            b.append(s);
            written += chars(s);
            if (i % 3 == 2) {
                b.append("\n\n");
            }
        }
        b.append("\n\n（共").append(source.size()).append("句素材，生成约").append(written).append("字）\n");
        return b.toString();
    }

    // ---- saved works ----

    private static Map<String, Object> out(Work w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("title", w.title);
        m.put("toolType", w.toolType);
        m.put("param", w.param);
        m.put("result", w.result);
        m.put("createTime", Store.formatTime(w.createdAt));
        return m;
    }

    /** AiWriteWorkBean rows of the tool ("type"), one page. */
    private Object list(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Work w : works(store, req.requireUser().id, req.str("type"))) {
            rows.add(out(w));
        }
        return req.page(rows);
    }

    private Work work(Request req) {
        Store.User u = req.requireUser();
        Work w = store.<Work>table(TABLE).get(req.needLong("id"));
        if (w == null || w.userId != u.id) {
            throw ApiError.notFound("作品不存在");
        }
        return w;
    }

    private Object delete(Request req) {
        Work w = work(req);
        store.table(TABLE).remove(w.id);
        return true;
    }
}
