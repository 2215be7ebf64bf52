package feature.selector.menu;

/** Starts slowly and speeds up. */
public class EaseInFunction extends Easing {
    @Override
    protected double fraction(double progress) {
        return progress * progress;
    }
}
