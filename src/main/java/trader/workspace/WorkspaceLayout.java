package trader.workspace;

import jclient.ClientApp;

/**
 * The window layout a workspace holds, as it is put back on the application.
 */
public class WorkspaceLayout {
	private final Workspace workspace;

	WorkspaceLayout(Workspace workspace) {
		this.workspace = workspace;
	}

	/** Restores the workspace's windows in the application's session (and takes layout saves again). */
	public void apply(ClientApp app) {
		workspace.restore(app.getAppContext());
	}
}
