/*
 * Handles layout updates for one controller. For a MarketValueSummaryLayout, when no account is
 * selected, or when the selected account has a non-empty account-or-group name, it only notifies
 * the controller's listeners. When that name is empty, it re-applies the layout's tags to the
 * selection instead, and listeners are then notified only if the selection accepts them.
 */
package jalrotor.summary;

import jalrotor.def.AccountSpec;
import jalrotor.marketvalue.MarketValueSummaryLayout;

import jutils.StringUtils;

class SummaryLayoutUpdater implements SummaryUpdateListener {

    final SummaryLayoutController controller;

    SummaryLayoutUpdater(SummaryLayoutController controller) {
        this.controller = controller;
    }

    @Override public void onUpdate() {
        if (SummaryPanel.flag || SummaryLayoutController.getLayout(controller) instanceof MarketValueSummaryLayout) {
            SummaryLayoutController.notifyAllListeners(controller);
            return;
        }
        AccountSpec account = SummarySelection.instance.getAccount();
        if (SummaryPanel.flag || account == null) {
            SummaryLayoutController.notifyAllListeners(controller);
            return;
        }
        if (SummaryPanel.flag || StringUtils.isEmpty(account.getAcctOrGroup())) {
            // No callback is passed; applyTags itself notifies listeners on success.
            SummaryLayoutController.applyTagsTo(this.controller, SummaryLayoutController.getLayout(controller).getTags(), null/*Runnable on success*/);
            return;
        }
        SummaryLayoutController.notifyAllListeners(controller);
    }
}
