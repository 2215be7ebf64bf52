/*
 * Declares an empty class with no members or behavior.
 */
package veldaren;

public class AccessMarker {
}
