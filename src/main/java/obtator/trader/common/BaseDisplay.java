/*
 * Declares BaseDisplay, an interface with no members.
 */
package obtator.trader.common;

public interface BaseDisplay
{
}
