package trader.option;

import java.awt.Font;
import java.util.ArrayList;

import jclient.AppContext;
import jclient.DataRow;

import belvalio.OptionTraderContent;

import pelbetec.selection.Context;
import pelbetec.selection.TableSelectionProvider;

import trader.action.ActionSource;
import trader.action.ToolBarSpec;
import trader.action.rfq.RfqSource;
import trader.common.ContractGroup;
import trader.common.SummaryPanel;
import trader.common.activity.ActivityController;
import trader.common.data.table.TableSettings;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.hotkey.HotkeyProvider;
import trader.common.order.OrderManager;
import trader.option.action.OptionActions;
import trader.option.data.OptionChainData;
import trader.option.logic.OptionActivitySource;
import trader.option.logic.OptionLogic;
import javax.swing.TransferHandler;
import trader.option.gui.OptionTransferHandler;
import trader.option.logic.OptionTabLogic;

public class OptionModule extends OptionContext implements ActionSource, TableSettings {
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

    /** The hotkeys of the option trader's quote panel: the option trader's own handler (getHotkey). */
    public HotkeyDispatcher getQuoteSettings() {
        return getHotkey();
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

    private TransferHandler transferHandler;

    /** The drag and drop of the option trader's tab and tables, made on first use and shared by them. */
    public synchronized TransferHandler getTransferHandler() {
        if (transferHandler == null) {
            transferHandler = new OptionTransferHandler(this);
        }
        return transferHandler;
    }

    private OptionTabLogic controller;

    /** What the option trader's tab asks of it (refresh, reload, settings), made on first use. */
    public synchronized OptionTabLogic getController() {
        if (controller == null) {
            controller = new OptionTabLogic(this);
        }
        return controller;
    }

    /** Whether the option trader's tab is built: its chain table is joined to the chain's rows. */
    public boolean isReady() {
        return getTableView() != null;
    }

    /** The tab is about to show: it takes the option colours the display settings hold now, and the chain actions follow its state. */
    public void prepare() {
        refreshColors();
        getChainLogic().updateActionStates();
    }

    /** The selection is about to be read: it follows the focused table of the tab again. */
    public void prepareSelection() {
        getTableSelection().setFocusActive(true);
    }

    private final OptionActions actions = new OptionActions();

    /** The option trader's action table, which the main menus look their tab entries up in. */
    public OptionActions getActions() {
        return actions;
    }

    private HotkeyProvider hotkey;

    /** The hotkeys of the option trader's tab: orders for its selected contracts, in the session, made on first use. */
    public synchronized HotkeyProvider getHotkey() {
        if (hotkey == null) {
            hotkey = new HotkeyProvider(getAppContext(), getContext());
        }
        return hotkey;
    }

    private final RfqSource rfqSource = new RfqSource();

    /** Where the option trader's quote requests come from. */
    public RfqSource getRfqSource() {
        return rfqSource;
    }

    /** The underlyings selected for the option trader's chains: its chain data. */
    public OptionChainData getSelection() {
        return getChainData();
    }

    /** The option trader's stats row shows what its chains compute: no symbol is typed into it. */
    public boolean canAccept(DataRow row) {
        return false;
    }

    /** No row of the stats table takes a symbol (see canAccept), so none is looked up. */
    public void onSymbolEntered(String symbol, DataRow row) {
    }
}
