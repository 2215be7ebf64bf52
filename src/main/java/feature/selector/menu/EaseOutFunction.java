package feature.selector.menu;

public class EaseOutFunction extends Easing {
}
