package feature.selector.menu;

public class MenuUtils {
}
