package veldaren.plaf;

/** The style of a section title. */
public class TitleStyle {
    public static final TitleStyle GROUP = new TitleStyle("GROUP");

    private final String name;

    private TitleStyle(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
