/*
 * Declares an empty interface, so implementing classes gain the type but owe no methods.
 */
package unnamed;

public interface Control {
}
