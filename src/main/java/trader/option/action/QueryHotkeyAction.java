package trader.option.action;

public class QueryHotkeyAction {
}
