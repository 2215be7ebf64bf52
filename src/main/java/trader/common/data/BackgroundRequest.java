/*
 * A ContractRequest subclass that adds no fields or methods.
 */
package trader.common.data;

public class BackgroundRequest extends ContractRequest
{
}
