// Stand-in backend server (stubserver): one route's handler. It returns the envelope's data
// (a Map, List, JsonElement, String, number, boolean or null), or a Reply for HTML, bytes or a
// text/event-stream; it throws ApiError for a failure envelope.
package stubserver;

@FunctionalInterface
public interface Handler {
    Object handle(Request req) throws Exception;
}
