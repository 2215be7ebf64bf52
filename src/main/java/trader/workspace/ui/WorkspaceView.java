package trader.workspace.ui;

public class WorkspaceView {
}
