package feature.selector.menu;

public class EaseInFunction extends Easing {
}
