package scanner;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the page's divider location when its criteria panel is expanded or collapsed, so the page
 * shows it there again when it is activated.
 */
public class ScannerPanelListener implements ChangeListener
{
    private final ScannerTab owner;

    public ScannerPanelListener(ScannerTab owner)
    {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e)
    {
        owner.storeDividerLocation();
    }
}
