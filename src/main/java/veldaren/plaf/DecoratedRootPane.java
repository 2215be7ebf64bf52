/*
 * Declares an empty public interface with no methods or constants.
 */
package veldaren.plaf;

public interface DecoratedRootPane
{
}
