package portfolio;

import java.util.Observable;
import java.util.Observer;

import talrenex.ExecSortKey;

/**
 * An <code>Observer</code> to monitor the sort keys for execution
 * record sortings.
 */
class SortKeyObserver implements Observer {
    /** The enclosing <code>SummaryPanel</code> instance. */
    final SummaryPanel panel;
    
    /**
     * @param panel the parent panel.
     */
    SortKeyObserver(final SummaryPanel panel) {
        this.panel = panel;
    }

    /**
     * Called when the sort settings change so that the first three sort
     * keys and the sort state are applied to the panel.
     *
     * @param o the observed object.
     * @param arg the notification argument. 
     */
    public void update(Observable o, Object arg) {
        // Only keys 1 to 3 are used, so any further keys in the settings are ignored.
        SummaryPanel.getSorter(panel).setKeys(new ExecSortKey[]{
            SummaryPanel.getSortSettings(panel).getKey(1),
            SummaryPanel.getSortSettings(panel).getKey(2),
            SummaryPanel.getSortSettings(panel).getKey(3)});
        
        // The sort state is applied after the keys so it uses the new keys.
        SummaryPanel.applySortState(panel, SummaryPanel.getSortSettings(panel).getSortState());
    }
    
}
