package feature.selector.menu;

public class MenuHelper {
}
