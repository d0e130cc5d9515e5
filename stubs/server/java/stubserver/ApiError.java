// Stand-in backend server (stubserver): the error a handler throws to answer the envelope
// {"code":<code>,"msg":<msg>,"data":null} instead of a payload.
package stubserver;

public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiError badRequest(String msg) {
        return new ApiError(400, msg);
    }

    public static ApiError notFound(String msg) {
        return new ApiError(404, msg);
    }

    public static ApiError unauthorized(String msg) {
        return new ApiError(401, msg);
    }
}
