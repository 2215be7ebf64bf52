/*
 * Grows the top of a split pane when the order table's rows no longer fit in it, rechecking at
 * most once per RESIZE_DELAY_MS whether the activity resize message setting allows this. An
 * unforced call marks a resize as wanted; a forced call clears that mark once it gets past the
 * early returns, so later forced calls resize only after another unforced one.
 */
package trader.common.activity;

import java.awt.Container;
import java.awt.Dimension;

import feature.messages.Messages;

import veldaren.JtsSplitPane;

import trader.common.order.OrderManager;

public class ResizableActivityPane implements ActivityPane {
    private static final int RESIZE_DELAY_MS = 1500;
    
    private final JtsSplitPane splitPane;
    private final OrderManager orders;

    private boolean needsResize = true;
    /**
     * Zero at first, so the first call that gets past the size checks reads the setting.
     */
    private long lastResize;
    private boolean pendingResize;
    
    public ResizableActivityPane(JtsSplitPane splitPane, OrderManager orders) {
        this.splitPane = splitPane;
        this.orders = orders;
    }
    
    public void setDividerLocation(int location, boolean force) {
        if (!force) {
            needsResize = true;
        }
        
        Dimension splitDim = splitPane.getTopComponent().getSize();
        int rows = orders.getTable().getRowCount();
        int orderHeight = orders.heightFor(rows);
        
        // Only grow the top pane when the current orders don't fit
        if (splitDim.getHeight() < orderHeight)
            location = orders.heightFor(location);
        else
            return;
        
        // location is now a height: the argument was read as a row count and converted through
        // heightFor. With a 100-pixel top and heightFor(5) returning 150, a call with 5 gets past
        // this check.
        if (splitDim.getHeight() >= location)
            return;

        long difference = System.currentTimeMillis() - lastResize;
        
        // Within the delay the previous answer is reused, so a change to the setting takes effect
        // up to 1.5 seconds later.
        if (difference >= RESIZE_DELAY_MS) {
            pendingResize = Messages.ACTIVITY_RESIZE.isEnabled();
            lastResize = System.currentTimeMillis();
        }
        
        if (needsResize && pendingResize) {        
            splitPane.setDividerLocation(location);
            splitPane.invalidate();
            
            Container parent = splitPane.getParent();
            parent.validate();
            parent.repaint();        
        }
        
        if (force)
            needsResize = false;
    }
    
    public void setDividerLocation(int location) {
        setDividerLocation(location, false);
    }

    public int getDividerLocation() {
        return splitPane.getDividerLocation();
    }
    
    public boolean isCollapsed() {
        // The right side is always true, so this is true exactly when the split pane's last
        // divider location is not -1.
        return (splitPane.getLastDividerLocation() != -1) == (Boolean.TRUE.booleanValue() & true);
    }
    
}
