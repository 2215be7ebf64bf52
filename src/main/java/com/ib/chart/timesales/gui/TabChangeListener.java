/*
 * On each tab change, shows the selected tab in the entry's content view and revalidates the
 * container so the layout picks up the new content.
 */
package com.ib.chart.timesales.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {
    final MenuEntry owner;

    TabChangeListener(final MenuEntry owner) {
        this.owner = owner;
    }

    public void stateChanged(final ChangeEvent event) {
        MenuEntry.getContentView(this.owner).display(MenuEntry.getTabs(this.owner).getSelectedTab(), true);
        MenuEntry.getContainer(this.owner).revalidate();
    }
}
