package trader.common.layoutrule;

/** When a layout rule applies: by default, or when a selection opens. */
public class LayoutRule {
    public static final LayoutRule DEFAULT = new LayoutRule("Default");
    public static final LayoutRule SELECTION = new LayoutRule("Selection");

    private final String name;

    private LayoutRule(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
