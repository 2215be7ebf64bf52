package feature.rss;

public interface NewsRequest {
}
