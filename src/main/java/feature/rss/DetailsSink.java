package feature.rss;

/** Receives the loaded link and image of a news item. */
public interface DetailsSink {
    void accept(String link, String image);
}
