package trader.workspace.predefined;

public class ScreenInfo {
}
