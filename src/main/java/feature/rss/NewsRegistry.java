package feature.rss;

public class NewsRegistry {
}
