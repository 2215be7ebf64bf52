package feature.rss;

/** Receives the news found for a tag. */
public interface ResultHandler {
    void onResult(Tag key, NewsResponse items);
}
