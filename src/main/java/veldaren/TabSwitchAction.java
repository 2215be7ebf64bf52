/*
 * Action that calls TabPaneUI.switchTab with 1 on the UI of the tabbed pane that fired it. The
 * source must be a JTabbedPane with a TabPaneUI, otherwise a cast fails.
 */
package veldaren;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTabbedPane;

class TabSwitchAction extends AbstractAction
{
	private TabSwitchAction() {
	}

	public void actionPerformed(ActionEvent e)
	{
		TabPaneUI.switchTab((TabPaneUI)((JTabbedPane)e.getSource()).getUI(), 1);
	}

	TabSwitchAction(TabActionAccess access) {
		this();
	}
}
