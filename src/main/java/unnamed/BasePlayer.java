/*
 * Media-player lifecycle base class. The public calls realize, prefetch, start, stop, deallocate
 * and close each request a target state. setState walks from the current state to that target by
 * calling the subclass hooks doRealize, doPrefetch, doStart, doPause, doDeallocate and doClose in
 * order. The state field changes only after every hook for the step has returned, so a failing
 * hook leaves the old state in place. Listeners are told "started", "stopped" or "closed" after
 * the matching transition.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePlayer implements Lifecycle {
    private List listeners = new ArrayList();
    /**
     * Starts at 1; setLoopCount accepts any value but zero, negatives included, and subclasses
     * read the field directly.
     */
    protected int loopCount;
    /**
     * Starts unrealized (100); the state codes are listed above setState.
     */
    private int state;

    public BasePlayer() {
        state = 100;
        loopCount = 1;
    }

    // states: 0 closed, 100 unrealized, 200 realized, 300 prefetched, 400 started
    private final void setState(int newState) throws BundleException {
        // Requesting the current state does nothing and runs no hooks; once closed, any other
        // target throws.
        int oldState = state;
        if (newState != oldState) {
            if (oldState == 0) {
                throw new BundleException("Player is closed");
            }
            // Moving up runs each skipped step, so going from 100 to 400 calls doRealize,
            // doPrefetch and doStart in that order. Moving down from 400 pauses before
            // deallocating. A hook failure becomes a BundleException that carries only the
            // original message.
            switch (newState) {
                case 0:
                    // Closing calls only doClose, whatever the current state, with no pause or
                    // deallocate first.
                    try {
                        doClose();
                    } catch (Exception e) {
                        throw new BundleException(e.getMessage());
                    }
                    break;

                case 100:
                    try {
                        switch (oldState) {
                            case 200:
                                doDeallocate();
                                break;

                            case 300:
                                doDeallocate();
                                break;

                            case 400:
                                doPause();
                                doDeallocate();
                                break;
                        }
                    } catch (Exception e) {
                        throw new BundleException(e.getMessage());
                    }
                    break;

                case 200:
                    switch (oldState) {
                        case 100:
                            try {
                                doRealize();
                            } catch (Exception e) {
                                throw new BundleException(e.getMessage());
                            }
                            break;

                        case 300:
                            try {
                                doDeallocate();
                            } catch (Exception e) {
                                throw new BundleException(e.getMessage());
                            }
                            break;

                        case 400:
                            try {
                                doPause();
                                doDeallocate();
                            } catch (Exception e) {
                                throw new BundleException(e.getMessage());
                            }
                            break;
                    }
                    break;

                case 300:
                    try {
                        switch (oldState) {
                            case 100:
                                doRealize();
                                doPrefetch();
                                break;

                            case 200:
                                doPrefetch();
                                break;

                            case 400:
                                doPause();
                                break;
                        }
                    } catch (Exception e) {
                        throw new BundleException(e.getMessage());
                    }
                    break;

                case 400:
                    try {
                        switch (oldState) {
                            case 100:
                                doRealize();
                                doPrefetch();
                                doStart();
                                break;

                            case 200:
                                doPrefetch();
                                doStart();
                                break;

                            case 300:
                                doStart();
                                break;
                        }
                    } catch (Exception e) {
                        throw new BundleException(e.getMessage());
                    }
                    break;

                default:
                    break;
            }
            // Reached only when every hook succeeded, so a thrown exception keeps the previous
            // state.
            state = newState;
        }
    }

    @Override
    public final void close() {
        try {
            // A second close finds the state already 0, so setState does nothing and "closed" is
            // sent again; errors are printed, not thrown.
            setState(0);
            notifyListeners("closed");
        } catch (BundleException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setLoopCount(int count) {
        if (count == 0) {
            throw new IllegalArgumentException("Cannot loop 0 times");
        } else {
            loopCount = count;
            return;
        }
    }

    protected abstract void doRealize();

    protected void notifyListeners(String s) {
        // Each entry is cast to Notifier and given this player and the event name, with null as
        // the third argument.
        for (Object listener : listeners) ((Notifier) listener).onEvent(this, s, null);
    }

    @Override
    public final void start() throws BundleException {
        setState(400);
        notifyListeners("started");
    }

    @Override
    public final void stop() throws BundleException {
        // Targets prefetched: from started this pauses, but from unrealized it realizes and
        // prefetches; "stopped" is sent whenever setState does not throw.
        setState(300);
        notifyListeners("stopped");
    }

    @Override
    public Control findControl(String type) {
        // No controls are offered unless a subclass overrides this.
        return null;
    }

    @Override
    public final void deallocate() {
        try {
            // Prefetched falls back to realized; any other state goes to unrealized, so started
            // pauses then deallocates, realized deallocates, and unrealized does nothing. From
            // closed, the exception is printed and swallowed.
            if (state == 300) setState(200);
            else setState(100);
        } catch (BundleException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getState() {
        return state;
    }

    protected abstract void doPause();

    protected abstract void doClose();

    @Override
    public final void prefetch() throws BundleException {
        setState(300);
    }

    @Override
    public final void realize() throws BundleException {
        setState(200);
    }

    protected abstract void doPrefetch();

    protected abstract void doDeallocate();

    protected abstract void doStart();
}
