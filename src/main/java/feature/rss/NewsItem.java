package feature.rss;

public interface NewsItem {
}
