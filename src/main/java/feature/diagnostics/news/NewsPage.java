package feature.diagnostics.news;

public class NewsPage {
}
