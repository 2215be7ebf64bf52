/*
 * An interface with no methods, so any class can implement it.
 */
package torviria;

public interface TargetMoveListener
{
}
