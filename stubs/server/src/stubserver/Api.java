// Backend stand-in (stubs/server): replaces the app's backend, which can't be had here.
package stubserver;

/**
 * A group of endpoints. StubServer finds every class of this package whose name ends in "Api" and that
 * implements this interface, makes it with its no-argument constructor and calls register once.
 */
public interface Api {
    void register(StubServer server);
}
