// Stand-in backend server (stubserver): a raw answer that is not the JSON envelope: an HTML page,
// bytes of a file, or a text/event-stream of AI output ("data: <chunk>" events, then
// "data: [DONE]").
package stubserver;

import java.io.IOException;
import java.util.List;

public final class Reply {

    /** Writes the chunks of one stream; Emitter.send sends one event per call. */
    @FunctionalInterface
    public interface StreamWriter {
        void write(Emitter out) throws Exception;
    }

    /** The open event stream handed to a StreamWriter. */
    public interface Emitter {
        /**
         * Sends one chunk as one event. A chunk holding line breaks goes out as several "data:"
         * lines of the same event (the event-stream rule: a reader joins them with "\n").
         */
        void send(String chunk) throws IOException;

        /** Waits between chunks, as a model that writes bit by bit would. */
        void pause(long millis);

        /** True once the client has gone away; a writer may stop early. */
        boolean closed();
    }

    final int status;
    final String contentType;
    final byte[] body;
    final StreamWriter stream;

    private Reply(int status, String contentType, byte[] body, StreamWriter stream) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.stream = stream;
    }

    public static Reply html(String html) {
        return html(200, html);
    }

    public static Reply html(int status, String html) {
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8), null);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body, null);
    }

    public static Reply stream(StreamWriter writer) {
        return new Reply(200, "text/event-stream; charset=utf-8", null, writer);
    }

    /** Streams the given chunks, waiting delayMillis between them. */
    public static Reply stream(List<String> chunks, long delayMillis) {
        return stream(out -> {
            for (String chunk : chunks) {
                if (out.closed()) {
                    return;
                }
                out.send(chunk);
                out.pause(delayMillis);
            }
        });
    }

    public static Reply stream(List<String> chunks) {
        return stream(chunks, 0);
    }

    public static String escape(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder b = new StringBuilder(s.length() + 16);
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /** A plain mobile page; bodyHtml is put in as it is, the title is escaped. */
    public static Reply page(String title, String bodyHtml) {
        return html(pageHtml(title, bodyHtml));
    }

    public static String pageHtml(String title, String bodyHtml) {
        return "<!DOCTYPE html>\n<html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:0;padding:16px;color:#222;line-height:1.7}"
                + "h1{font-size:20px}img{max-width:100%}p{margin:8px 0}</style></head>\n<body>\n"
                + bodyHtml + "\n</body></html>\n";
    }

    /** Plain text to paragraphs: each non-empty line becomes an escaped &lt;p&gt;. */
    public static String paragraphs(String text) {
        StringBuilder b = new StringBuilder();
        if (text != null) {
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    b.append("<p>").append(escape(line.trim())).append("</p>\n");
                }
            }
        }
        return b.toString();
    }
}
