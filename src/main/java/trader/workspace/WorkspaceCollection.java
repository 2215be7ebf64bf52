package trader.workspace;

public class WorkspaceCollection {
}
