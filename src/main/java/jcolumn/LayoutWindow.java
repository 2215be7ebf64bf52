package jcolumn;

/**
 * The window that shows a layout, as its columns see it: the tick settings its tables subscribe
 * with.
 */
public class LayoutWindow {
    private final TickSettings tickSettings = new TickSettings();

    public TickSettings getTickSettings() {
        return tickSettings;
    }
}
