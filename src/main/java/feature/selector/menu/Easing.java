package feature.selector.menu;

public class Easing {
}
