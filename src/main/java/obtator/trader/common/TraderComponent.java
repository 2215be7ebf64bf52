/*
 * Declares TraderComponent, an interface with no members.
 */
package obtator.trader.common;

public interface TraderComponent
{
}
