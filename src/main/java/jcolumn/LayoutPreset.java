package jcolumn;

/**
 * A named layout that a layout list creates when it lacks it: the default one, the foreign one
 * (taken over from elsewhere) and the one merged from it.
 */
public class LayoutPreset {
    public static final LayoutPreset DEFAULT = new LayoutPreset("Default");
    public static final LayoutPreset MERGED = new LayoutPreset("Merged");
    public static final LayoutPreset FOREIGN = new LayoutPreset("Foreign");

    private final String m_name;

    public LayoutPreset(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    /** The default preset is the layout the default trading layout type builds; the others start empty under their name. */
    public Layout create() {
        return this == DEFAULT ? TradingLayoutType.DEFAULT_LAYOUT.createLayout() : new Layout(m_name);
    }
}
