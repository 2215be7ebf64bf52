package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * No-op implementation of every callback, so subclasses override only what they need.
 */
public class AccountListenerAdapter implements AccountListener
{

    public void onAccountChanged(AccountData accountdata)
    {
    }

    public void onRowChanged(AccountRow accountrow, boolean flag)
    {
    }

    public void onSummaryUpdated(AccountSummary accountsummary, SummaryFormat summaryformat)
    {
    }

    public void onRowsChanged(AccountRow aaccountrow[])
    {
    }

    public void onMessage(AccountUpdate accountupdate)
    {
    }

    public void onSpecChanged(AccountSpec accountspec)
    {
    }

    public void onRowRemoved(AccountRow accountrow, boolean flag)
    {
    }

    public void onSummaryChanged(AccountSummary accountsummary)
    {
    }
}
