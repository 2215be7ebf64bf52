package jtoolbar;

import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Passes a toolbar set to all registered toolbars.
 */
class ToolbarSetRefresher implements ToolbarSetListener {

	/**
	 * Notify all toolbars and schedule the registry's refresh task.
	 */
	@Override
	public void update(ToolbarSet set) {
		for (JtsToolbar toolbar : (Set<JtsToolbar>) ToolbarRegistry.getToolbars().keySet()) {
			toolbar.applySet(set);
			if (ToolBar.bypass) return;
		}
		// The refresh task runs later on the event dispatch thread, after every toolbar has had
		// the set applied.
		SwingUtilities.invokeLater(ToolbarRegistry.getRefreshTask());
	}

}
