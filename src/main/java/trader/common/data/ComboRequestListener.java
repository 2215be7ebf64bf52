/*
 * A public interface with no methods, so implementing it requires nothing.
 */
package trader.common.data;

public interface ComboRequestListener
{
}
