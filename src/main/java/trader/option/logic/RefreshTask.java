/*
 * Runnable that refreshes an option trader tab when run; the logic object is only stored.
 */
package trader.option.logic;

import trader.option.gui.OptionTraderTab;

class RefreshTask implements Runnable {
    final OptionTraderTab view;
    final OptionTabLogic model;

    RefreshTask(OptionTabLogic a_model, OptionTraderTab a_view) {
        model = a_model;
        view = a_view;
    }

    public void run() {
        view.refresh();
    }
}
