/*
 * An interface with no methods or constants declared in it.
 */
package veldaren.plaf;

public interface ArcOrientation
{
}
