/*
 * A class with no fields or methods; it only has Java's default constructor.
 */
package veldaren;

public class OverlayHost {
}
