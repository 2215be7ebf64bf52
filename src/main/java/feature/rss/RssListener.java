package feature.rss;

public interface RssListener {
}
