/*
 * A stand-alone panel handler that gives no panel, no state and no buy or sell menus. It reports
 * itself as ready, not busy, not investing and not locked, and says no row is selectable and no
 * row has a cost or a transfer. Only refresh and loadModels do work: refresh re-shows the page's
 * selected model while the features are active, and loadModels sets up the page's columns.
 */
package portfolio;

import javax.swing.JPanel;

import app.portfolio.ContractParameter;

import jclient.RowContext;
import jclient.popup.ContextMenu;

/**
 * A <code>PortfolioPanelHandler</code> that provides no panel and no
 * menus; it only refreshes the page and sets up its columns.
 */
public class NullPortfolioPanelHandler implements PortfolioPanelHandler {
    private final PortfolioHost page;
    
    public NullPortfolioPanelHandler(final PortfolioHost page) {
        this.page = page;
    }
    
    public JPanel getPanel() {
        return null;
    }
    
    public Boolean getState() {
        return null;
    }

    public ContextMenu getSellMenu() {
        return null;
    }

    public ContextMenu getBuyMenu() {
        return null;
    }

    public boolean isReady() {
        return true;
    }

    public boolean isInvesting() {
        return false;
    }

    public boolean isSelectable(final RowContext row) {
        return false;
    }

    public boolean isBusy() {
        return false;
    }

    /**
     * Double.MAX_VALUE stands for "no value", the same marker that PortfolioPanelHandler documents
     * for transferAmount. Callers must check for it before doing arithmetic.
     */
    public double getCost(final RowContext row, final boolean investing) {
        return Double.MAX_VALUE;
    }
    
    public void setCost(RowContext row, double candidateCost, boolean investing) {}
            
    public void refresh() {
        // With the features inactive, refresh does nothing. Otherwise it re-shows the model that
        // is already selected, so the page redraws without changing the selection.
        if (MenuController.getContext().getFeatures().isActive()) {
            page.showModel(page.getSelectedModel());
        }
    }
    
    public boolean hasPendingOrders() {
        return false;
    }
    
    public boolean isHandled(final ContractParameter cp) {
        return false;
    }
    
    public void onCheckButtons() {}
    public void onCreateInvestmentOrdersMulti() {}
    public void onCancelInvestmentOrdersMulti() {}
    public void clear() {}
    
    public void reset() {}
    
    /**
     * Both column sets are updated first, and apply() then pushes the changes to the page in one
     * step. The false result tells the caller that no models were loaded, and the listener is
     * never notified.
     */
    public boolean loadModels(final PageListener listener) {
        MenuController.setColumnState(page.getColumns().getPrimary(), 
                9988, 0, false);
        MenuController.setColumnState(page.getColumns().getSecondary(), 
                358, 0, false);
        page.getColumns().apply();
        
        return false;
    }
    
    public boolean isLocked() {
        return false;
    }

    /**
     * No row transfers anything here, so every row has the missing amount.
     */
    public double transferAmount(final RowContext row, final boolean percent) {
        return Double.MAX_VALUE;
    }

    public void setTransferAmount(RowContext row, double value, boolean percent) {}

    public boolean hasTransfers() {
        return false;
    }
}
