/*
 * Repaints the account name component whenever an observed change event fires, so its drawing
 * follows the new state.
 */
package jclient.popup;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RepaintListener implements ChangeListener {

    final AccountName accountName;

    RepaintListener(AccountName accountName) {
        this.accountName = accountName;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        accountName.repaint();
    }

}
