package trader.option.logic;

import jclient.AppContext;

import trader.option.OptionModule;
import trader.option.gui.OptionTraderTab;

/** What the option trader's tab asks of its module: its chain actions brought up to date, its chains asked for again, its settings opened. */
public class OptionTabLogic {
    private final OptionModule option;

    public OptionTabLogic(OptionModule option) {
        this.option = option;
    }

    /** The chain actions follow the option trader's state again, after its contracts changed. */
    public void refresh() {
        option.getChainLogic().refresh();
    }

    /** Asks again for the chains of the option trader's underlying. */
    public void reload() {
        option.getChainLogic().requestChainData();
    }

    /** Opens the configuration at the option trader's page. */
    public void openSettings(OptionTraderTab tab) {
        AppContext.getInstance().getConfigurationManager().openPath(option.getConfig().getConfigName(), AppContext.getMainFrame());
    }
}
