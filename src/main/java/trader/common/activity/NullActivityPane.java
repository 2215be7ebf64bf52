/*
 * Do-nothing ActivityPane: divider moves are ignored, the location reads as 0 and it never reports
 * collapsed.
 */
package trader.common.activity;

class NullActivityPane implements ActivityPane {

    public void setDividerLocation(int location) {
    }

    public void setDividerLocation(int location, boolean force) {
    }

    public int getDividerLocation() {
        return 0;
    }

    public boolean isCollapsed() {
        return false;
    }
    
}
