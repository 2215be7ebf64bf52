package jcolumn;

/**
 * A column chooser category of its own kind.
 */
public class ChainTableHolder extends MenuEntry {
    public ChainTableHolder(int id, String key) {
        super(id, key);
    }
}
