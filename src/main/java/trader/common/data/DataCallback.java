/*
 * Has no methods; EcCallback extends it to add contract callbacks.
 */
package trader.common.data;

public interface DataCallback
{
}
