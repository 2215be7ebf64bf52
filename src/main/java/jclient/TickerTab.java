/*
 * Builds a ticker tab: a scrolling ticker table inside a container, optionally under a scale
 * summary in a persisted split pane, and optionally split again with an order management panel.
 * The constructor creates the account selector panel before buildContent, because setupScalePanel
 * hands that panel on. onOrdersConfigChanged reacts only to a change of the show-orders flag, and
 * updateOrdersLayout then builds or tears down the orders split around the same ticker component.
 * A single layout observer moves with each layout model change and is removed on cleanup.
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.scale.ScaleSummaryPanel;
import jclient.scale.ScaleTabModel;

import jcolumn.Layout;

import ji18n.Language;

import belvalio.IContentProvider;

import veldaren.PersistentSplitPane;

import jutils.StringUtils;

import portfolio.OrderManagementPanel;

import trader.common.GroupedBorder;
import trader.tab.TraderTab;
import trader.tab.TradingTab;

public class TickerTab extends TraderTabContent {
    /**
     * A single observer instance is kept so that setLayoutModel and cleanup remove exactly the one
     * that was added.
     */
    private final Observer observer = new TickerLayoutObserver(this);
    private PersistentSplitPane splitScale;
    private final AccountSelectorPanel selectorPanel;
    private PersistentSplitPane ordersSplit;

    private OrderManagementPanel ordersPanel;
    private JPanel tickerContainer;
    private Component tickerComponent;
    /**
     * Mirrors the last seen show-orders setting. It starts false, so the first build shows the
     * ticker alone until a config change turns orders on.
     */
    private boolean splitEnabled;

    @Override
    protected String getToolbarTag() {
        return Language.get("Tickers");
    }

    @Override
    protected void buildContent() {
        // For scale tabs the summary fills one side of the split. The split must exist before
        // setupScalePanel runs so the ticker container lands in the split rather than directly in
        // the tab.
        if (getTabModel().isScaleTab()) {
            splitScale = new PersistentSplitPane(getTab(), "SplitScaleSummary", 0, true, null, null, 200); //$NON-NLS-1$
            add(splitScale, "Center");
            addScaleSummary();

            setupScalePanel();

            // The divider is restored only after both sides of the split are set.
            splitScale.restoreDivider();
        }
        else {
            setupScalePanel();
        }
        
        updateOrdersLayout();
    }

    private void setupScalePanel() {
        tickerContainer = new JPanel(new BorderLayout());
        tickerComponent = createScrollPane();

        if (splitScale != null) {
            splitScale.setBottomComponent(tickerContainer);
        }
        else {
            add(tickerContainer, "Center");
        }

        tickerContainer.add(tickerComponent, "Center");

        // selectorPanel is final and assigned before buildContent runs from the constructor.
        if (selectorPanel == null) {
            return;
        }
        
        selectorPanel.updateVisibility();
        setSelectorPanel(selectorPanel);
    }

    private void addScaleSummary() {
        ScaleSummaryPanel summary = new ScaleSummaryPanel();
        summary.setBorder(createScaleBorder());
        ((ScaleTabModel) getTabModel()).setSummaryPanel(summary);
        splitScale.setTopComponent(summary);
        ((ScaleTabModel) getTabModel()).updateSummary();
    }

    private GroupedBorder createScaleBorder() {
        List componentList = new ArrayList();

        return GroupedBorder.create("Scale Summary", (Component[]) componentList.toArray(new Component[componentList.size()]), true, true); //$NON-NLS-1$
    }

    public TickerTab( TraderTab tab) {
        super(tab);
        selectorPanel = new AccountSelectorPanel(tab);
        buildContent();
    }

    @Override
    public void cleanup() {
        if (ordersPanel != null) {
            ordersPanel.release();
        }

        if (selectorPanel != null) {
            selectorPanel.unregisterListeners();
        }

        if (getLayoutModel() != null) {
            getLayoutModel().removeObserver(observer);
        }

        super.cleanup();
    }

    @Override
    protected void onOrdersConfigChanged() {
        
        // Only a change of the show-orders flag matters; repeated notifications with the same
        // value leave the layout untouched.
        if (splitEnabled == getTabModel().getOrdersConfig().isShowOrders()) {
                return;
        }
        splitEnabled = getTabModel().getOrdersConfig().isShowOrders();
        
        HotkeyCursorListener.setActive( getTabModel().getOrdersConfig().isShowOrders());
        
        //add or remove the order panel
        updateOrdersLayout();
        
        // updateLayout receives true exactly when orders have just been hidden.
        updateLayout( !splitEnabled);

        // The on-screen tab is relaid out only when this tab is shown and the tab manager still
        // finds it.
        if (getTabModel().isShown()) {
            TradingTab panel = getMainWindow().getTabManager().findTab(getTabModel());
            if (panel == null) {
                return;
            }
            panel.relayout();
        }
    }

    private void updateOrdersLayout() {
        if ( splitEnabled) {
                // The orders panel is created when missing and released and nulled when orders are
                // hidden, so each showing after a hide builds a new one.
                if (ordersPanel == null) {
                        ordersPanel = new OrderManagementPanel( getTab(),getTabModel().getOrdersConfig(), null, null);
                }
                // The ticker component is taken out of the container and becomes the first
                // component of the new orders split.
                tickerContainer.remove( tickerComponent);

                if (StringUtils.isDebugMode()) {
                   getTable().setName( "TickerTable");
                   ordersPanel.getTable().setName( "OrderTable");
                }
                ordersSplit = new PersistentSplitPane(getTab(), "SplitOrders", 0, true, tickerComponent, ordersPanel, -1); //$NON-NLS-1$
                ordersSplit.setTitle( Language.get("Orders")); //$NON-NLS-1$
                tickerContainer.add(ordersSplit, "Center");  //$NON-NLS-1$
                ordersSplit.restoreDivider();

                // A follow-up update of the orders split is queued on the event thread, to run
                // after the current work.
                SwingUtilities.invokeLater( new OrdersSplitUpdater( this));
                
                tickerContainer.revalidate();
        }else {

                // Hiding orders empties the container, saves the divider before discarding the
                // split, releases the orders panel and clears the tab model's account info, then
                // puts the bare ticker component back.
                tickerContainer.removeAll();

                if (ordersSplit != null) {
                        ordersSplit.saveDivider();
                        ordersSplit.removeAll();
                        ordersSplit = null;
                }
                if ( ordersPanel != null) {
                        ordersPanel.release();
                        ordersPanel = null;
                        getTabModel().setAccountInfo( (AccountInfo) null);
                }

                tickerContainer.add( tickerComponent, BorderLayout.CENTER);
                tickerContainer.revalidate();
                
                   if (StringUtils.isDebugMode()) {
                      getTable().setName("CustomTable");
                   }
                
        }
        // With no active trading tab there is nothing to relay out; otherwise its layout is
        // invalidated and then revalidated.
        TradingTab panel = getTab().getActiveTab();
        if (panel == null) {
                return;
        }

        getTab().getActiveTab().invalidateLayout();
        panel = getTab().getActiveTab();
        panel.revalidateLayout();
    }

    @Override
    public void setLayoutModel( Layout newLayout) {
        // The observer moves from the old layout model to the new one, so it does not stay
        // attached to a model the tab no longer uses.
        if (getLayoutModel() != null) {
            getLayoutModel().removeObserver(observer);
        }

        super.setLayoutModel(newLayout);

        getLayoutModel().addObserver(observer);
    }

    @Override
    public void saveSettings(IContentProvider source) {
        // Only the scale split divider is saved here; the orders split divider is saved when
        // orders are hidden.
        if (splitScale == null) {
            return;
        }
        splitScale.saveDivider();
    }

    public List getRows() {
        return getRowList();
    }

    /**
     * Static accessors expose the private selector panel and orders split to other classes in the
     * package.
     */
    static AccountSelectorPanel getSelectorPanel(TickerTab tab) {
        return tab.selectorPanel;
    }

    static PersistentSplitPane getOrdersSplit(TickerTab tab) {
        return tab.ordersSplit;
    }
}
