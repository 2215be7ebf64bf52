package feature.selector.menu;

/** Starts quickly and slows down at the end. */
public class EaseOutFunction extends Easing {
    @Override
    protected double fraction(double progress) {
        return 1.0 - (1.0 - progress) * (1.0 - progress);
    }
}
