package feature.rss;

public interface DetailsLoader {
}
