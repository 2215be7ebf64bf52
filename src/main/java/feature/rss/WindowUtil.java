package feature.rss;

/** The web news of the application: the news read so far and the contracts it is read for. */
public class WindowUtil {
    private final NewsStorage storage = new NewsStorage();
    private final NewsRegistry registry = new NewsRegistry(this);

    public NewsStorage getStorage() {
        return storage;
    }

    public NewsRegistry getRegistry() {
        return registry;
    }

    /** Where the news found for a tag is published: the news read so far. */
    public NewsStorage getNewsDispatcher() {
        return storage;
    }
}
