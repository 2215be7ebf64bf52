package feature.rss;

public class NewsArticle {
}
