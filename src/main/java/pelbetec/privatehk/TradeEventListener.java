/*
 * Fundamentals result handler whose callbacks all ignore their arguments. Loaded, updated, error
 * and failure results, including credential failures, are all dropped. It keeps its outer
 * SimulationMgr$71 object but never reads it.
 */
package pelbetec.privatehk;

import feature.company.fundamentals.FundamentalsResultHandler;
import feature.company.fundamentals.FundamentalsRecord;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.Contract;

class TradeEventListener implements FundamentalsResultHandler
{
    final SimulationMgr$71 parent;

    TradeEventListener(SimulationMgr$71 outer)
    {
        super();
        parent = outer;
    }

    public void onLoaded(Contract contract, FundamentalsType type, FundamentalsRecord record)
    {
    }

    public void onError(Contract contract, FundamentalsType type, String error)
    {
    }

    public void onFailed(Contract contract, FundamentalsType type, String reason)
    {
    }

    public void onUpdated(Contract contract, FundamentalsType type, FundamentalsRecord record)
    {
    }

    public void handleFailure(jclient.UserCredentials credentials, FundamentalsType type, String reason)
    {
    }
}
