/*
 * Binds one key and group in a JtsSettings store to a default value, so callers read and write
 * that entry without repeating the key, group or default. String defaults live in defString, while
 * int and boolean defaults share defInt, with a boolean kept as 1 or 0. Every setter ends in the
 * store's setString.
 */
package obtator.belvalio;

/** class Setting
    used to define default Setting objects
 */
public class Setting {

    private JtsSettings store = null;
    private String key = null;
    private String group = null;
    private String defString;
    /**
     * Holds the int default and also the boolean default; getBoolean treats only 1 as true, so a
     * Setting built with the int default 2 reads false when the store has no value.
     */
    private int defInt;

    public Setting( JtsSettings store, String key, String group, String defaultValue) {
        defString = defaultValue;
        this.key = key;
        this.store = store;
        this.group = group;
    }

    public Setting( JtsSettings store, String key, String group, int defaultValue) {
        defInt = defaultValue;
        this.key = key;
        this.store = store;
        this.group = group;
    }

    public Setting( JtsSettings store, String key, String group, boolean defaultValue) {
        defInt = defaultValue ? 1 : 0;
        this.key = key;
        this.store = store;
        this.group = group;
    }

    public String getString() {
        return store.getString( key, group, defString);
    }

    public int getInt() {
        return store.getInt( key, group, defInt);
    }

    public boolean getBoolean() {
        return store.getBoolean( key, group, defInt == 1);
    }

    public void setString( String s) {
        store.setString( key, group, s);
    }

    public void setInt( int i) {
        // Ints are stored as decimal text, so 42 is written as "42" and read back through the
        // store's getInt.
        store.setString( key, group, String.valueOf( i));
    }

    public void setBoolean( boolean b) {
        // True is written as 1 and false as 0, the same encoding the boolean constructor uses for
        // its default.
        int i = b ? 1 : 0;
        if (!SettingsBase.verbose)
            i = i != 0 ? 1 : 0;
        setInt( i);
    }

    public String getGroup() {
        return group;
    }
}
