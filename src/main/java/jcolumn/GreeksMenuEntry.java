package jcolumn;

/**
 * A column chooser category of its own kind.
 */
public class GreeksMenuEntry extends MenuEntry {
    public GreeksMenuEntry(int id, String key) {
        super(id, key);
    }
}
