package veldaren;

/** Where the tabs of a tabbed pane sit. */
public class TabPlacement {
    public static final TabPlacement DEFAULT = new TabPlacement("DEFAULT");

    private final String name;

    private TabPlacement(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
