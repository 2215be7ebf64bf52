package trader.option;

import jclient.AppContext;

import belvalio.OptionTraderContent;

import pelbetec.selection.Context;
import pelbetec.selection.TableSelectionProvider;

import trader.action.ActionSource;
import trader.option.data.OptionChainData;
import trader.option.logic.OptionLogic;

public class OptionModule extends OptionContext implements ActionSource {
    private OptionLogic optionLogic;
    private TableSelectionProvider tableSelection;

    /** The session the option trader works in. */
    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /** The order actions of the option trader, made on first use with the session's hotkeys. */
    public synchronized OptionLogic getOptionLogic() {
        if (optionLogic == null) {
            optionLogic = new OptionLogic(getHotkeyContext());
        }
        return optionLogic;
    }

    /**
     * The selection the option trader's hotkeys and actions read, over the tables its tab
     * registers; made on first use with the main window's hotkeys, and kept for the module.
     */
    public synchronized TableSelectionProvider getTableSelection() {
        if (tableSelection == null) {
            tableSelection = new TableSelectionProvider(getAppContext().getMenuOwner().getHotkeys(), Context.OPTION_TRADER);
        }
        return tableSelection;
    }

    private final OptionTraderContent settings = new OptionTraderContent();

    /** The settings of this option trader's tab, its overlay choice among them. */
    public OptionTraderContent getSettings() {
        return settings;
    }

    /** The contracts the option trader shows, with the listeners told of each change. */
    public OptionChainData getOptionList() {
        return getChainData();
    }

    /** The title of the option trader's tab: the symbol of its chains. */
    public String getTitle() {
        return getOptionList().getTitle();
    }

    /** The option trader's tab is shown: it takes the option colours the display settings hold now. */
    public void onActivate() {
        refreshColors();
    }
}
