package trader.workspace.predefined;

public class ScreenLocator {
}
