package trader.workspace.predefined;

public class ScreenManager {
}
