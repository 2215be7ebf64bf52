/*
 * Connects the rollover tab to the shared hotkey handling: the base handler gets the app context
 * and the rollover hotkey set. This class supplies the tab's frame, columns, selection context and
 * hotkey manager, and clearing wipes the tab's trade log. Columns and hotkey manager are read from
 * the rollover config on each call.
 */
package feature.optionhedger.rollover;

import javax.swing.JFrame;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.order.FundamentalsView;

class RolloverHotkey extends trader.common.hotkey.HotkeyHandler {

    final RolloverOptionsTab tab;

    public RolloverHotkey(final RolloverOptionsTab tab) {
        super(RolloverOptionsTab.getAppContext(), FundamentalsView.ROLLOVER_HOTKEYS);
        this.tab = tab;
    }

    @Override
    public void onClear() {
        tab.getLog().clear();
    }

    @Override
    public Columns getColumns() {
        return RolloverOptionsTab.getConfig().getColumns();
    }

    @Override
    public Context getContext() {
        return Context.ROLLOVER_OPTIONS;
    }

    @Override
    public Context getSecondaryContext() {
        return Context.UNKNOWN;
    }

    @Override
    public JFrame getFrame() {
        return tab.getFrame();
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return getAppContext().getSettings().getTraderSettings().getRolloverOptionsConfig().getHotkeyMgr();
    }
}
