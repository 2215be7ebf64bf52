package trader.action;

public class PanelAction {
}
