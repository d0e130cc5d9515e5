// Stand-in backend server (stubserver): one area's routes. Each area class has a public no-arg
// constructor and is named in StubServer.AREAS; register() adds its paths to the server.
package stubserver;

public interface Routes {
    void register(StubServer server);
}
