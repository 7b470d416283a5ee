/*
 * Adds to Control a setLevel method that takes an int level and returns an int.
 */
package unnamed;

public interface VolumeControl2 extends Control {

    int setLevel(int level);

}
