/*
 * Selection handler that forwards the whole selection array to the hotkey target's
 * applyChartTrader, holding the ChartTraderAction it was built for.
 */
package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyTarget;

class ChartTraderSelectionHandler implements JtsThemes {

    final ChartTraderAction action;

    ChartTraderSelectionHandler(ChartTraderAction action)
            throws InsufficientDataException {
        this.action = action;
    }

    /**
     * An InsufficientDataException raised by the target reaches the caller unchanged.
     */
    public void applyToSelection(HotkeyTarget target, Selection[] selections)
            throws InsufficientDataException {
        HotkeyTarget _target = target;
        _target.applyChartTrader(selections);
    }

}
