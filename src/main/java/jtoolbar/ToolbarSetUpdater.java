package jtoolbar;

import javax.swing.SwingUtilities;

import jclient.AppContext;

/**
 * Applies a changed toolbar set to the toolbar model of the application.
 */
class ToolbarSetUpdater implements ToolbarSetListener {
	
	/**
	 * Called when the specified set of toolbar items has changed. Updates the toolbar model and schedules the revalidation of the set's
	 * primary toolbar.
	 */
	@Override
	public void update(ToolbarSet set) {
		AppContext.getInstance().getWorkspace().getToolbarModel().apply(set);
		// Revalidation is deferred to the event dispatch thread so it runs after the model has
		// applied the set.
		SwingUtilities.invokeLater(new RevalidateTask(this, set));
	}
	
}
