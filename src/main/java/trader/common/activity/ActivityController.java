/*
 * Builds and owns the parts of an activity pane for one feature: the order table, the trade log,
 * the summary panel and, under one condition, a positions panel and a secondary panel. The
 * constructor creates the parts from an ActivitySource. createView must then run once to
 * initialize them with a content provider and layout and wrap them in an ActivityView, whose
 * configure menu comes from the traverser registered there. dispose, reset, detachComponents and
 * the font and colour setters forward to each part, skipping the optional panels when they are
 * null.
 */
package trader.common.activity;

import java.awt.Dimension;
import java.awt.Font;

import jalrotor.portfolio.SectionType;

import jclient.AppContext;
import jclient.ClientApp;

import jcolumn.Layout;

import belvalio.IContentProvider;

import jtable.layout.LayoutMode;

import jutils.Strings;

import trader.action.AppAction;
import trader.common.ActivityPanel;
import trader.common.SummaryPanel;
import trader.common.SwingUtils;
import trader.common.log.TradeLogController;
import trader.common.order.OrderTableGroup;
import trader.common.tag.TagConstants;

import obtator.trader.common.ClosablePanel;
import obtator.trader.common.traverse.TraverseUtils;

import jclient.popup.BaseTablePopup;

public class ActivityController {

    private final OrderTableGroup orderTable;
    private final TradeLogController logPanel;
    private final SummaryPanel summaryPanel;
    private final ActivityPanel positionsPanel;
    private final ActivityPanel secondaryPanel;
    /**
     * Null until createView runs; dispose uses it without a check, so it must follow createView.
     */
    private ActivityView view;
    private ClosablePanel traverser;
    
    public OrderTableGroup getOrderTable() {
        return orderTable;
    }
    
    public TradeLogController getLogPanel() {
        return logPanel;
    }
    
    public SummaryPanel getSummaryPanel() {
        return summaryPanel;
    }
    
    public ActivityPanel getPositionsPanel() {
        return positionsPanel;
    }
    
    public ActivityPanel getSecondaryPanel() {
        return secondaryPanel;
    }
    
    public ActivityView getView() {
        return view;
    }
    
    public ActivityController(ActivitySource source) {
        orderTable = new OrderTableGroup(
                source.getHotkeys(), source.getStatus(), 
                source.getOrderSource(), 
                source.getConfig());
        logPanel = new TradeLogController(ClientApp.getInstance(), 
                source.getOrderSource(), 
                source.isSortable());
        summaryPanel = new SummaryPanel(AppContext.getInstance(), 
                source.getFilter(), 
                source.getConfig());

        // The optional panels exist only when orders or positions are enabled in the application
        // and the source supplies an account filter; a rebalance source returns no account filter,
        // so for it both stay null.
        boolean hasPanels = 
            AppContext.getInstance().isOrdersEnabled() || 
            AppContext.getInstance().isPositionsEnabled();

        // Both panels are built under the same condition; the positions panel takes the source's
        // read-only flag and the secondary panel takes its selectable flag as their third
        // argument.
        positionsPanel = hasPanels && source.getAccountFilter() != null ?
                new ActivityPanel(source.getAccountFilter(), SectionType.POSITIONS, source.isReadOnly()) : null;
        secondaryPanel = hasPanels && source.getAccountFilter() != null ? 
                new ActivityPanel(source.getAccountFilter(), SectionType.SECONDARY, source.isSelectable()) : null;
    }
    
    public ActivityView createView(IContentProvider contentProvider, Layout layout) {
        return createView(contentProvider, layout, LayoutMode.DEFAULT);
    }
    
    public ActivityView createView(IContentProvider contentProvider, Layout layout, AppAction[] buttonActions) {
        return createView(contentProvider, layout, LayoutMode.DEFAULT, buttonActions);
    }
    
    public ActivityView createView(IContentProvider contentProvider, Layout layout, LayoutMode tableLayout) {
        return createView(contentProvider, layout, tableLayout, null);
    }
    
    public ActivityView createView(IContentProvider contentProvider, Layout layout, LayoutMode tableLayout, AppAction[] buttonActions) {
        // A second call logs a warning and returns the first view unchanged, so the new provider,
        // layout and actions are ignored.
        if (view != null) {
            Strings.warn("don't create view twice");
            return view;
        }
        
        // The order table is initialized before its component is read for the view below.
        orderTable.initialize(contentProvider, layout, tableLayout);
        
        if (positionsPanel != null) {
            positionsPanel.setContentProvider(contentProvider);
            positionsPanel.refresh();
        }
        if (secondaryPanel != null) {
            secondaryPanel.setContentProvider(contentProvider);
            secondaryPanel.refresh();
        }

        // Only positionsPanel decides which constructor is used; the secondary panel is built
        // under the same condition, so it is passed along with it.
        view = positionsPanel != null ? 
                new ActivityView(contentProvider, orderTable.getComponent(), logPanel.getComponent(), summaryPanel.getComponent(), positionsPanel, secondaryPanel, buttonActions) :
                new ActivityView(contentProvider, orderTable.getComponent(), logPanel.getComponent(), summaryPanel.getComponent(), buttonActions);
        // A zero minimum size lets containers that honour minimum sizes shrink the view
        // completely.
        view.setMinimumSize(new Dimension(0, 0));

        // The view is registered under the orders and log tag texts; the returned panel must be a
        // BaseTablePopup, since its popup menu becomes the view's configure menu.
        traverser = orderTable.getTraverser().register(view, new String[] {TagConstants.ORDERS_TAG.getText(), TagConstants.LOG_TAG.getText()}, TraverseUtils.DEFAULT);
        view.setConfigureMenu(((BaseTablePopup) traverser).getPopupMenu());
        return view;
    }
    
    /**
     * Clears the configure menu and releases the view before the parts are detached; the traverser
     * is refreshed last, and only when createView registered one.
     */
    public void dispose() {
        view.setConfigureMenu(null);
        view.release();
        
        logPanel.detach();
        orderTable.clear();
        summaryPanel.dispose();
        
        if (positionsPanel != null)
            positionsPanel.detach();
        if (secondaryPanel != null)
            secondaryPanel.detach();
        if (traverser != null)
            traverser.refresh();
    }
    
    /**
     * Only the summary table and the positions panel take the font; the secondary panel is not
     * changed.
     */
    public void setFont3(Font font) {
        summaryPanel.getTable().setFont(font);
        
        if (positionsPanel == null)
            return;

        positionsPanel.getComponent().setFont(font);
    }
    
    public void setPinkMode(boolean enable) {
        orderTable.getTable().goPink(enable);

        if (positionsPanel == null)
            return;

        positionsPanel.getComponent().goPink(enable);        
    }

    /**
     * Of the optional panels only the positions panel is refreshed.
     */
    public void reset() {
        orderTable.reset();
        logPanel.refresh();
        summaryPanel.reset();
        
        if (positionsPanel == null)
            return;

        positionsPanel.refresh();
    }    

    /**
     * The log panel is not detached here.
     */
    public void detachComponents() {
        SwingUtils.detach(orderTable.getTable());
        SwingUtils.detach(summaryPanel.getTable());
        
        if (positionsPanel != null)
            SwingUtils.detach(positionsPanel.getComponent());
        if (secondaryPanel != null)
            SwingUtils.detach(secondaryPanel.getComponent());
    }

    /** The core of the activity pane: its order table. */
    public trader.common.order.ActivityCore getCore() {
        // Each call wraps the same order table in a new ActivityCore.
        return new trader.common.order.ActivityCore(orderTable);
    }
}
