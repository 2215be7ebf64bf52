package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The shares window's refresh button: reloads the group list and the positions of the chosen group.
 */
class CloseListener implements ActionListener {
    final AccountSharesWindow window;

    CloseListener(AccountSharesWindow accountSharesWindow) {
        window = accountSharesWindow;
    }

    public void actionPerformed(ActionEvent event) {
        AccountSharesWindow.reloadGroupOf(window);
    }
}
