/*
 * An observer that calls OrderEntryPanel.onOrderChanged for its panel on every notification,
 * ignoring the observable and its argument.
 */
package feature.integratedticket.orderentry;

import java.util.Observable;
import java.util.Observer;

class PanelRefreshObserver implements Observer {

    final OrderEntryPanel panel;

    PanelRefreshObserver(OrderEntryPanel panel) {
        this.panel = panel;
    }

    public void update(Observable o, Object arg) {
        OrderEntryPanel.onOrderChanged(this.panel);
    }
}
