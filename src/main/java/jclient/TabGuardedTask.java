/*
 * A background worker bound to one account that drops every work item when that account is a tab
 * account, and otherwise dispatches items through the base worker.
 */
package jclient;

import jutils.thread.BackgroundWorker;
import jutils.thread.ItemHandler;

class TabGuardedTask
extends BackgroundWorker<WorkItem> {
    final AccountInfo target;

    TabGuardedTask(AccountInfo accountInfo, int n, ItemHandler itemHandler) {
        super(n, itemHandler);
        this.target = accountInfo;
    }

    @Override
    public void dispatchTask(WorkItem workItem) {
        AccountInfo accountInfo = this.target;
        // tab accounts are not dispatched
        if (accountInfo instanceof trader.tab.TabAccountInfo) {
            return;
        }
        super.dispatchTask(workItem);
    }
}
