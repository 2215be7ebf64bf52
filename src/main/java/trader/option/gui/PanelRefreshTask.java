/*
 * Holds a panel, a combo target and a name so that a refresh of that panel, with false as the
 * third argument, can run later as a Runnable.
 */
package trader.option.gui;

import jalrorio.ComboSpec;

class PanelRefreshTask implements Runnable
{
    final ComboSpec target;
    final String name;
    final LogicChangeListener panel;

    PanelRefreshTask(LogicChangeListener panel, ComboSpec target, String name) {
        this.panel = panel;
        this.target = target;
        this.name = name;
    }

    public void run() {
        panel.refresh(target, name, false);
    }
}
