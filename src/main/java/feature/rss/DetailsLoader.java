package feature.rss;

/** A loader of the details of a news item. */
public interface DetailsLoader extends ImageLoader {
}
