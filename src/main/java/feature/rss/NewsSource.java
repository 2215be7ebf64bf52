package feature.rss;

/** The news services the workstation reads besides the feeds. */
public class NewsSource extends NewsSupplier {
    public static final NewsSource REUTERS = new NewsSource("Reuters");

    private NewsSource(String name) {
        super(name);
    }
}
