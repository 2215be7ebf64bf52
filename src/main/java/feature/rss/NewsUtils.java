package feature.rss;

public class NewsUtils {
}
