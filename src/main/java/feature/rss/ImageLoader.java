package feature.rss;

/** Loads the details of a news item (its link, and its image) and hands them to a sink. */
public interface ImageLoader {
    void load(DetailsSink sink);
}
