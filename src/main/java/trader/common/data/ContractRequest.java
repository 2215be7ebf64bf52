/*
 * Declares an empty class that BackgroundRequest extends without adding members.
 */
package trader.common.data;

public class ContractRequest
{
}
