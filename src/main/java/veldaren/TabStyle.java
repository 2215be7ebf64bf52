package veldaren;

/** The look of the tabs of a tabbed pane. */
public class TabStyle {
    public static final TabStyle STANDARD = new TabStyle("STANDARD");

    private final String name;

    private TabStyle(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
