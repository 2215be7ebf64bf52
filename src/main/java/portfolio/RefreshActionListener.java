package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The <code>ActionListener</code> that refreshes a 
 * <code>Fundamentals</code> instance.
 */
class RefreshActionListener implements ActionListener {
    /** The instance to refresh. */
    final Fundamentals refreshTarget;
    
    /**
     * The constructor that takes as its only argument the instance
     * to refresh.
     */
    RefreshActionListener(final Fundamentals fundamentals) {
        refreshTarget = fundamentals;
    }
    
    public void actionPerformed(final ActionEvent actionEvent) {
        refreshTarget.refresh();
    }
    
}
