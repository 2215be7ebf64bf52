/*
 * Implements every AccountListener callback as a no-op, so a subclass overrides only the events it
 * needs. AccountListenerForwarder extends it and overrides all eight callbacks.
 */
package jalrotor;

import jalrotor.def.AccountSpec;

public class AccountListenerAdapter implements AccountListener
{

    public void onAccountChanged(AccountData data)
    {
    }

    public void onRowChanged(AccountRow row, boolean flag)
    {
    }

    public void onSummaryUpdated(AccountSummary summary, SummaryFormat format)
    {
    }

    public void onRowsChanged(AccountRow rows[])
    {
    }

    public void onMessage(AccountUpdate update)
    {
    }

    public void onSpecChanged(AccountSpec spec)
    {
    }

    public void onRowRemoved(AccountRow row, boolean flag)
    {
    }

    public void onSummaryChanged(AccountSummary summary)
    {
    }
}
