/*
 * Declares an empty subclass of midlet.android.J2MEProxy that adds no members.
 */
package c2ma.android.parachutepanic;

public class J2MEProxy extends midlet.android.J2MEProxy {
}
