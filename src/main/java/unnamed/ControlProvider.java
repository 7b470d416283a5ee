/*
 * Declares a single lookup that maps a type string to a Control.
 */
package unnamed;

public interface ControlProvider {

    Control findControl(String type);

}
