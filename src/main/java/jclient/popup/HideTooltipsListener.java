/*
 * Turns table tooltips off in the session's table settings when the table popup's matching menu
 * item fires.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideTooltipsListener implements ActionListener {

    final TablePopupMenu popup;

    HideTooltipsListener(TablePopupMenu popup) {
        this.popup = popup;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        popup.getSession().getSettings().tableSettings()
                .setTooltips(false);
    }

}
