package feature.rss;

public class LoaderThreadFactory {
}
