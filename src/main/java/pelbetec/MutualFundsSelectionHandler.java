/*
 * Selection handler that ignores the target and selections and subscribes a new
 * MutualFundsDataListener to the application's mutual-funds data source.
 */
package pelbetec;

import jclient.AppContext;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyTarget;

class MutualFundsSelectionHandler implements JtsThemes {

    final ShowMutualFundsAction action;

    MutualFundsSelectionHandler(ShowMutualFundsAction action) {
        this.action = action;
    }

    public void applyToSelection(HotkeyTarget hotkeyTarget,
            Selection[] selections) throws InsufficientDataException {
        // Uses the process-wide AppContext rather than anything reached through the target.
        AppContext ctx = AppContext.instance();
        ctx.getMutualFunds().getDataSource().subscribe(new MutualFundsDataListener(this));
    }
}
