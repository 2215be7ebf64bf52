package obtator.jutils;

/** A section of an ini file that is filled key by key. */
public class IniSection extends PortfolioCatalog {
    public IniSection(String name) {
        super(name);
    }

    public void put(String key, String value) {
        setValue(key, value);
    }
}
