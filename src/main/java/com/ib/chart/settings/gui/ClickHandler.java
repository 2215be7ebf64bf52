/*
 * Mouse listener that opens the owning SettingsTable's editor on a double click.
 */
package com.ib.chart.settings.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickHandler extends MouseAdapter {
    final SettingsTable owner;

    ClickHandler(SettingsTable owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        int clickCount = event.getClickCount();
        // When Easing.flag is zero, any click count other than 2 returns early; clickCount is then
        // reused to hold 1 for a popup trigger and 0 otherwise.
        if (Easing.flag == 0) {
            if (clickCount != 2) {
                return;
            }
            clickCount = event.isPopupTrigger() ? 1 : 0;
        }
        // a double click that is not a popup trigger opens the editor
        if (clickCount == 0) {
            SettingsTable.edit(this.owner);
        }
    }
}
