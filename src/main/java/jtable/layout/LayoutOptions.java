package jtable.layout;

import java.util.HashSet;
import java.util.Set;

/**
 * The options turned on in a layout, by their numeric codes; a layout with options of its own is
 * customized.
 */
public class LayoutOptions {
    /** The options of a layout that has none set. */
    public static final LayoutOptions DEFAULT = new LayoutOptions();

    private final Set options = new HashSet();

    public boolean isSet(int option) {
        return options.contains(Integer.valueOf(option));
    }

    public void set(int option, boolean on) {
        if (on)
            options.add(Integer.valueOf(option));
        else
            options.remove(Integer.valueOf(option));
    }

    public boolean isCustomized() {
        return !options.isEmpty();
    }
}
