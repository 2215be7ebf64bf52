package feature.rss;

/** Receives the link and the image source of a news item. */
public interface LinkCallback {
    void accept(String link, String image);
}
