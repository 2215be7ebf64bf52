package feature.selector.menu;

public class AlertMenu {
}
