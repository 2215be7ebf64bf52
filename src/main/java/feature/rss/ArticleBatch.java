package feature.rss;

public class ArticleBatch {
}
