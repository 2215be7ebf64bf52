package feature.selector.menu;

public class MenuItemAction {
}
