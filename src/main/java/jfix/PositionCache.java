/*
 * Declares the public class PositionCache in jfix, with no members.
 */
package jfix;

public class PositionCache {
}
