package trader.action;

public class MenuSelectionHandler {
    public MenuSelectionHandler(String tip, MenuOwner client) {
    }
}
