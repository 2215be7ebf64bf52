package feature.rss;

/** Keeps the loaded image in the entry, then hands link and image to the callback. */
public class MenuContext implements DetailsSink {
    final NewsEntry entry;
    private final LinkCallback callback;

    public MenuContext(NewsEntry entry, LinkCallback callback) {
        this.entry = entry;
        this.callback = callback;
    }

    public void accept(String link, String image) {
        entry.imageSource = image;
        callback.accept(entry.getLink(), image);
    }
}
