package feature.rss;

public class NewsResponse {
}
