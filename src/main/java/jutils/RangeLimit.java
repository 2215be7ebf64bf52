/*
 * An empty class with no fields or methods of its own.
 */
package jutils;

public class RangeLimit {
}
