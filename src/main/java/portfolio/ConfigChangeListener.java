/*
 * Change listener that calls its PortfolioHost's onConfigChanged on every state change, without
 * reading the event.
 */
package portfolio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ConfigChangeListener implements ChangeListener {
    final PortfolioHost owner;

    ConfigChangeListener(PortfolioHost host) {
        this.owner = host;
    }

    public void stateChanged(ChangeEvent event) {
        this.owner.onConfigChanged();
    }
}
