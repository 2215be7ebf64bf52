package trader.workspace.ui;

import javax.swing.JLabel;

import trader.workspace.Workspace;

/**
 * The view of a workspace in the workspace lists: its name.
 */
public class WorkspaceView extends JLabel {
	private static final long serialVersionUID = 1L;
	private final Workspace workspace;

	public WorkspaceView(Workspace workspace) {
		super(workspace.getName());
		this.workspace = workspace;
	}
}
