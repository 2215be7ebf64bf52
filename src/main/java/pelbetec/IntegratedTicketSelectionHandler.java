/*
 * Selection handler that opens the integrated ticket for the selected items, preferring a tool
 * host's openTool with the INTEGRATED_TICKET tag and falling back to the target's
 * applyIntegratedTicket.
 */
package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyTarget;

class IntegratedTicketSelectionHandler implements JtsThemes {

    final ShowIntegratedTicketAction action;

    IntegratedTicketSelectionHandler(ShowIntegratedTicketAction action) {
        this.action = action;
    }

    /**
     * Exactly one of the two calls is made per invocation, chosen by the target's runtime type.
     */
    public void applyToSelection(HotkeyTarget target, Selection[] selections)
            throws InsufficientDataException {
        HotkeyTarget _target = target;
        // A window that offers tools opens the ticket there (the main window's TradingHotkeys.openTool).
        if (_target instanceof ToolHost)
            ((ToolHost) _target).openTool(trader.common.tag.TagConstants.INTEGRATED_TICKET, selections);
        else
            _target.applyIntegratedTicket(selections);
    }

}
