package feature.clearing;

public class MenuItemAction {
}
