package obtator.veldaren;

/** Stacks the visible children top to bottom, 5 pixels apart (a StackLayout along the vertical axis). */
public class VerticalLayout extends StackLayout {
    public VerticalLayout() {
        super(VERTICAL, 5, 0);
    }
}
