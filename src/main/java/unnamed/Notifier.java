/*
 * Callback receiving a named event and its value from a Lifecycle source.
 */
package unnamed;

public interface Notifier {
    public void onEvent(Lifecycle source, String name, Object value);
}
