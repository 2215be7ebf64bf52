package scanner;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import trader.common.activity.ActivityView;

/**
 * Keeps the position of the divider above the tab's activity view, so the tab restores it when
 * it is shown again.
 */
class DividerChangeListener implements PropertyChangeListener
{
    final ScannerTab owner;
    final ActivityView view;

    DividerChangeListener(ScannerTab owner, ActivityView view)
    {
        this.owner = owner;
        this.view = view;
    }

    public void propertyChange(PropertyChangeEvent event)
    {
        owner.storeDividerLocation();
    }
}
