package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyTarget;

class IntegratedTicketSelectionHandler implements JtsThemes {

    final ShowIntegratedTicketAction action;

    IntegratedTicketSelectionHandler(ShowIntegratedTicketAction action) {
        this.action = action;
    }

    /**
     * Passes all selections to the target; an InsufficientDataException from the target reaches
     * the caller unchanged.
     */
    public void applyToSelection(HotkeyTarget target, Selection[] selections)
            throws InsufficientDataException {
        HotkeyTarget _target = target;
        _target.applyIntegratedTicket(selections);
    }

}
