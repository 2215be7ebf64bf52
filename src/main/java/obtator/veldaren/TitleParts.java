package obtator.veldaren;

/** A window title in parts: what goes before the title, the title, and what follows it. */
public class TitleParts {
    private final String prefix;
    private final String title;
    private final String suffix;

    public TitleParts(String prefix, String title, String suffix) {
        this.prefix = prefix == null ? "" : prefix;
        this.title = title == null ? "" : title;
        this.suffix = suffix == null ? "" : suffix;
    }

    public String toString() {
        return prefix + title + suffix;
    }
}
