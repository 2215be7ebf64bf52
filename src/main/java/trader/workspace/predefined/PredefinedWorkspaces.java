package trader.workspace.predefined;

public class PredefinedWorkspaces {
}
