package feature.rss;

/** A news item that arrived for the models to take in. */
public class ManagerContext {
    private final NewsEntry item;

    public ManagerContext(NewsEntry item) {
        this.item = item;
    }

    public NewsEntry getItem() {
        return item;
    }
}
