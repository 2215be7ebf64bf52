/*
 * Turns each fundamentals event into one text line naming the event, its type and the contract,
 * and writes it to the log of the PrivateHotkeyAction it was built with; nothing is kept between
 * calls.
 */
package pelbetec.privatehk;

import feature.company.fundamentals.FundamentalsRecord;
import feature.company.fundamentals.FundamentalsResultHandler;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.Contract;

/** Writes the answers to the simulation's fundamentals query to the simulation frame's output. */
public class FundamentalsCallback implements FundamentalsResultHandler
{
    /**
     * The action whose getSupport() log receives every line; set once in the package-private
     * constructor.
     */
    final PrivateHotkeyAction action;

    FundamentalsCallback( PrivateHotkeyAction action )
    {
        this.action = action;
    }

    public void onLoaded( Contract contract, FundamentalsType type, FundamentalsRecord record )
    {
        action.getSupport().log( "fundamentals " + type + " loaded for " + contract + ": " + record);
    }

    public void onError( Contract contract, FundamentalsType type, String error )
    {
        action.getSupport().log( "fundamentals " + type + " error for " + contract + ": " + error);
    }

    public void onFailed( Contract contract, FundamentalsType type, String reason )
    {
        action.getSupport().log( "fundamentals " + type + " failed for " + contract + ": " + reason);
    }

    public void onUpdated( Contract contract, FundamentalsType type, FundamentalsRecord record )
    {
        action.getSupport().log( "fundamentals " + type + " updated for " + contract + ": " + record);
    }

    /**
     * A credential failure comes with no contract, so its line names only the type and the reason,
     * and the credentials are not written.
     */
    public void handleFailure( jclient.UserCredentials credentials, FundamentalsType type, String reason )
    {
        action.getSupport().log( "fundamentals " + type + " failed: " + reason);
    }
}
