/*
 * Declares an empty package-private class with no fields or methods.
 */
package pelbetec;

class PrivateHotkeys$1 {
}
