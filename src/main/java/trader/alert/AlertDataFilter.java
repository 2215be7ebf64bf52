package trader.alert;

import jclient.ManagedWindow;

import trader.alert.data.AlertData;
import trader.common.WindowFilter;

/**
 * Matches only an open AlertFrame whose alert data is this exact instance; equality is by reference, so
 * an equal but separate AlertData never matches.
 */
class AlertDataFilter implements WindowFilter{
    
    final AlertWindowManager manager;
    final AlertData data;
    
    AlertDataFilter(AlertWindowManager manager, AlertData data) {
        this.manager = manager;
        this.data = data;
    }

    @Override
    public boolean accept(ManagedWindow container) {
        // a window already closed (disposed) shows nothing any more
        boolean isMatch = container instanceof AlertFrame && container.isDisplayable();
        if (isMatch) {
            AlertData dataTmp = ((AlertFrame) container).getAlertData();
            isMatch = (dataTmp == data);
        }
        return isMatch;
    }
}
