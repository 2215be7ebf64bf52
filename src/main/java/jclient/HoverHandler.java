package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.group.GroupManager;

/**
 * The shares window's close button: the window stops following the groups and closes.
 */
class HoverHandler implements ActionListener {
    final AccountSharesWindow window;

    HoverHandler(AccountSharesWindow accountSharesWindow) {
        window = accountSharesWindow;
    }

    public void actionPerformed(ActionEvent event) {
        GroupManager.getInstance().removeListener(window);
        window.dispose();
    }
}
