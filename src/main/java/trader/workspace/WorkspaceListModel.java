/*
 * Shows the workspace manager's collection as a Swing list model: the size and elements are read
 * from the collection on each call, and every notification from the manager fires one change over
 * the whole list.
 */
package trader.workspace;

import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractListModel;

/**
 * The manager's workspaces as a list; it follows the manager's notifications.
 */
class WorkspaceListModel extends AbstractListModel implements Observer {
	private static final long serialVersionUID = 1L;
	private final WorkspaceManager manager;

	WorkspaceListModel(WorkspaceManager manager) {
		this.manager = manager;
		manager.addObserver(this);
	}

	public int getSize() {
		return WorkspaceManager.collectionOf(manager).getWorkspaces().size();
	}

	public Object getElementAt(int index) {
		return WorkspaceManager.collectionOf(manager).getWorkspaces().get(index);
	}

	public void update(Observable o, Object arg) {
		// With no workspaces, Math.max keeps the range at 0 to 0 instead of 0 to -1.
		fireContentsChanged(this, 0, Math.max(0, getSize() - 1));
	}
}
