package trader.workspace;

public class WorkspaceListModel {
}
