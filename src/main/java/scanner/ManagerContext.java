package scanner;

import jalrotor.AccountFilter;
import talrenex.ExecutionFilter;

import jclient.AppContext;

import pelbetec.selection.Context;
import pelbetec.selection.TableSelectionProvider;

import trader.action.ActionItem;
import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeySet;
import trader.common.order.OrderFilter;
import trader.common.order.OrderFilterImpl;
import trader.common.tag.TagConstants;
import trader.configuration.data.TraderConfig;
import trader.order.OrderKind;

/**
 * What a scanner page hands to its parts, created by the page for itself: the page's tab actions
 * (query and reset, shown on the activity pane), its activity (the orders, log and executions of
 * the scanner's standard orders, through ActivitySource.forScanner), the selection provider the
 * hotkeys read the selected rows from, and the page's hotkey handler.
 */
public class ManagerContext implements ScannerFeature
{
    private final ScannerTab tab;
    private final ScannerConfig config = new ScannerConfig();
    private final HotkeySet hotkeys = new HotkeySet();
    private final AccountFilter accountFilter = new AccountFilter();
    private final ExecutionFilter executionFilter = new ExecutionFilter();
    private final TabActions tabActions;
    private final ScannerActivity activityFactory;
    private final TableSelectionProvider selectionProvider;
    private final HotkeyHandler hotkeyHandler;

    public ManagerContext(ScannerTab tab)
    {
        this.tab = tab;
        tabActions = new TabActions(new QueryAction(tab, TagConstants.QUERY), new ResetAction(tab, TagConstants.RESET));
        activityFactory = new ScannerActivity(this);
        selectionProvider = new TableSelectionProvider(tab.getMainWindow().getHotkeys(), Context.SCANNER_PAGE);
        hotkeyHandler = new ScannerHotkeyHandler(tab);
    }

    public ScannerTab getTab()
    {
        return tab;
    }

    public TabActions getTabActions()
    {
        return tabActions;
    }

    public ScannerActivity getActivityFactory()
    {
        return activityFactory;
    }

    public TableSelectionProvider getSelectionProvider()
    {
        return selectionProvider;
    }

    public HotkeyHandler getHotkeyHandler()
    {
        return hotkeyHandler;
    }

    public AccountFilter getAccountFilter()
    {
        return accountFilter;
    }

    public ExecutionFilter getFilter()
    {
        return executionFilter;
    }

    /** The activity shows the standard orders placed from the page. */
    public OrderFilter getOrderSource()
    {
        return new OrderFilterImpl(OrderKind.STANDARD, tab);
    }

    public TraderConfig getConfig()
    {
        return config;
    }

    public HotkeySet getHotkeys()
    {
        return hotkeys;
    }

    /**
     * True when the page's result rows hold the contract: a row of its contract id, and the record
     * names that contract.
     */
    public boolean matches(jclient.Contract2 contract, int conid)
    {
        if (contract == null || contract.getConid() != conid)
        {
            return false;
        }
        Instrument2.ResultRows rows = (Instrument2.ResultRows) tab.getHeaderPanel().tableModel().getScanModel();
        for (java.util.Iterator it = rows.getRows().iterator(); it.hasNext();)
        {
            if (((ScanRow) it.next()).getContract2().getContractID() == conid)
            {
                return true;
            }
        }
        return false;
    }

    /** The page's two actions: the primary one runs the query, the secondary one resets the criteria. */
    public static class TabActions
    {
        private final ActionItem primary;
        private final ActionItem secondary;

        public TabActions(ActionItem primary, ActionItem secondary)
        {
            this.primary = primary;
            this.secondary = secondary;
        }

        public ActionItem primary()
        {
            return primary;
        }

        public ActionItem secondary()
        {
            return secondary;
        }
    }

    /** The page's hotkeys act in the scanner page's selection context. */
    static class ScannerHotkeyHandler extends HotkeyHandler
    {
        ScannerHotkeyHandler(ScannerTab tab)
        {
            super(AppContext.getInstance(), tab);
        }

        @Override
        public Context getContext()
        {
            return Context.SCANNER_PAGE;
        }
    }
}
