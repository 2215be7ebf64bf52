package feature.rss;

public interface LinkCallback {
}
