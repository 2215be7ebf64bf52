package veldaren;

/**
 * The gap between the buttons of a button bar, in pixels.
 */
public class ButtonSpacing {
    private final int gap;

    public ButtonSpacing(int gap) {
        this.gap = gap;
    }

    public int getGap() {
        return gap;
    }
}
