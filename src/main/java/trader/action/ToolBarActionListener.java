/*
 * Button listener that holds the action, toolbar and enabled check. On each press it schedules a
 * ToolBarActionRunner with invokeLater, so the work runs after the current event has been handled.
 */
package trader.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import jtoolbar.ToolBar;

import jutils.EnabledCheck;

class ToolBarActionListener implements ActionListener {
    final ToolBar toolBar;
    final EnabledCheck context;
    final AppAction action;

    ToolBarActionListener(AppAction a, ToolBar t, EnabledCheck c) {
        this.action = a;
        this.toolBar = t;
        this.context = c;
    }

    public void actionPerformed(ActionEvent e) {
        SwingUtilities.invokeLater(new ToolBarActionRunner(this));
    }
}
