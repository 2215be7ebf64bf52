/*
 * Declares a listener interface that has no callbacks to implement.
 */
package trader.common.data;

public interface BasePositionListener
{
}
