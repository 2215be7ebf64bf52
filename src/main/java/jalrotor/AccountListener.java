/*
 * Callback contract for account feed events: messages, account data, single or batched row changes
 * and removals, summary updates and changes, and account spec changes.
 */
package jalrotor;

import jalrotor.def.AccountSpec;

public interface AccountListener{
    void onMessage(AccountUpdate update);

    void onAccountChanged(AccountData data);

    void onRowChanged(AccountRow row, boolean flag);

    void onSummaryUpdated(AccountSummary summary, SummaryFormat format);

    void onRowsChanged(AccountRow rows[]);

    void onSummaryChanged(AccountSummary summary);

    void onSpecChanged(AccountSpec spec);

    void onRowRemoved(AccountRow row, boolean flag);
}
