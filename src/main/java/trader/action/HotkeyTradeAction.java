package trader.action;

public class HotkeyTradeAction {
}
