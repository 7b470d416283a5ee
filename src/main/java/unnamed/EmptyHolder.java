/*
 * Declares a package-private class with no members, visible only within this package.
 */
package unnamed;

class EmptyHolder {
}
