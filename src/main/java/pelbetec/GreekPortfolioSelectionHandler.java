/*
 * Selection handler that passes the whole selection array to the hotkey target's
 * applyGreekPortfolio and keeps the GreekPortfolioAction given at construction.
 */
package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyTarget;

class GreekPortfolioSelectionHandler implements JtsThemes {

    final GreekPortfolioAction action;

    GreekPortfolioSelectionHandler(GreekPortfolioAction action) {
        this.action = action;
    }

    /**
     * InsufficientDataException from the target is not caught here.
     */
    public void applyToSelection(HotkeyTarget target, Selection[] selections)
            throws InsufficientDataException {
        HotkeyTarget _target = target;
        _target.applyGreekPortfolio(selections);
    }

}
