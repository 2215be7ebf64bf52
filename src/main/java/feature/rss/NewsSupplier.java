package feature.rss;

/** Where news items come from: a feed or a news service, known by its name. */
public class NewsSupplier {
    private final String name;

    public NewsSupplier(String name) {
        this.name = name == null ? "" : name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NewsSupplier && ((NewsSupplier) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
