/*
 * Checked exception that reports a contract id with no position status and carries the position
 * manager involved.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

final class MissingPositionException
    extends Exception
{
	final RiskPositionManager owner;


    public MissingPositionException(RiskPositionManager _PositionManager, ContractID conid)
    {
        super("Missing position status for conid " + conid);
        owner = _PositionManager;
    }
}
