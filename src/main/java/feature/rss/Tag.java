package feature.rss;

/** A news tag: the key news is filed under, such as a contract's id. */
public class Tag {
    private final String name;
    private final boolean valid;

    public Tag(String name, boolean valid) {
        this.name = name;
        this.valid = valid && name != null && name.length() > 0;
    }

    public String getName() {
        return name;
    }

    /** Whether news can be asked for the tag. */
    public boolean isValid() {
        return valid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tag && String.valueOf(((Tag) o).name).equals(String.valueOf(name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode();
    }

    @Override
    public String toString() {
        return "Tag: [" + name + "]";
    }
}
