package jtoolbar;

/**
 * Revalidates the primary toolbar of a toolbar set.
 */
class RevalidateTask implements Runnable {

	final ToolbarSetUpdater owner;
	final ToolbarSet toolbarSet;
	
	RevalidateTask(ToolbarSetUpdater owner, ToolbarSet toolbarSet) {
		this.owner = owner;
		this.toolbarSet = toolbarSet;
	}
	
	@Override
	public void run() {
		// Only the primary toolbar is revalidated, not the other toolbars in the set.
		toolbarSet.getPrimary().revalidate();
	}
	
}
