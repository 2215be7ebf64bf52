/*
 * Turns table tooltips on in the session's table settings when the table popup's matching menu
 * item fires.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowTooltipsListener implements ActionListener {

    final TablePopupMenu popup;

    ShowTooltipsListener(TablePopupMenu popup) {
        this.popup = popup;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        popup.getSession().getSettings().tableSettings()
                .setTooltips(true);
    }

}
