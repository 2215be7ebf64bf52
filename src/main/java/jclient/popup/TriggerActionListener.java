/*
 * Sets the EFP display setting to a DisplayTypeItem's display type when the item fires, and does
 * nothing while the item has no column bound.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TriggerActionListener implements ActionListener {

    final DisplayTypeItem item;

    TriggerActionListener(DisplayTypeItem item) {
        this.item = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (DisplayTypeItem.getColumn(item) == null) {
            return;
        }
        DisplayTypeItem.getApi(item)
                .getSettings().setEfpDisplay(DisplayTypeItem.getDisplayType(item));
    }

}
