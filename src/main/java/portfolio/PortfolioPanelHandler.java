package portfolio;

import javax.swing.JPanel;

import app.portfolio.ContractParameter;

import jclient.RowContext;
import jclient.popup.ContextMenu;

/**
 * The call-back interface through which a portfolio page drives its
 * panel, menus and investment orders.
 */
public interface PortfolioPanelHandler extends ButtonStateHandler {
    
    JPanel getPanel();
    
    Boolean getState();
    
    ContextMenu getSellMenu();
    
    ContextMenu getBuyMenu();    
    
    void clear();

    void onCreateInvestmentOrdersMulti();
    
    void onCancelInvestmentOrdersMulti();
    
    void refresh();
    
    void onCheckButtons();

    void reset();
    
    boolean isReady();
    
    boolean isInvesting();
    
    boolean isBusy();
    
    boolean hasPendingOrders();
    
    boolean isSelectable(RowContext row);
    
    /**
     * Implementations may return Double.MAX_VALUE when a row has no cost.
     */
    double getCost(RowContext row, boolean investing);

    void setCost(RowContext row, double value, boolean investing);
    
    /**
     * Returns whether models were loaded; the listener is told of the page.
     */
    boolean loadModels(PageListener c);
    
    boolean isHandled(ContractParameter cp);

    /** While locked, transfer amounts are not edited and the final value is unknown. */
    boolean isLocked();

    /** The transfer of the row, as a percent or an absolute amount; Double.MAX_VALUE when none. */
    double transferAmount(RowContext row, boolean percent);

    void setTransferAmount(RowContext row, double value, boolean percent);

    /** Whether any row has a transfer to make. */
    boolean hasTransfers();
}
