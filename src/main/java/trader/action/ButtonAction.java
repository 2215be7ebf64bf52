package trader.action;

public class ButtonAction {
}
