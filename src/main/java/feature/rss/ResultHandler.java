package feature.rss;

public interface ResultHandler {
}
