package portfolio;

import java.util.ArrayList;
import java.util.List;

import app.portfolio.ContractParameter;

import jalrotor.def.AccountSpec;
import jclient.AppContext;
import jclient.ClientMenuOwner;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;

import jutils.StringUtils;

/**
 * The menus of a multi-account portfolio page: the models of the page (reload, enable, disable,
 * delete), the account it selects, and the contracts of the aggregated portfolios it collects on a
 * reload.
 */
public class MenuController {
    public static boolean flag;

    private final PortfolioHost page;
    private final List contracts = new ArrayList();
    private boolean modelEnabled = true;

    public MenuController(PortfolioHost page) {
        this.page = page;
    }

    /** Deletes the page's selected model from every account that holds it; the page then shows the account. */
    public void onDeleteModel() {
        String model = getPage(this).getSelectedModel();
        if (model == null) {
            return;
        }
        getContext().getAccountModels().getManager().fetchModelsAsync(model);
        getPage(this).showModel(null);
    }

    /** The session the portfolio menus act in. */
    public static AppContext getContext() {
        return AppContext.getInstance();
    }

    /**
     * Puts the column of a key at a position of its section and shows or hides it; a section
     * without that column is left as it is.
     */
    public static void setColumnState(ColumnList section, int key, int position, boolean shown) {
        int index = section.indexOfColumnKey(key);
        if (index < 0) {
            return;
        }
        IColumn column = (IColumn) section.remove(index);
        section.add(Math.min(position, section.size()), column);
        column.setShown(shown);
    }

    static PortfolioHost getPage(MenuController controller) {
        return controller.page;
    }

    static void addContract(MenuController controller, ContractParameter param) {
        synchronized (controller.contracts) {
            controller.contracts.add(param);
        }
    }

    /** Collects the contracts of the aggregated portfolios again and reloads the page, later. */
    static void reload(MenuController controller) {
        synchronized (controller.contracts) {
            controller.contracts.clear();
        }
        StringUtils.invokeLater(new PortfolioReloadTask(controller, PageListener.NONE));
    }

    /** Makes the account the session's current one; the page shows its rows again. */
    static void selectAccount(MenuController controller, AccountSpec spec) {
        getContext().setCurrentAccount(spec.getAcctOrGroup());
        getPage(controller).fireTableDataChanged();
    }

    static void setModelEnabled(MenuController controller, boolean enabled) {
        controller.modelEnabled = enabled;
        getPage(controller).onConfigChanged();
    }

    /** Brings the main window to the front. */
    static void show(ClientMenuOwner frame, Object unused) {
        frame.setVisible(true);
        frame.toFront();
    }

    /** The actions the page's popups offer: an order's primary and secondary action, and confirm, deny and cancel. */
    private trader.action.TagAction primaryAction;
    private trader.action.TagAction secondaryAction;
    private trader.action.TagAction confirmAction;
    private trader.action.TagAction denyAction;
    private trader.action.TagAction cancelAction;

    static trader.action.TagAction getPrimaryAction(MenuController controller) {
        return controller.primaryAction;
    }

    static trader.action.TagAction getSecondaryAction(MenuController controller) {
        return controller.secondaryAction;
    }

    static trader.action.TagAction getConfirmAction(MenuController controller) {
        return controller.confirmAction;
    }

    static trader.action.TagAction getDenyAction(MenuController controller) {
        return controller.denyAction;
    }

    static trader.action.TagAction getCancelAction(MenuController controller) {
        return controller.cancelAction;
    }

    /** Shows the page's models again: refresh(true) collects the portfolios' contracts again first. */
    public static class Refresher {
        private final MenuController owner;

        Refresher(MenuController owner) {
            this.owner = owner;
        }

        public void refresh(boolean reload) {
            if (reload)
                MenuController.reload(owner);
            else
                getPage(owner).reload();
        }
    }

    private final Refresher refresher = new Refresher(this);

    static Refresher getRefresher(MenuController controller) {
        return controller.refresher;
    }

    /** Turns the page's model on or off. */
    static void applyModel(MenuController controller, boolean enabled) {
        setModelEnabled(controller, enabled);
    }

    /** Sends the session's investment orders that have not been sent, through the main window's hotkeys. */
    public void onTransmitInvestmentOrdersSingle() {
        java.util.List all = getContext().getOrderBook().getAll();
        java.util.List unsent = new java.util.ArrayList();
        for (int i = 0; i < all.size(); i++) {
            jclient.Order order = (jclient.Order) all.get(i);
            if (trader.order.OrderSource.INVESTMENT.getCode().equals(order.getOrderSource()) && !order.isTransmitted())
                unsent.add(order);
        }
        if (!unsent.isEmpty())
            AppContext.getMainFrame().getHotkey().transmit(unsent);
    }

    /**
     * The account invests in its model (an amount, or reallocating what it holds): the page shows
     * the spec's model, and its panel handler makes the investment orders.
     */
    static void invest(MenuController controller, AccountSpec spec, double amount, PortfolioPageModelsSupport.InvestPanelState state) {
        getPage(controller).showModel(spec.getModel());
        getPage(controller).getPanelHandler().onCreateInvestmentOrdersMulti();
    }
}
