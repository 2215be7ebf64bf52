package portfolio;

import jclient.AccountInfo;

import jcolumn.Layout;

/**
 * A <code>PortfolioTablePage</code> that belongs to an
 * <code>OrderManagementPanel</code>.
 */
class ExtendedPortfolioTablePage extends PortfolioTablePage {
    /** The panel this page belongs to. */
    final OrderManagementPanel orderPanel;

    /**
     * @param orderPanel the panel this page belongs to.
     * @param layout the column layout.
     * @param parent the parent page.
     * @param listener decides which orders are accepted.
     */
    ExtendedPortfolioTablePage(final OrderManagementPanel orderPanel, 
            final Layout layout,
            final AccountInfo parent, 
            final MenuContext listener) {
        
        super(layout, parent, listener);
        this.orderPanel = orderPanel;
    }
    
    /**
     * Always returns <code>true</code>.
     */
    @Override
    public boolean isPortfolioMode() {
        return true;
    }
}
