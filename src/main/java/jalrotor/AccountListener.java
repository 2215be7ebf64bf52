package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * Callbacks for account feed events; the boolean flags are passed through unchanged by the
 * forwarder.
 */
public interface AccountListener{
    void onMessage(AccountUpdate accountupdate);

    void onAccountChanged(AccountData accountdata);

    void onRowChanged(AccountRow accountrow, boolean flag);

    void onSummaryUpdated(AccountSummary accountsummary, SummaryFormat summaryformat);

    void onRowsChanged(AccountRow accountrow[]);

    void onSummaryChanged(AccountSummary summary);

    void onSpecChanged(AccountSpec spec);

    void onRowRemoved(AccountRow accountrow, boolean flag);
}
