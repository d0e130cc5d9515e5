/*
 * Holds the server root, a web login page address, a timeout and the relative endpoint paths used
 * by the HTTP layer. Each path is a plain string that starts with '/' and has no host. Paths fall
 * into groups by prefix, such as /apart/app/writer/, /apart/app/apart/, /apart/app/analyze/,
 * /apart/app/mimic/ and /apart/app/short/apart/. The class has no methods and only stores values.
 */
package com.dorratec.chaishu.http;

/**
 * Every field is public static and not final, so any code can reassign an endpoint while the app
 * runs, and later reads see the new value.
 */
public class HttpApi {

    /**
     * Absolute root with scheme and host; APART_PUBLIC_PROTOCOL copies this value once, when the
     * class initializes.
     */
    public static String BASE_URL = "https://api.service.example/rest";

    /**
     * Already a complete address with scheme and host, unlike the relative paths below.
     */
    public static String BASE_WEB_LOGIN_URL = "https://api.service.example/apartlogin.html";

    /**
     * Holds 60000 (60 * 1000); HttpUtils reads it in milliseconds.
     */
    public static int TIME_OUT_MILLIS = 60 * 1000;

    /**
     * Paths under /apart/public/ and paths under /apart/app/ are the two main groups in this
     * class.
     */
    public static String CHECK_VERSION = "/apart/public/version";

    public static String GET_PHONE_CODE = "/apart/app/sms";

    public static String QUERY_USER_INFO = "/apart/app/user/info";

    public static String LOAD_USER_INTEGRAL_LIST = "/apart/app/pay/records";

    /**
     * WX_LOGIN, VERIFICATION_CODE_LOGIN and NATIVE_TOKEN_LOGIN share the /apart/app/login/ prefix
     * and differ only in the last segment.
     */
    public static String WX_LOGIN = "/apart/app/login/wx";

    public static String VERIFICATION_CODE_LOGIN = "/apart/app/login/sms";

    public static String NATIVE_TOKEN_LOGIN = "/apart/app/login/phone";

    public static String LOG_OUT = "/apart/app/logout";

    /**
     * A separate path from LOG_OUT: one ends in logoff, the other in logout.
     */
    public static String LOG_OFF = "/apart/app/logoff";


    public static String QUERY_USER_TOKENS = "/apart/app/user/tokens";

    /**
     * Joined with BASE_URL at class initialization, so it is absolute and keeps the old root if
     * BASE_URL is reassigned later; it ends in "type=", so appending 1 gives
     * ".../protocol?platform=app&type=1".
     */
    public static String APART_PUBLIC_PROTOCOL = BASE_URL + "/apart/public/protocol?platform=app&type=";

    public static String GET_USER_UNITE = "/apart/app/user/unite";


    public static String QUERY_USER_WRITE_COUNT = "/apart/app/user/degree";

    public static String PUSH_SETTING = "/apart/app/user/push/switch";

    public static String LOAD_AI_CHUANG_YE_RECORD_ADD = "/apart/public/tutorial/view";

    /**
     * 这是前端设备激活的接口地址
     */
    public static String SYSTEM_ACTIVE = "/apart/public/active";

    /**
     * 这个是拆书首页轮播图的接口地址
     */
    public static String LOAD_NEWS_BANNER_LIST = "/apart/public/slide/list";

    /**
     * 这是加载AI写故事的热门，包括标题和副标题
     */
    public static String LOAD_FUNCTION_HOT = "/apart/public/writer/hots";

    /**
     * 这是加载AI写故事的智笔标签列表
     */
    public static String LOAD_FUNCTION_LIST = "/apart/public/writer/tools";

    /**
     * 这是加载AI创业资源的接口地址
     */
    public static String AI_TRENDS_List = "/apart/public/tutorial/list";

    /**
     * 这是AI写小说的接口地址
     */
    public static String AI_WRITE_QUESTION_NEW = "/apart/app/writer/stream4/";

    /**
     * Ends in stop, while AI_WRITE_QUESTION_STOP below ends in cancel; the two are different
     * paths.
     */
    public static String AI_WRITE_QUESTION_STOP_OTHER = "/apart/app/writer/stop";

    public static String AI_WRITE_QUESTION_STOP = "/apart/app/writer/cancel";

    public static String AI_WRITE_QUESTION_READ = "/apart/app/writer/async/content";

    /**
     * Uses the /novel/ prefix instead of /apart/ like the other writer paths.
     */
    public static String IS_AI_QUESTION_CREATE = "/novel/app/writer/flag";

    public static String AI_TRENDS_LIST_PAGE = "/apart/public/article/list";

    public static String AI_TRENDS_LIST_TYPE = "/apart/public/article/category";

    /**
     * Ends with '/', so whatever a caller appends becomes the next path segment.
     */
    public static String AI_TRENDS_DETAIL = "/apart/public/article/";

    /**
     * Sits at /file/ on the root, outside the /apart/ tree.
     */
    public static String FILE_UPLOAD = "/file/upload";
    public static String ADD_REPORT = "/apart/app/feedback";

    /**
     * Holds the same string as AI_TRENDS_DETAIL; since both are separate non-final fields,
     * reassigning one leaves the other unchanged.
     */
    public static String AI_TRENDS_TEXT_OUTLINE_DETAIL = "/apart/public/article/";

    public static String LOAD_AI_WRITE_PARAMS = "/apart/public/writer/params";

    /**
     * Ends with '/', so it needs a further segment appended before it is a full path.
     */
    public static String AI_WRITE_TOOL = "/apart/app/writer/";

    public static String AI_WRITE_RECORD_LIST = "/apart/app/writer/log";

    /**
     * Lies under /apart/app/question/, not /apart/app/writer/ like the list path above it.
     */
    public static String AI_WRITE_RECORD_DELETE = "/apart/app/question/delete/log";

    public static String LOAD_AI_WRITE_DETAIL = "/apart/app/writer/log/details";

    public static String LOAD_BOOK_DEMO_LIST = "/apart/public/novel/example";

    public static String LOAD_BOOK_DEMO_CONTENT = "/apart/public/novel/example/text";

    public static String LOAD_CHAI_SHU_INIT = "/apart/app/apart/init/v2";

    /**
     * Holds the same path as LOAD_CHAI_SHU_CHAPTER_LIST below.
     */
    public static String LOAD_CHAI_SHU_UPLOAD = "/apart/app/apart/chapters";

    public static String LOAD_CHAI_SHU_LIST = "/apart/app/apart/list";

    public static String LOAD_CHAI_SHU_DELETE = "/apart/app/apart/delete";

    public static String LOAD_CHAI_SHU_CHAPTER_LIST = "/apart/app/apart/chapters";

    public static String LOAD_CHAI_SHU_APART_DETAIL = "/apart/app/apart/details";

    public static String LOAD_CHAI_SHU_CHAPTER_DELETE = "/apart/app/apart/chapter/delete";

    /**
     * This path and the next two share /apart/app/apart/estimate, and the next two add /chapter
     * and /range.
     */
    public static String LOAD_CHAI_SHU_ES_TIME = "/apart/app/apart/estimate";

    public static String LOAD_CHAI_SHU_ONE_ES_TIME = "/apart/app/apart/estimate/chapter";

    public static String LOAD_CHAI_SHU_CUSTOMIZE_ES_TIME = "/apart/app/apart/estimate/range";

    public static String LOAD_CHAI_SHU_WHOLE = "/apart/app/apart/whole/v2";

    public static String LOAD_CHAI_SHU_ONE_SUBMIT = "/apart/app/apart/chapter";

    /**
     * The bare /apart/app/apart prefix that the other paths in this group extend.
     */
    public static String LOAD_CHAI_SHU_CUSTOMIZE_SUBMIT = "/apart/app/apart";

    public static String LOAD_CHAI_SHU_RECORD = "/apart/app/apart/log";

    public static String LOAD_CHAI_SHU_RECORD_DETAIL = "/apart/app/apart/log/details";


    public static String LOAD_CHAI_SHU_CHAPTER_DETAIL = "/apart/app/apart/chapter/get";

    public static String LOAD_CURRENT_TASK = "/apart/app/writer/task";

    /**
     * Holds the same path as LOAD_CHAI_SHU_CHAPTER_DETAIL above.
     */
    public static String LOAD_CHAI_SHU_CONTENT_DETAIL = "/apart/app/apart/chapter/get";

    public static String LOAD_CHAI_SHU_CONTENT_UPDATE = "/apart/app/apart/chapter/update";

    public static String LOAD_CHAI_SHU_RESULT_LIST = "/apart/app/apart/results/v2";

    public static String LOAD_CHAI_SHU_NAME_UPDATE = "/apart/app/apart/update";

    /**
     * Lies under /apart/app/mimic/ although its name belongs to the CHAI_SHU group.
     */
    public static String LOAD_CHAI_SHU_IMITATION_ALL = "/apart/app/mimic/apart";

    public static String LOAD_CHAI_SHU_RESULT_UPDATE = "/apart/app/apart/chapter/result";

    public static String LOAD_CHAI_SHU_ANALYZE = "/apart/app/analyze/apart";

    public static String LOAD_ANALYZE_LIST = "/apart/app/analyze/list";

    public static String LOAD_ANALYZE_DETAIL = "/apart/app/analyze/details";

    public static String LOAD_ANALYZE_DELETE = "/apart/app/analyze/delete";

    public static String LOAD_ANALYZE_TASK = "/apart/app/analyze/task";

    public static String LOAD_ANALYZE_TASK_STOP = "/apart/app/analyze/stop";

    public static String LOAD_ANALYZE_ES_TIME = "/apart/app/analyze/estimate";

    //爽点分析
    public static String LOAD_CHAI_SHU_ANALYZE_SDFX = "/apart/app/analyze/pleasure";
    /**
     * Extends the analyze estimate path of LOAD_ANALYZE_ES_TIME with /pleasure.
     */
    public static String LOAD_ANALYZE_SD_ES_TIME = "/apart/app/analyze/estimate/pleasure";




    /**
     * Versioned path ending in /v4, like the /v2 endings elsewhere.
     */
    public static String LOAD_IMITATION_CREATE = "/apart/app/mimic/v4";

    public static String LOAD_IMITATION_RESULT_DETAIL = "/apart/app/mimic/details";

    public static String LOAD_IMITATION_RECORD = "/apart/app/mimic/log";

    public static String LOAD_IMITATION_ES_TIME = "/apart/app/mimic/estimate";

    public static String LOAD_IMITATION_EXTRACT_ES_TIME = "/apart/app/mimic/extract/estimate";

    public static String LOAD_IMITATION_DELETE = "/apart/app/mimic/delete";

    public static String LOAD_IMITATION_NOVEL_TYPE = "/apart/public/mimic/subject";

    public static String LOAD_IMITATION_EXTRACT = "/apart/app/mimic/extract";

    public static String LOAD_IMITATION_USER_REMOTE = "/apart/app/user/query/remote";

    public static String LOAD_IMITATION_REMOTE_CREATE = "/apart/app/mimic/remote/create";

    public static String LOAD_IMITATION_CHAPTER_RESULT_LIST = "/apart/app/mimic/results";

    public static String LOAD_IMITATION_CHAPTER_LIST = "/apart/app/mimic/tasks";

    public static String LOAD_IMITATION_APART_DETAIL = "/apart/app/mimic/details/v2";

    public static String LOAD_IMITATION_PARAMS = "/apart/app/mimic/params";

    /**
     * Holds the same path as LOAD_IMITATION_PARAMS above.
     */
    public static String LOAD_IMITATION_PARAMS_UPDATE = "/apart/app/mimic/params";

    public static String LOAD_IMITATION_ONE_ES_TIME = "/apart/app/mimic/estimate/single";

    public static String LOAD_IMITATION_ONE_SUBMIT = "/apart/app/mimic/execute/single";

    public static String LOAD_IMITATION_ONE_RESULT = "/apart/app/mimic/task/details";

    public static String LOAD_IMITATION_SUBMIT = "/apart/app/mimic/execute";

    public static String LOAD_IMITATION_CONTENT_UPDATE = "/apart/app/mimic/task/text";

    public static String LOAD_IMITATION_RESULT_UPDATE = "/apart/app/mimic/task/result";

    //VIP套餐相关接口
    public static String QUERY_VIP_TAOCAN_LIST = "/apart/public/member/thails";

    /**
     * The list paths in this group sit under /apart/public/, while this buy path and the other buy
     * and coupon paths sit under /apart/app/pay/.
     */
    public static String QUERY_VIP_TAOCAN_BUY = "/apart/app/pay/member";

    public static String QUERY_VIP_ZIFU_LIST = "/apart/public/tokens/thails";

    public static String QUERY_VIP_ZIFU_BUY = "/apart/app/pay/tokens";

    public static String QUERY_VIP_COUPON_LIST = "/apart/app/pay/coupon";

    public static String QUERY_VIP_TEQUAN_LIST = "/apart/public/member/rights";

    /**
     * 案例接口相关
     */
    public static String LOAD_EXAMPLE_LIST = "/apart/public/example/list";

    public static String LOAD_EXAMPLE_DETAIL = "/apart/public/example/details";

    public static String LOAD_EXAMPLE_CHAPTER_LIST = "/apart/public/example/chapters";

    /**
     * Lies under /apart/app/mimic/ rather than /apart/public/example/ like the other example
     * paths.
     */
    public static String LOAD_EXAMPLE_IMITATION_ALL = "/apart/app/mimic/example/v2";

    //爽读相关接口
    public static String LOAD_SORT_CHAI_SHU_APART = "/apart/app/short/apart";
    /**
     * Each path in this group extends /apart/app/short/apart, the value held by
     * LOAD_SORT_CHAI_SHU_APART.
     */
    public static String LOAD_SORT_CHAI_SHU_LIST = "/apart/app/short/apart/list";
    public static String LOAD_SORT_CHAI_SHU_DELETE = "/apart/app/short/apart/delete";
    public static String LOAD_SORT_CHAI_SHU_CHAPTER_DETAIL = "/apart/app/short/apart/details";
    public static String LOAD_SORT_CHAI_SHU_IMITATION = "/apart/app/short/apart/mimic/outline";
    public static String LOAD_SORT_CHAI_SHU_CONTENT = "/apart/app/short/apart/mimic/text";
    public static String LOAD_SORT_IMITATION_REWRITE = "/apart/app/short/apart/remimic";
    /**
     * Ends in the singular param, unlike the params paths of the mimic group.
     */
    public static String LOAD_SORT_IMITATION_PARAMS = "/apart/app/short/apart/param";



}
