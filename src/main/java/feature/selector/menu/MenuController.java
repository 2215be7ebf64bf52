package feature.selector.menu;

public class MenuController {
}
