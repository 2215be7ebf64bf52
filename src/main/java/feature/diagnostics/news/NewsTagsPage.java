package feature.diagnostics.news;

public class NewsTagsPage {
}
