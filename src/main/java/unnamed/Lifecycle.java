package unnamed;

public interface Lifecycle extends ControlProvider {
    void start();
    void setMode(int mode);
    void load() throws BundleException;
    void init() throws BundleException;
    void reset();
    int getState();
    void pause() throws BundleException;
    void release() throws BundleException;
}
