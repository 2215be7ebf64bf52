/*
 * Mouse listener that forwards only double clicks, with a click count of 2, on its panel to the
 * panel's static double-click handler.
 */
package jclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickListener extends MouseAdapter {
    DoubleClickListener(ClickablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            ClickablePanel.onDoubleClick(owner);
        }
    }

    final ClickablePanel owner;
}
