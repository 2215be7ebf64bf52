package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The account group combo of the shares window: a new group shows that group's positions.
 */
class GroupComboListener implements ActionListener {
    final AccountSharesWindow window;

    GroupComboListener(AccountSharesWindow accountSharesWindow) {
        window = accountSharesWindow;
    }

    public void actionPerformed(ActionEvent event) {
        AccountSharesWindow.refreshPositionsOf(window);
    }
}
