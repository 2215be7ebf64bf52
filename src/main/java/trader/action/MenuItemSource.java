package trader.action;

public class MenuItemSource {
}
