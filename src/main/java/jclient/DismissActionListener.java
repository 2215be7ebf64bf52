/*
 * Action listener that hides its owning description frame whenever an action is performed.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissActionListener implements ActionListener {

    final DescriptionFrame owner;

    DismissActionListener(DescriptionFrame owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        owner.setVisible(false);
    }
}
