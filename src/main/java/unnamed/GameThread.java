/*
 * Declares an abstract Widget subclass that implements Runnable, so instances can be handed to a
 * Thread.
 */
package unnamed;

public abstract class GameThread extends Widget implements Runnable {
}
