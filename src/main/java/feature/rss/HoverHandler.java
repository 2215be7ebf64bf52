package feature.rss;

/** Keeps the loaded link in the entry, then hands link and image to the callback. */
public class HoverHandler implements DetailsSink {
    final NewsEntry entry;
    private final LinkCallback callback;

    public HoverHandler(NewsEntry entry, LinkCallback callback) {
        this.entry = entry;
        this.callback = callback;
    }

    public void accept(String link, String image) {
        NewsEntry.setLinkOf(entry, link);
        callback.accept(entry.getLink(), entry.imageSource);
    }
}
