/*
 * Provides the hotkey handler for the write-options tab. It reports the rollover-options context
 * and takes its columns and hotkey manager from the shared write-options settings. The frame and
 * the clear action are routed to the owning tab.
 */
package feature.optionhedger.write;

import javax.swing.JFrame;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderKind;

class HedgeHotkeyHandler extends HotkeyHandler {

    final WriteOptionsTab owner;

    @Override
    public Context getContext() {
        return Context.ROLLOVER_OPTIONS;
    }

    HedgeHotkeyHandler(WriteOptionsTab owner) {
        super(WriteOptionsTab.getClient(), OrderKind.WRITE);
        this.owner = owner;
    }

    @Override
    public Context getSecondaryContext() {
        return Context.UNKNOWN;
    }

    @Override
    public Columns getColumns() {
        return WriteOptionsTab.getConfig().getColumns();
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return getAppContext().getSettings().getTraderSettings().getWriteOptionsConfig().getHotkeyMgr();
    }

    @Override
    public JFrame getFrame() {
        return owner.getFrame();
    }

    @Override
    public void onClear() {
        owner.getLogController().clear();
    }
}
