/*
 * Divider control for a split activity pane; NONE is a do-nothing pane for callers that have none.
 */
package trader.common.activity;

public interface ActivityPane {
    public static final ActivityPane NONE = new NullActivityPane();
    
    void setDividerLocation(int location);
    void setDividerLocation(int location, boolean force);
    int getDividerLocation();
    
    boolean isCollapsed();
}
