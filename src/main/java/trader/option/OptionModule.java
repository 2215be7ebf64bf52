package trader.option;

import java.awt.Font;
import java.util.ArrayList;

import jclient.AppContext;

import belvalio.OptionTraderContent;

import pelbetec.selection.Context;
import pelbetec.selection.TableSelectionProvider;

import trader.action.ActionSource;
import trader.action.ToolBarSpec;
import trader.common.ContractGroup;
import trader.common.SummaryPanel;
import trader.common.activity.ActivityController;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.order.OrderManager;
import trader.option.data.OptionChainData;
import trader.option.logic.OptionActivitySource;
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
            optionLogic = new OptionLogic(getHotkeyContext(), this);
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

    /** The hotkeys of the option trader's quote panel: the option trader's own scope. */
    public HotkeyDispatcher getQuoteSettings() {
        return getHotkeyScope();
    }

    /** The option trader's tab takes the font: the chain table shows its rows and tickers in it. */
    public void setFont(Font font) {
        if (getTableView() != null) {
            getTableView().onFontChanged(font, font);
        }
        if (activityFactory != null) {
            activityFactory.setFont3(font);
        }
    }

    private ActivityController activityFactory;

    /** The activity panes of the option trader (orders, log and execution summary on its chains), made on first use. */
    public synchronized ActivityController getActivityFactory() {
        if (activityFactory == null) {
            activityFactory = new ActivityController(new OptionActivitySource(this));
        }
        return activityFactory;
    }

    /** The orders of the option trader's activity pane. */
    public OrderManager getActivityManager() {
        return getActivityFactory().getOrderTable();
    }

    /** The execution summary of the option trader's activity pane. */
    public SummaryPanel getSummary() {
        return getActivityFactory().getSummaryPanel();
    }

    /** The option trader's tab is released: its activity panes let go of their orders and log, and it is shown in no tab. */
    public synchronized void dispose() {
        if (activityFactory != null && activityFactory.getView() != null) {
            activityFactory.dispose();
        }
        activityFactory = null;
        setSelected(false);
        setTab(null);
    }

    private final ContractGroup contracts = new ContractGroup(new ArrayList());

    /** The contracts the option trader's stats rows were added for. */
    public ContractGroup getContracts() {
        return contracts;
    }

    /** What the toolbar of the option trader's window acts on: the orders of its activity pane. */
    public ToolBarSpec getToolBarSpec() {
        return getActivityFactory().getOrderTable();
    }
}
