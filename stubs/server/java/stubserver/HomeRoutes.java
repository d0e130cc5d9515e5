// Stand-in backend server (stubserver), home/trends/examples area: banner slides, writing tools
// (hot and by category), the user's current task, article categories, lists, views and pages,
// the protocol pages, examples with their chapters and members' imitation of a whole example, book
// demo texts and the novel subjects.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class HomeRoutes implements Routes {

    static final String LOAD_NEWS_BANNER_LIST = "/apart/public/slide/list";
    static final String LOAD_FUNCTION_HOT = "/apart/public/writer/hots";
    static final String LOAD_FUNCTION_LIST = "/apart/public/writer/tools";
    static final String LOAD_CURRENT_TASK = "/apart/app/writer/task";
    static final String AI_TRENDS_LIST_TYPE = "/apart/public/article/category";
    static final String AI_TRENDS_LIST_PAGE = "/apart/public/article/list";
    static final String AI_TRENDS_DETAIL = "/apart/public/article/";
    static final String AI_TRENDS_LIST = "/apart/public/tutorial/list";
    static final String LOAD_AI_CHUANG_YE_RECORD_ADD = "/apart/public/tutorial/view";
    static final String LOAD_EXAMPLE_LIST = "/apart/public/example/list";
    static final String LOAD_EXAMPLE_DETAIL = "/apart/public/example/details";
    static final String LOAD_EXAMPLE_CHAPTER_LIST = "/apart/public/example/chapters";
    static final String LOAD_EXAMPLE_IMITATION_ALL = "/apart/app/mimic/example/v2";
    static final String LOAD_BOOK_DEMO_LIST = "/apart/public/novel/example";
    static final String LOAD_BOOK_DEMO_CONTENT = "/apart/public/novel/example/text";
    static final String LOAD_IMITATION_NOVEL_TYPE = "/apart/public/mimic/subject";

    private static final String[] TOOL_FIELDS = {"type", "name", "icon", "remark", "tag", "category"};
    private static final String[] ARTICLE_FIELDS = {"id", "uid", "title", "cover", "lastUpdate", "category", "views"};
    private static final String[] EXAMPLE_FIELDS = {"id", "cover", "title", "mentor", "tags", "audience", "type",
            "chapters", "introduction", "remark"};

    /** Views of each article (Store table, by article id). */
    static final String VIEW_TABLE = "articleViews";

    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.get(LOAD_NEWS_BANNER_LIST, this::slides);
        s.get(LOAD_FUNCTION_HOT, this::hotTools);
        s.get(LOAD_FUNCTION_LIST, this::tools);
        s.get(LOAD_CURRENT_TASK, req -> s.store().task(req.user().id));
        s.get(AI_TRENDS_LIST_TYPE, req -> s.catalogue().list("articleCategories"));
        s.get(AI_TRENDS_LIST_PAGE, req -> articles(req, req.str("category")));
        s.get(AI_TRENDS_LIST, req -> articles(req, req.str("category", "tutorial")));
        s.any(LOAD_AI_CHUANG_YE_RECORD_ADD, this::view);
        s.get(AI_TRENDS_DETAIL + "*", this::articlePage);
        s.get(StubServer.PROTOCOL_PATH, this::protocolPage);
        s.get(LOAD_EXAMPLE_LIST, this::examples);
        s.get(LOAD_EXAMPLE_DETAIL, req -> exampleOut(example(req.needLong("id"))));
        s.get(LOAD_EXAMPLE_CHAPTER_LIST, this::exampleChapters);
        s.post(LOAD_EXAMPLE_IMITATION_ALL, this::imitateExample);
        s.get(LOAD_BOOK_DEMO_LIST, this::demos);
        s.get(LOAD_BOOK_DEMO_CONTENT, this::demoText);
        s.get(LOAD_IMITATION_NOVEL_TYPE, req -> s.catalogue().list("subjects"));
    }

    // ---- home ----

    /** NewsBannerBean rows of the position (all slides without one). */
    private Object slides(Request req) {
        String position = req.str("position");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.catalogue().list("slides")) {
            JsonObject o = e.getAsJsonObject();
            if (position == null || position.equals(Catalogue.str(o, "position"))) {
                out.add(Catalogue.pick(o, "img", "slideType", "domain", "title", "position"));
            }
        }
        return out;
    }

    private Object hotTools(Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.catalogue().list("tools")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("hot") && o.get("hot").getAsBoolean()) {
                out.add(Catalogue.pick(o, TOOL_FIELDS));
            }
        }
        return out;
    }

    /** AiWriteFunctionContentBean rows of the category (all tools without one). */
    private Object tools(Request req) {
        String category = req.str("category");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.catalogue().list("tools")) {
            JsonObject o = e.getAsJsonObject();
            if (category == null || category.equals(Catalogue.str(o, "category"))) {
                out.add(Catalogue.pick(o, TOOL_FIELDS));
            }
        }
        return out;
    }

    // ---- articles ----

    /** TrendsBean rows of the category, one page: id, uid, title, cover, lastUpdate. */
    private Object articles(Request req, String category) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.catalogue().list("articles")) {
            JsonObject o = e.getAsJsonObject();
            if (category == null || category.equals(Catalogue.str(o, "category"))) {
                o.addProperty("views", viewsOf(Catalogue.num(o, "id", 0)).get());
                rows.add(Catalogue.pick(o, ARTICLE_FIELDS));
            }
        }
        return req.page(rows);
    }

    private AtomicLong viewsOf(long id) {
        return server.store().<AtomicLong>table(VIEW_TABLE).computeIfAbsent(id, k -> new AtomicLong());
    }

    /** The views counted for the article so far. */
    public static long articleViews(Store store, long articleId) {
        AtomicLong n = store.<AtomicLong>table(VIEW_TABLE).get(articleId);
        return n == null ? 0 : n.get();
    }

    private JsonObject article(String idOrUid) {
        JsonObject o = server.catalogue().find("articles", "uid", idOrUid);
        return o != null ? o : server.catalogue().find("articles", "id", idOrUid);
    }

    /** Counts one view of the article (by id); answers the new count. */
    private Object view(Request req) {
        JsonObject o = article(String.valueOf(req.needLong("id")));
        if (o == null) {
            throw ApiError.notFound("文章不存在");
        }
        return viewsOf(Catalogue.num(o, "id", 0)).incrementAndGet();
    }

    /** The article page that the app opens in its WebView: BASE_URL + AI_TRENDS_DETAIL + uid. */
    private Object articlePage(Request req) {
        JsonObject o = article(req.tail());
        if (o == null) {
            return Reply.html(404, Reply.pageHtml("未找到", "<p>文章不存在或已下线</p>"));
        }
        String title = Catalogue.str(o, "title");
        String cover = req.media(Catalogue.str(o, "cover"));
        return Reply.page(title, "<h1>" + Reply.escape(title) + "</h1>\n"
                + "<p style=\"color:#888\">" + Reply.escape(Catalogue.str(o, "lastUpdate")) + "</p>\n"
                + (cover == null ? "" : "<img src=\"" + Reply.escape(cover) + "\" alt=\"\">\n")
                + Reply.paragraphs(Catalogue.str(o, "content")));
    }

    /** APART_PUBLIC_PROTOCOL + type (yhxy, yszc, hyxy). */
    private Object protocolPage(Request req) {
        JsonObject all = server.catalogue().obj("protocols");
        String type = req.str("type", "");
        if (!all.has(type)) {
            return Reply.html(404, Reply.pageHtml("未找到", "<p>协议不存在</p>"));
        }
        JsonObject p = all.getAsJsonObject(type);
        String title = Catalogue.str(p, "title");
        return Reply.page(title, "<h1>" + Reply.escape(title) + "</h1>\n" + Reply.paragraphs(Catalogue.str(p, "content")));
    }

    // ---- examples ----

    private JsonObject example(long id) {
        JsonObject o = server.catalogue().find("examples", "id", String.valueOf(id));
        if (o == null) {
            throw ApiError.notFound("案例不存在");
        }
        return o;
    }

    /** ExampleBean: the catalogue entry with "chapters" = its number of chapters. */
    private static JsonObject exampleOut(JsonObject o) {
        JsonArray list = o.has("chapterList") ? o.getAsJsonArray("chapterList") : new JsonArray();
        o.addProperty("chapters", list.size());
        return Catalogue.pick(o, EXAMPLE_FIELDS);
    }

    /** ExampleBean rows, one page; audience (男频/女频) filters. */
    private Object examples(Request req) {
        String audience = req.str("audience");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.catalogue().list("examples")) {
            JsonObject o = e.getAsJsonObject();
            if (audience == null || audience.equals(Catalogue.str(o, "audience"))) {
                rows.add(exampleOut(o));
            }
        }
        return req.page(rows);
    }

    /** ExampleChapterBean rows of the example, one page: title, words, content. */
    private Object exampleChapters(Request req) {
        JsonObject o = example(req.needLong("id"));
        List<JsonObject> rows = new ArrayList<>();
        JsonArray list = o.has("chapterList") ? o.getAsJsonArray("chapterList") : new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject c = list.get(i).getAsJsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("id", i + 1);
            r.addProperty("title", Catalogue.str(c, "title"));
            String content = Catalogue.str(c, "content");
            r.addProperty("words", content == null ? 0 : content.codePointCount(0, content.length()));
            r.addProperty("content", content);
            rows.add(r);
        }
        return req.page(rows);
    }

    /**
     * A member's imitation of a whole example: an imitation record (ImitationRoutes) made from the
     * example's chapters and the form's parameters; answers the record's id.
     */
    private Object imitateExample(Request req) {
        Store.User u = req.requireUser();
        if (!server.store().isVip(u)) {
            throw new ApiError(403, "开通会员后才能仿写范文");
        }
        JsonObject o = example(req.needLong("exampleId"));
        StringBuilder text = new StringBuilder();
        JsonArray list = o.has("chapterList") ? o.getAsJsonArray("chapterList") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            text.append(Catalogue.str(c, "title")).append('\n').append(Catalogue.str(c, "content")).append('\n');
        }
        return ImitationRoutes.createRecord(server.store(), u, req.params(), text.toString()).id;
    }

    // ---- demo texts ----

    /** WriteDemoBean rows of the type: id, title, subTitle. */
    private Object demos(Request req) {
        String type = req.str("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.catalogue().list("bookDemos")) {
            JsonObject o = e.getAsJsonObject();
            if (type == null || type.equals(Catalogue.str(o, "type"))) {
                out.add(Catalogue.pick(o, "id", "title", "subTitle", "type"));
            }
        }
        return out;
    }

    /** The demo's text, as a JSON string. */
    private Object demoText(Request req) {
        JsonObject o = server.catalogue().find("bookDemos", "id", String.valueOf(req.needLong("id")));
        if (o == null) {
            throw ApiError.notFound("示例不存在");
        }
        return Catalogue.str(o, "content");
    }
}
