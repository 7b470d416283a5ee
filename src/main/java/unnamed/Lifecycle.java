/*
 * Extends ControlProvider with state, loop count, and calls to realize, prefetch, start, stop,
 * deallocate and close.
 */
package unnamed;

public interface Lifecycle extends ControlProvider {
    void close();
    void setLoopCount(int count);
    void start() throws BundleException;
    void stop() throws BundleException;
    void deallocate();
    int getState();
    void prefetch() throws BundleException;
    void realize() throws BundleException;
}
